package app.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.caldato.support.NetworkUtils.Companion.sendRequest
import app.customer.api.CaldaToRepository
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.model.ImageId
import lib.app.core.common.network.multipart.MultipartPart
import java.io.ByteArrayOutputStream

/**
 * The ID card pictures of one identification (CameraFragment saves each capture, CameraPictureFragment
 * shows it and uploads them all). Activity-scoped, so the pictures of earlier steps stay.
 * Its binding (CaldaToFragmentCameraPictureBinding) sends "next" through [nextEvent] and "retake"
 * through [myNumberSource].
 */
class IdCardPictureViewModel(
    private val repository: CaldaToRepository = CaldaToRepository()
) : ViewModel() {

    /** "Next" button: go to the next step or upload. */
    @JvmField
    val nextEvent = MutableLiveData<ValueBox<Boolean>>()
    val goNextEvent: MutableLiveData<ValueBox<Boolean>> get() = nextEvent

    /** "Retake" button and back key: back to the camera. */
    @JvmField
    val myNumberSource = MutableLiveData<ValueBox<Boolean>>()
    val closeEvent: MutableLiveData<ValueBox<Boolean>> get() = myNumberSource
    val backEvent: MutableLiveData<ValueBox<Boolean>> get() = myNumberSource

    val completeEvent = MutableLiveData<ValueBox<Boolean>>()
    val transitTopEvent = MutableLiveData<ValueBox<Boolean>>()
    val errorMessage = MutableLiveData<String?>()
    val apiException = MutableLiveData<ValueBox<ApiException?>>()
    val loading = MutableLiveData(false)

    var licenseFrontBitmap: Bitmap? = null
        private set
    var licenseBackBitmap: Bitmap? = null
        private set
    var myNumberBitmap: Bitmap? = null
        private set
    val licenseFrontPicture = MutableLiveData<Drawable?>()
    val licenseBackPicture = MutableLiveData<Drawable?>()
    val myNumberPicture = MutableLiveData<Drawable?>()

    /** Keeps a capture (null clears it) and its preview drawable. */
    fun savePicture(imageId: ImageId, bitmap: Bitmap?) {
        val drawable = bitmap?.let { BitmapDrawable(null, it) }
        when (imageId) {
            ImageId.DrivingLicenseFront -> { licenseFrontBitmap = bitmap; licenseFrontPicture.value = drawable }
            ImageId.DrivingLicenseBack -> { licenseBackBitmap = bitmap; licenseBackPicture.value = drawable }
            ImageId.MyNumberCard -> { myNumberBitmap = bitmap; myNumberPicture.value = drawable }
        }
    }

    /** A picture as a JPEG (quality 80) upload part named "image". */
    fun createImageUpload(context: Context, fileName: String, bitmap: Bitmap): ImageUpload {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        return ImageUpload(IMAGE_PART_NAME, fileName, out.toByteArray())
    }

    class ImageUpload(val name: String, val fileName: String, val bytes: ByteArray) {
        fun toPart(): MultipartPart.BytesPart = MultipartPart.BytesPart(bytes, name, fileName, "image/jpeg")
    }

    /**
     * Sends the parts to the identification upload. Success clears the pictures and completes;
     * an API error goes to [apiException] (the error dialog), anything else to [errorMessage].
     */
    suspend fun uploadPictures(verifyInfo: IdVerifyInfo, parts: List<MultipartPart>, context: Context, authorization: String) {
        try {
            val files = ArrayList(parts.map { it.toFilePart() })
            val result = sendRequest(repository) { repository.api.uploadIdCard(files) }
            if (result.isFailure()) {
                apiException.value = ValueBox(result.error)
            } else {
                ImageId.values().forEach { savePicture(it, null) }
                completeEvent.value = ValueBox(true)
            }
        } catch (e: ApiException) {
            apiException.value = ValueBox(e)
        } catch (e: Exception) {
            errorMessage.value = context.getString(jp.caldato.sdk.android.R.string.coin_plus_error_message_system_error)
        } finally {
            loading.value = false
        }
    }

    companion object {
        const val IMAGE_PART_NAME = "image"
    }
}
