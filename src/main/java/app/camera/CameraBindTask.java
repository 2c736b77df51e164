/*
 * Binds camera preview and still-capture use cases to a controller's lifecycle once the camera
 * provider future resolves. run() waits on the future, builds both use cases at the shared preview
 * size and the given rotation, stores them on the controller, and clears earlier bindings. It then
 * binds them with the chosen selector and attaches the preview to the viewfinder. The capture
 * button is made unclickable and a delayed task is posted one second later on the main looper.
 * Failures during binding are reported to the controller's error listener as a bind error instead
 * of propagating.
 */
package app.camera;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import app.login.ui.DelayedTask;
import jp.caldato.sdk.android.ui.library.CameraController;
import jp.caldato.sdk.android.ui.library.CameraController.CameraError;
import kotlin.jvm.internal.Intrinsics;

public final class CameraBindTask implements Runnable {
    public final int targetRotation;
    public final CameraController cameraFragment;
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public final CameraSelector cameraSelector;

    public CameraBindTask(CameraController cameraPreviewController, ListenableFuture<ProcessCameraProvider> providerFuture, int i, CameraSelector cameraSelectorSpec) {
        this.cameraFragment = cameraPreviewController;
        this.cameraProviderFuture = providerFuture;
        this.targetRotation = i;
        this.cameraSelector = cameraSelectorSpec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListenableFuture<ProcessCameraProvider> providerFuture = this.cameraProviderFuture;
        Object obj;
        try {
            // get() blocks until the provider is ready. Any failure it throws is passed on as-is
            // through rethrow instead of being wrapped.
            obj = providerFuture.get();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
        Intrinsics.checkNotNullExpressionValue(obj, "cameraProviderFuture.get()");
        ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) obj;
        Size size = CameraController.PREVIEW_SIZE;
        int i = this.targetRotation;
        Preview previewUseCase = new Preview.Builder().setTargetResolution(size).setTargetRotation(i).build();
        CameraController cameraPreviewController = this.cameraFragment;
        cameraPreviewController.preview = previewUseCase;
        // The latency-minimizing mode favours shutter speed over image quality. Using the same
        // resolution and rotation as the preview keeps the saved image matched to what is shown.
        ImageCapture imageCaptureUseCase = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetResolution(size)
                .setTargetRotation(i)
                .build();
        cameraPreviewController.imageCapture = imageCaptureUseCase;
        // Unbinding everything first means a repeated run replaces the earlier preview and capture
        // bindings rather than adding to them.
        processCameraProvider.unbindAll();
        try {
            // The fields are read back from the controller and null-checked as Kotlin lateinit
            // properties. The resulting UninitializedPropertyAccessException is caught below like
            // any binding error.
            Preview boundPreview = cameraPreviewController.preview;
            if (boundPreview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preview");
                throw null;
            }
            ImageCapture boundCapture = cameraPreviewController.imageCapture;
            if (boundCapture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
                throw null;
            }
            processCameraProvider.bindToLifecycle(cameraPreviewController.lifecycleOwner, this.cameraSelector, boundPreview, boundCapture);
            Preview previewUseCase2 = cameraPreviewController.preview;
            if (previewUseCase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preview");
                throw null;
            }
            // The surface provider is attached after binding, so frames reach the viewfinder view.
            previewUseCase2.setSurfaceProvider(cameraPreviewController.viewFinder.getSurfaceProvider());
            cameraPreviewController.cameraCaptureButton.setClickable(false);
            // The handler uses the main looper whatever thread run() is on. DelayedTask receives
            // this task with code 3 after 1000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 3), 1000L);
        } catch (Exception e) {
            // Any exception here, including the lateinit checks, ends run() normally after this
            // report.
            cameraPreviewController.onErrorListener.invoke(CameraError.ERROR_CAMERA_BIND);
        }
    }

    // Lets checked exceptions from the provider future pass through run() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // At runtime the unchecked cast erases to Throwable, so the original exception escapes.
        // The declared return type only lets the caller write "throw".
        throw (T) throwable;
    }
}
