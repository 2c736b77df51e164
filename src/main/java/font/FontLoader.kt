package font

import android.content.Context
import android.graphics.Typeface
import java.io.File

/**
 * Typefaces of the SDK's raw font resources. Each font is copied to the cache directory once and
 * its typeface kept for later calls; resource id 0 (no font) gives null, the default typeface.
 */
object FontLoader {
    private val typefaces = HashMap<Int, Typeface>()

    @JvmStatic
    @Synchronized
    fun loadCacheTypeface(context: Context, fontResId: Int): Typeface? {
        if (fontResId == 0) return null
        typefaces[fontResId]?.let { return it }
        val file = File(context.cacheDir, "font_$fontResId")
        if (!file.exists()) {
            context.resources.openRawResource(fontResId).use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
        }
        val typeface = Typeface.createFromFile(file)
        typefaces[fontResId] = typeface
        return typeface
    }

    // The binding classes name the same loader differently.
    @JvmStatic fun load(context: Context, fontResId: Int): Typeface? = loadCacheTypeface(context, fontResId)
    @JvmStatic fun getFont(context: Context, fontResId: Int): Typeface? = loadCacheTypeface(context, fontResId)
    @JvmStatic fun getTypeface(context: Context, fontResId: Int): Typeface? = loadCacheTypeface(context, fontResId)
    @JvmStatic fun loadFont(context: Context, fontResId: Int): Typeface? = loadCacheTypeface(context, fontResId)
    @JvmStatic fun loadTypeface(context: Context, fontResId: Int): Typeface? = loadCacheTypeface(context, fontResId)
    @JvmStatic fun obtainTypeface(context: Context, fontResId: Int): Typeface? = loadCacheTypeface(context, fontResId)
    @JvmStatic fun findByFontId(context: Context, fontResId: Int): Typeface? = loadCacheTypeface(context, fontResId)
}
