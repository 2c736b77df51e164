/*
 * Compresses the bitmap and uploads it through the repository as one multipart part, then posts
 * the result to the view model's state. JPEG is used when the stored mime mentions jpeg or jpg,
 * and PNG otherwise; the file name suffix and the part's media type follow the same choice.
 * Success sets flipState. An offline error with code 10040 or 10041 puts a service-unavailable
 * message into cropRectState, and any other ApiException goes to resultState. Loading is cleared
 * at the end.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import android.content.Context
import android.graphics.Bitmap
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.MediaType
import jp.caldato.core.android.data.network.RequestBody
import java.io.ByteArrayOutputStream

internal suspend fun ImageCropViewModel.uploadImage(bitmap: Bitmap, context: Context) {
    val mime = imageInfo?.mime.orEmpty()
    // A null imageInfo or mime gives an empty string, which contains neither "jpeg" nor "jpg", so
    // the upload falls back to PNG.
    val isJpeg = mime.contains("jpeg") || mime.contains("jpg")

    val baos = ByteArrayOutputStream()
    val fmt = if (isJpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
    // PNG is lossless, so Bitmap.compress ignores the quality value; 80 only affects the JPEG
    // branch.
    val q = if (isJpeg) 80 else 0
    bitmap.compress(fmt, q, baos)

    val partName = context.getString(R.string.image_key)
    val base = context.getString(R.string.image_update_filename)            // ベース名
    val filename = base + (if (isJpeg) ".jpg" else ".png")

    val mimeType = MediaType.parse(if (isJpeg) "image/jpg" else "image/png")
    val part = FormPartFactory.buildFormPart(
        partName,
        filename,
        RequestBody.create(mimeType, baos.toByteArray())
    ).build()

    val parts = listOf(part)

    val outcome = runCatching { repository.sendAll(parts) }

    if (outcome.isSuccess) {
        flipState.value = ValueBox(true)
    }

    val error = outcome.exceptionOrNull()
    if (error != null) {
        // An offline error with any other code, or with no error response, sets no state here;
        // only the loading flag is cleared.
        if (error is ApiException.Offline) {
            val code = error.errorResponse?.code
            if (code == "10040" || code == "10041") {
                cropRectState.value = ValueBox(context.getString(R.string.eKYCDocument_service_is_unavailable))
            }
        } else if (error is ApiException) {
            resultState.value = ValueBox(error)
        }
    }

    isLoadingState.value = false
}
