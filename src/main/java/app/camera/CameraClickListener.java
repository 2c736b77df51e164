/*
 * Handles two camera buttons chosen by action. Action 0 flips the controller's lens facing and
 * rebinds the use cases, and any other value takes a photo. The photo path disables the tapped
 * view and posts a task with it two seconds later. It then plays a shutter sound, posts an overlay
 * task shortly after, and hands the capture to the controller's executor and callbacks.
 */
package app.camera;

import android.media.MediaActionSound;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.camera.core.ImageCapture;

import app.handler4.ViewUpdateTask;
import jp.caldato.sdk.android.ui.library.CameraController;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;

public final class CameraClickListener implements View.OnClickListener {
    public final int action;
    public final CameraController fragment;
    private MediaActionSound mediaActionSound;

    public CameraClickListener(CameraController cameraPreviewController, int i) {
        this.action = i;
        this.fragment = cameraPreviewController;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                CameraController cameraPreviewController = fragment;
                // Toggles between 0 and 1; any other stored value becomes 0.
                cameraPreviewController.lensFacing = cameraPreviewController.lensFacing == 0 ? 1 : 0;
                CameraController.bindCameraUseCases(cameraPreviewController);
                return;
            default:
                CameraController cameraPreviewController2 = fragment;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Disabling the view at once blocks repeat taps before the 2000 ms task runs.
                view.setEnabled(false);
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).postDelayed(new ViewUpdateTask(2, view), 2000L);
                ExecutorService executorService = cameraPreviewController2.cameraExecutor;
                // Without an executor the click ends here and nothing is captured.
                if (executorService != null) {
                    ImageCapture imageCaptureUseCase = cameraPreviewController2.imageCapture;
                    if (imageCaptureUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
                        throw null;
                    }
                    // The sound player is created on the first capture and then reused by this
                    // listener.
                    if (mediaActionSound == null) {
                        mediaActionSound = new MediaActionSound();
                    }
                    // Sound 0 is MediaActionSound.SHUTTER_CLICK.
                    mediaActionSound.play(0);
                    View view2 = cameraPreviewController2.overlayView;
                    // The overlay task runs 100 ms after the click, close to the shutter sound.
                    view2.postDelayed(new ViewUpdateTask(1, view2), 100L);
                    // Capture results reach the controller's callbacks on the executor's thread,
                    // not the main thread.
                    imageCaptureUseCase.takePicture(executorService, cameraPreviewController2.callbacks);
                    return;
                }
                return;
        }
    }
}
