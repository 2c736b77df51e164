/*
 * Loads a remote image into an ImageView. load() first shows an optional placeholder, then parses
 * the URL and records it as the view's latest request in BitmapRegistry. A cached bitmap is
 * applied at once; otherwise RemoteBitmapLoader fetches one on the IO dispatcher. BitmapRegistry
 * is shared by all tasks and guarded by locking BitmapRegistry.INSTANCE, so a late download is
 * applied only if the view still wants that URL. When transform is non-null, bitmaps shown are cut
 * to a circle by toCircle, but the callback gets the uncut bitmap or a failure.
 */
package app.cache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.client.AppHelper
import app.util2.normalizeUrl
import jp.caldato.sdk.android.ui.library.imageloader.ImageLoaderException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.net.MalformedURLException
import java.net.URL

/**
 * 非同期で画像を設定するクラス
 */
class ImageLoadTask(
    /** プレースホルダーとなる画像リソース */
    private val placeholderResId: Int?,
    /** 設定先の画像 View */
    private val imageView: ImageView,
    /** 画像加工オブジェクト */
    private val transform: AppHelper?,
    /** URL */
    val url: String,
    /** ImageLoadTaskの実行結果を受け取る */
    private val callback: ((Result<Bitmap>) -> Unit)?,
    /** ヘッダー情報 */
    val headers: Map<String, String>
) {
    // CoroutineScopeをGlobalScopeで作成
    private val reference = GlobalScope

    /**
     * 指定した url からビットマップを生成し、デコード終了後、コールバックを呼び出す。
     */
    suspend fun load() {
        // プレースホルダーの設定を行う
        placeholderResId?.let {
            // A missing drawable only skips the placeholder, and loading goes on.
            val drawable = ContextCompat.getDrawable(imageView.context, it) ?: return@let

            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            val placeHolder = if (drawable is BitmapDrawable) {
                // Drawableがbitmapベースかつサイズが一致するならそのまま利用
                if (width == drawable.intrinsicWidth && height == drawable.intrinsicHeight) {
                    drawable.bitmap
                } else {
                    Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                }
            } else {
                // 現在の Drawable の状態を保存
                val left = drawable.bounds.left
                val top = drawable.bounds.top
                val right = drawable.bounds.right
                val bottom = drawable.bounds.bottom

                val bmp = Bitmap.createBitmap((width), (height), Bitmap.Config.ARGB_8888)
                // The drawable is drawn at its intrinsic size into the new bitmap; its old bounds
                // were saved above so the shared drawable is left as it was.
                drawable.setBounds(0, 0, width, height)
                drawable.draw(Canvas(bmp))

                // 元の状態に戻す
                drawable.setBounds(left, top, right, bottom)
                bmp
            }
            imageView.setImageBitmap(
                if (transform != null) placeHolder.toCircle() else placeHolder
            )
        }


        // バックグラウンドでURLを解析する
        val readUrl: URL = try {
            withContext(Dispatchers.IO) { URL(url) }
        } catch (e: MalformedURLException) {
            // URLが不正な場合はエラーを通知して終了する
            callback?.invoke(Result.failure(ImageLoaderException()))
            // On a bad URL the placeholder stays in the view and no registry entry is written.
            return
        }

        synchronized(BitmapRegistry.INSTANCE) {
            // Drops the entry that entries.first() yields once more than 200 are held, so with new
            // views the map levels off at 201.
            if (BitmapRegistry.viewUrls.size > 200) {
                BitmapRegistry.viewUrls.remove(BitmapRegistry.viewUrls.entries.first().key)
            }
            // Written before the cache check, so an earlier download still pending for this view
            // will see a different URL and will not overwrite it.
            BitmapRegistry.viewUrls[System.identityHashCode(imageView)] =
                readUrl.normalizeUrl()
        }

        // キャッシュに保存されている画像が存在するなら設定する
        val bitmap = BitmapCache.INSTANCE.get(readUrl)
        if (bitmap != null) {
            imageView.setImageBitmap(
                if (transform != null) bitmap.toCircle() else bitmap
            )
            // A cache hit is applied without the registry check and is reported as a success with
            // the uncut bitmap.
            callback?.invoke(Result.success(bitmap))
            return
        }

        // 画像を取得する
        val asyncBitmap = reference.async(Dispatchers.IO) {
            // Runs in GlobalScope, so the download is not cancelled with the caller, and load
            // suspends until it ends. An exception from opening the connection is rethrown by
            // await and skips the callback.
            RemoteBitmapLoader(this@ImageLoadTask, url = readUrl).load()
        }

        val result = asyncBitmap.await().also {
            // 画像の取得が遅い場合、処理の途中でイメージビューが再利用されている可能性があるためチェック
            // 適応されたイメージと画像のURLが同じ場合のみイメージを設定する
            if (it.isSuccess) {
                val urlString = synchronized(BitmapRegistry.INSTANCE) {
                    val hashCode = System.identityHashCode(imageView)
                    BitmapRegistry.viewUrls[hashCode]
                }
                // Compares normalized forms, matching what was stored at registration; a failure
                // never touches the view.
                if (urlString == readUrl.normalizeUrl()) {
                    it.getOrNull()?.run {
                        imageView.setImageBitmap(
                            if (transform != null) this.toCircle() else this
                        )
                    }
                }
            }
        }
        // Called even when the view has moved on to another URL.
        callback?.invoke(result)
    }
}

/** The bitmap cut to a circle (the largest one centred in it), outside transparent. */
fun Bitmap.toCircle(): Bitmap {
    // For a 200x100 bitmap, size is 100 and the bitmap is drawn at (-50, 0), so its middle 100x100
    // square shows.
    val size = minOf(width, height)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
    // SRC_IN keeps bitmap pixels only where the opaque circle was painted, and the rest stays
    // transparent.
    paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, ((size - width) / 2).toFloat(), ((size - height) / 2).toFloat(), paint)
    return output
}
