/*
 * Fetches an image as an ApiResult. It parses the URL and opens an instrumented GET with the given
 * headers. It returns the BitmapCache entry for the URL if there is one, and otherwise decodes the
 * response and caches it. Any exception, from a malformed URL to HTTP or I/O failures, is caught
 * and passed to PayServiceLocator.mapError to build an ApiFailure.
 */
package app.cache

import android.graphics.Bitmap
import app.client.AppHelper
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ApiSuccess
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import jp.caldato.core.android.data.exception.ApiException
import errors.PayServiceLocator
import java.net.HttpURLConnection
import java.net.URL

/**
 * URLから画像を非同期で取得するクラス
 */
class UrlBitmapFetcher(
    /** URL */
    private val url: String,
    /** ヘッダー情報 */
    private val headers: Map<String, String>
) {
    /** 画像加工オブジェクト */
    private val transformer: AppHelper? = null

    /**
     * 不正なURL場合は検知してエラーを返す
     *
     * UrlのHTTPエラーやI/Oエラーが発生した場合はエラーを返す。
     *
     * @return 画像取得結果
     */
    suspend fun fetch(): ApiResult<Bitmap?> =
        try {
            val imageUrl = URL(url)

            // The connection is opened before the cache lookup, but the stream is read only on a
            // miss.
            val connection =
                (FirebasePerfUrlConnection.instrument(
                    URLConnectionInstrumentation.openConnection(imageUrl.openConnection())
                ) as HttpURLConnection)
                    .apply {
                        readTimeout = 60 * 1000
                        connectTimeout = 60 * 1000
                        requestMethod = "GET"
                        // ヘッダーを設定する
                        headers.forEach { (k, v) ->
                            addRequestProperty(k, v)
                        }
                    }

            // ビットマップを取得する
            val bitmap: Bitmap? =
                // キャッシュに画像が存在したらキャッシュを返す
                BitmapCache.INSTANCE.get(imageUrl) ?: run {
                    // 画像を取得する
                    val bitmap = connection.inputStream.use {
                        BitmapFactoryInstrumentation.decodeStream(it)
                    }
                    // Caches the decoded bitmap under the same URL key that ImageLoadTask and
                    // RemoteBitmapLoader use.
                    BitmapCache.INSTANCE.put(bitmap, imageUrl)
                    bitmap
                }

            // 画像を加工する
            val destBitmap: Bitmap? =
                transformer?.run {
                    // The bitmap is cut to a circle only when transformer is non-null; otherwise
                    // it is returned as is.
                    bitmap?.toCircle()
                } ?: bitmap

            ApiSuccess(destBitmap)
        } catch (e: Exception) {
            ApiFailure(PayServiceLocator.mapError(e))
        }
}
