package jp.caldato.sdk.android.ui.library.imagecropper

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Stand-in for the image cropper view of the icon editor: shows the picture and crops the centred
 * area of the overlay's aspect ratio (no drag/zoom handles).
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** The crop frame's shape; 1:1 crops a centred square. */
    class CropOverlayView {
        var aspectRatioX: Int = 1
        var aspectRatioY: Int = 1
    }

    val cropOverlayView = CropOverlayView()

    private var source: Bitmap? = null

    override fun setImageBitmap(bm: Bitmap?) {
        source = bm
        super.setImageBitmap(bm)
    }

    /** The part of the picture inside the crop frame, or null while no picture is set. */
    fun getCroppedImage(): Bitmap? {
        val bitmap = source ?: return null
        val ratioX = cropOverlayView.aspectRatioX.coerceAtLeast(1)
        val ratioY = cropOverlayView.aspectRatioY.coerceAtLeast(1)
        var width = bitmap.width
        var height = width * ratioY / ratioX
        if (height > bitmap.height) {
            height = bitmap.height
            width = height * ratioX / ratioY
        }
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }
}
