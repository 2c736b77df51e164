package app.camera;

import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.E_2;
import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.H_2;
import androidx.camera.core.impl.Q_2;
import androidx.camera.core.impl.T_2;
import androidx.camera.core.impl.U_2;
import androidx.camera.core.impl.b_2;

import app.tutorial.FutureFactory;
import app.checks.Preconditions2;
import app.config.UseCaseOptionsBuilder;
import app.future.AsyncResult;
import app.login.ui.DelayedTask;
import app.options.IoOptions;
import app.task.ProviderFuture;
import app.util2.CameraSelectorSpec;
import app.util2.ImageCaptureUseCase;
import app.util2.PreviewUseCase;
import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

import java.util.concurrent.Executor;

/**
 * Builds the preview and image-capture use cases once the camera provider future completes, then
 * binds both to the controller's lifecycle owner. Config errors thrown before the bind step leave
 * run(); bind errors are reported through onErrorListener instead.
 */
public final class CameraBindTask implements Runnable {
    public final int targetRotation;
    public final CameraPreviewController cameraFragment;
    public final AsyncResult cameraProviderFuture;
    public final CameraSelectorSpec cameraSelector;

    public CameraBindTask(CameraPreviewController cameraPreviewController, ProviderFuture providerFuture, int i, CameraSelectorSpec cameraSelectorSpec) {
        this.cameraFragment = cameraPreviewController;
        this.cameraProviderFuture = providerFuture;
        this.targetRotation = i;
        this.cameraSelector = cameraSelectorSpec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AsyncResult providerFuture = this.cameraProviderFuture;
        Object obj;
        try {
            // Blocks until the provider future completes. Its exception is rethrown unchanged
            // through rethrow, so checked exceptions are not wrapped.
            obj = providerFuture.get();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
        Intrinsics.checkNotNullExpressionValue(obj, "cameraProviderFuture.get()");
        androidx.camera.lifecycle.c_2 processCameraProvider = (androidx.camera.lifecycle.c_2) obj;
        UseCaseOptionsBuilder previewBuilder = new UseCaseOptionsBuilder(4);
        Size size = CameraPreviewController.PREVIEW_SIZE;
        b_2 resolutionOption = H_2.J;
        Q_2 previewOptions = previewBuilder.options;
        // The preview and capture configs both receive the same size and rotation.
        previewOptions.m(resolutionOption, size);
        b_2 rotationOption = H_2.I;
        int i = this.targetRotation;
        previewOptions.m(rotationOption, Integer.valueOf(i));
        b_2 aspectRatioOption = H_2.G;
        // g throws IllegalArgumentException for an absent option, so each such catch treats
        // absence as null.
        try {
            obj = previewOptions.g(aspectRatioOption);
        } catch (IllegalArgumentException ignored) {
            obj = null;
        }
        // The resolution was just set, so this throws exactly when an aspect ratio is also
        // present.
        if (obj != null) {
            b_2 resolutionOption2 = H_2.J;
            try {
                obj = previewOptions.g(resolutionOption2);
            } catch (IllegalArgumentException ignored) {
                obj = null;
            }
            if (obj != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
        }
        PreviewUseCase previewUseCase = new PreviewUseCase(new U_2(T_2.a(previewOptions)));
        previewUseCase.mode = PreviewUseCase.DEFAULT_MODE;
        previewUseCase.enabled = false;
        CameraPreviewController cameraPreviewController = this.cameraFragment;
        // cameraProvider holds the preview use case; the bind step below reads it back under the
        // name "preview".
        cameraPreviewController.cameraProvider = previewUseCase;
        UseCaseOptionsBuilder captureBuilder = new UseCaseOptionsBuilder(3);
        b_2 captureModeOption = E_2.e;
        Q_2 captureOptions = captureBuilder.options;
        captureOptions.m(captureModeOption, 1);
        captureOptions.m(resolutionOption, size);
        captureOptions.m(rotationOption, Integer.valueOf(i));
        b_2 aspectRatioOption2 = H_2.G;
        try {
            obj = captureOptions.g(aspectRatioOption2);
        } catch (IllegalArgumentException ignored) {
            obj = null;
        }
        if (obj != null) {
            b_2 resolutionOption3 = H_2.J;
            try {
                obj = captureOptions.g(resolutionOption3);
            } catch (IllegalArgumentException ignored) {
                obj = null;
            }
            if (obj != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
        }
        b_2 bufferFormatOption = E_2.i;
        try {
            obj = captureOptions.g(bufferFormatOption);
        } catch (IllegalArgumentException ignored) {
            obj = null;
        }
        Integer num = (Integer) obj;
        // An explicit buffer format is copied to G_2.F, and it may not be combined with a capture
        // processor.
        if (num != null) {
            b_2 captureProcessorOption = E_2.h;
            try {
                obj = captureOptions.g(captureProcessorOption);
            } catch (IllegalArgumentException ignored) {
                obj = null;
            }
            Preconditions2.checkArgument("Cannot set buffer format with CaptureProcessor defined.", obj == null);
            captureOptions.m(G_2.F, num);
        } else {
            b_2 captureProcessorOption2 = E_2.h;
            try {
                obj = captureOptions.g(captureProcessorOption2);
            } catch (IllegalArgumentException ignored) {
                obj = null;
            }
            // With no explicit format, G_2.F becomes 35 when a capture processor is present and
            // 256 otherwise.
            if (obj != null) {
                captureOptions.m(G_2.F, 35);
            } else {
                captureOptions.m(G_2.F, 256);
            }
        }
        ImageCaptureUseCase imageCaptureUseCase = new ImageCaptureUseCase(new E_2(T_2.a(captureOptions)));
        b_2 resolutionOption4 = H_2.J;
        try {
            obj = captureOptions.g(resolutionOption4);
        } catch (IllegalArgumentException ignored) {
            obj = null;
        }
        Size size2 = (Size) obj;
        // The aspect ratio is derived from the resolution, so a 1280x720 size gives Rational(1280,
        // 720).
        if (size2 != null) {
            imageCaptureUseCase.aspectRatio = new Rational(size2.getWidth(), size2.getHeight());
        }
        b_2 maxImagesOption = E_2.j;
        try {
            obj = captureOptions.g(maxImagesOption);
        } catch (IllegalArgumentException ignored) {
            // An absent max-images option counts as 2; any value below 1 is rejected.
            obj = 2;
        }
        Preconditions2.checkArgument("Maximum outstanding image count must be at least 1", ((Integer) obj).intValue() >= 1);
        b_2 ioExecutorOption = IoOptions.IO_EXECUTOR;
        Object defaultExecutor = FutureFactory.getDefaultExecutor();
        try {
            obj = captureOptions.g(ioExecutorOption);
        } catch (IllegalArgumentException ignored) {
            // An absent IO executor falls back to FutureFactory's default; a null result still
            // fails the check.
            obj = defaultExecutor;
        }
        Preconditions2.checkNotNull((Executor) obj, "The IO executor can't be null");
        b_2 flashModeOption = E_2.f;
        // Flash mode is only checked when set; only 0, 1 and 2 pass.
        if (captureOptions.d.containsKey(flashModeOption)) {
            int flashMode = ((Integer) captureOptions.g(flashModeOption)).intValue();
            if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                throw new IllegalArgumentException(PrefsUtil.formatWithValue(flashMode, "The flash mode is not allowed to set: "));
            }
        }
        // Both controller fields must be set before the bind step, which throws if either is still
        // null.
        cameraPreviewController.boundCamera = imageCaptureUseCase;
        processCameraProvider.b();
        try {
            PreviewUseCase boundPreview = cameraPreviewController.cameraProvider;
            if (boundPreview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preview");
                throw null;
            }
            ImageCaptureUseCase boundCapture = cameraPreviewController.boundCamera;
            if (boundCapture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageCapture");
                throw null;
            }
            processCameraProvider.a(cameraPreviewController.lifecycleOwner, this.cameraSelector, boundPreview, boundCapture);
            PreviewUseCase previewUseCase2 = cameraPreviewController.cameraProvider;
            if (previewUseCase2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preview");
                throw null;
            }
            previewUseCase2.setSurfaceProvider(cameraPreviewController.viewFinder.getSurfaceProvider());
            // The capture button is made unclickable, and a DelayedTask is posted 1000 ms later on
            // the main looper.
            cameraPreviewController.cameraCaptureButton.setClickable(false);
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 3), 1000L);
        } catch (Exception e) {
            cameraPreviewController.onErrorListener.invoke(CameraError.ERROR_CAMERA_BIND);
        }
    }

    // Lets checked exceptions from the provider future pass through run() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
