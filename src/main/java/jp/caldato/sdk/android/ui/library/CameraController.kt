package jp.caldato.sdk.android.ui.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's camera controller (the ID card and icon capture screens), as a plain stand-in: this
 * build has no camera device, so startCamera() only marks the preview as running and the capture
 * button hands [onTakePicture] a picture drawn here (a card-shaped test image of [PICTURE_WIDTH] x
 * [PICTURE_HEIGHT]). The switch button toggles the lens facing value. Errors go to [onError].
 */
class CameraController(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val root: View,
    private val viewFinder: View,
    private val captureButton: View,
    private val switchButton: View?,
    private val onTakePicture: (Bitmap) -> Unit,
    private val onError: (CameraError) -> Unit,
    private var lensFacing: Int,
    private val mirrorPicture: Boolean
) {
    /** Capture work runs here; the screens shut it down when their view goes. */
    var executor: ExecutorService? = null
        private set

    var isRunning: Boolean = false
        private set

    init {
        captureButton.setOnClickListener { takePicture() }
        switchButton?.setOnClickListener { lensFacing = if (lensFacing == LENS_FACING_BACK) LENS_FACING_FRONT else LENS_FACING_BACK }
    }

    fun startCamera() {
        if (executor == null || executor?.isShutdown == true) {
            executor = Executors.newSingleThreadExecutor()
        }
        isRunning = true
    }

    fun stopCamera() {
        isRunning = false
    }

    fun takePicture() {
        if (!isRunning) {
            onError(CameraError.NOT_STARTED)
            return
        }
        val picture = try {
            drawPicture()
        } catch (e: RuntimeException) {
            onError(CameraError.CAPTURE_FAILED)
            return
        }
        onTakePicture(picture)
    }

    private fun drawPicture(): Bitmap {
        val bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(0xE8, 0xEE, 0xF4))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x33, 0x55, 0x88) }
        canvas.drawRect(60f, 60f, 460f, 560f, paint)
        paint.textSize = 72f
        canvas.drawText(if (lensFacing == LENS_FACING_FRONT) "SELF" else "ID CARD", 540f, 200f, paint)
        if (mirrorPicture) {
            canvas.scale(-1f, 1f, PICTURE_WIDTH / 2f, PICTURE_HEIGHT / 2f)
        }
        return bitmap
    }

    enum class CameraError {
        NOT_STARTED,
        CAPTURE_FAILED,
        DEVICE_ERROR
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
        const val PICTURE_WIDTH = 1600
        const val PICTURE_HEIGHT = 1008
    }
}
