package imageloader

import android.graphics.Bitmap
import android.widget.ImageView
import app.cache.CoroutineScopeHolder
import app.cache.ImageLoadTask
import imageoption.CachePolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Loads the image at [icon] into [imageView] (placeholder first, then the cached or downloaded
 * bitmap, made round when [cachePolicy] is given) and reports the result to [onComplete]. A
 * non-null [cachePattern] is the access token sent with the request. The returned holder's scope
 * cancels the load.
 */
fun load(
    imageView: ImageView,
    icon: String,
    placeholderResId: Int?,
    cachePolicy: CachePolicy?,
    onComplete: ((Result<Bitmap>) -> Unit)?,
    cachePattern: String?
): CoroutineScopeHolder {
    val headers = if (cachePattern != null) mapOf("Authorization" to cachePattern) else emptyMap()
    val task = ImageLoadTask(placeholderResId, imageView, cachePolicy, icon, onComplete, headers)
    val job = GlobalScope.launch(Dispatchers.Main) { task.load() }
    return CoroutineScopeHolder(job)
}
