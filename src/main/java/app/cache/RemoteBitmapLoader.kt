/*
 * Downloads one image with a GET carrying the task's headers and caches the decoded bitmap under
 * its URL, wrapping failures in a Result for ImageLoadTask.
 */
package app.cache

import android.graphics.Bitmap
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.net.HttpURLConnection
import java.net.URL

/**
 * 画像をリモートから読み込む処理を担うラッパー。
 */
class RemoteBitmapLoader(
    private val task: ImageLoadTask,
    private val url: URL
) {
    /**
     * 指定されたURLからBitmapを読み込み、キャッシュに保存する。
     * @return 読み込み結果（成功時はBitmap、失敗時は例外）
     */
    suspend fun load(): Result<Bitmap> {
        // The connection is opened outside runCatching, so its exceptions reach the caller instead
        // of becoming a failed Result.
        val connection = (FirebasePerfUrlConnection.instrument(
            URLConnectionInstrumentation.openConnection(url.openConnection())
        ) as HttpURLConnection).apply {
            readTimeout = 60 * 1000
            connectTimeout = 60 * 1000
            requestMethod = "GET"
            task.headers.forEach { (key, value) ->
                addRequestProperty(key, value)
            }
        }

        return runCatching {
            // Read and decode errors become a failure; only a success is put in BitmapCache.
            connection.inputStream.use {
                BitmapFactoryInstrumentation.decodeStream(it)
            }
        }.onSuccess { bitmap ->
            // キャッシュに画像を保存する
            BitmapCache.INSTANCE.put(bitmap, url)
        }
    }
}
