package jp.caldato.sdk.android.ui.library

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.camera.CameraBindTask
import app.camera.CameraClickListener
import net.velnebex.passport.android.view.adapter.quadaVex.DispatchRunnable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's camera controller (the ID card and icon capture screens), on CameraX. startCamera() binds a preview
 * into [viewFinder] and an image capture to [lifecycleOwner] ([CameraBindTask]); the capture button takes a
 * picture and the switch button turns the lens ([CameraClickListener]). A taken picture arrives in [callbacks]
 * and goes to [onReadyListener] as a Bitmap; errors go to [onErrorListener].
 */
class CameraController(
    private val context: Context,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val overlayView: View,
    @JvmField val viewFinder: PreviewView,
    @JvmField val cameraCaptureButton: View,
    switchButton: View?,
    @JvmField val onReadyListener: (Bitmap) -> Unit,
    @JvmField val onErrorListener: (CameraError) -> Unit,
    @JvmField var lensFacing: Int,
    private val mirrorPicture: Boolean
) {
    /** Capture results arrive on it; the screens shut it down when their view goes. */
    @JvmField
    var cameraExecutor: ExecutorService? = null

    lateinit var preview: Preview
    lateinit var imageCapture: ImageCapture

    /** The capture callbacks (DispatchRunnable kinds 11 and 12). */
    @JvmField
    val callbacks = object : ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureSuccess(image: ImageProxy) = DispatchRunnable(12, this@CameraController, image).run()

        override fun onError(exception: ImageCaptureException) = DispatchRunnable(11, exception, this@CameraController).run()
    }

    val executor: ExecutorService?
        get() = cameraExecutor

    init {
        cameraCaptureButton.setOnClickListener(CameraClickListener(this, 1))
        switchButton?.setOnClickListener(CameraClickListener(this, 0))
    }

    fun startCamera() {
        if (cameraExecutor == null || cameraExecutor?.isShutdown == true) {
            cameraExecutor = Executors.newSingleThreadExecutor()
        }
        viewFinder.post { bindCameraUseCases(this) }
    }

    fun stopCamera() {
        if (::imageCapture.isInitialized) {
            ProcessCameraProvider.getInstance(context).get().unbind(preview, imageCapture)
        }
    }

    enum class CameraError {
        ERROR_CAMERA_BIND,
        ERROR_IMAGE_CAPTURE
    }

    companion object {
        const val LENS_FACING_FRONT = CameraSelector.LENS_FACING_FRONT
        const val LENS_FACING_BACK = CameraSelector.LENS_FACING_BACK

        @JvmField
        val PREVIEW_SIZE = Size(1280, 720)

        /** Binds the use cases for [CameraController.lensFacing] once the camera provider is ready. */
        @JvmStatic
        fun bindCameraUseCases(controller: CameraController) {
            val rotation = controller.viewFinder.display?.rotation ?: Surface.ROTATION_0
            val cameraSelector = CameraSelector.Builder().requireLensFacing(controller.lensFacing).build()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(controller.context)
            cameraProviderFuture.addListener(
                CameraBindTask(controller, cameraProviderFuture, rotation, cameraSelector),
                ContextCompat.getMainExecutor(controller.context)
            )
        }
    }
}
