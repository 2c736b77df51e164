/*
 * Stand-in for one camera device of the phone (see StandInCamera): CameraX opens it, attaches its use cases and
 * sends it still captures; each capture writes the supplied picture into the capture stream (StandInImageReader).
 * No flash, zoom, focus or torch: those controls answer at once and change nothing.
 */
package camera;

import android.graphics.Bitmap;
import android.view.Surface;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Serves CameraX as both the camera and its control. Attaching use cases starts their sessions and
 * opens the camera, and detaching the last one closes it. A still capture writes the picture given
 * to StandInCamera.setPicture into the StandInImageReader behind each capture surface, between the
 * started and completed callbacks of each capture.
 */
final class StandInCameraDevice implements CameraInternal, CameraControlInternal {

    private final StandInCameraInfo info;
    private final LiveDataObservable<State> state = new LiveDataObservable<>();
    private final List<UseCase> attached = new ArrayList<>();
    private int flashMode = ImageCapture.FLASH_MODE_OFF;
    private boolean zslDisabled;
    private Config interopConfig = MutableOptionsBundle.create();

    StandInCameraDevice(String cameraId, int lensFacing) {
        info = new StandInCameraInfo(cameraId, lensFacing);
        state.postValue(State.CLOSED);
    }

    // CameraInternal

    @Override
    public void open() {
        state.postValue(State.OPEN);
    }

    @Override
    public void close() {
        state.postValue(State.CLOSED);
    }

    @Override
    public ListenableFuture<Void> release() {
        state.postValue(State.RELEASED);
        return Futures.immediateFuture(null);
    }

    @Override
    public Observable<State> getCameraState() {
        return state;
    }

    @Override
    public void attachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (!attached.contains(useCase)) {
                attached.add(useCase);
                useCase.onSessionStart();
                useCase.onCameraControlReady();
            }
        }
        open();
    }

    @Override
    public void detachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (attached.remove(useCase)) {
                useCase.onSessionStop();
            }
        }
        if (attached.isEmpty()) {
            close();
        }
    }

    @Override
    public CameraControlInternal getCameraControlInternal() {
        return this;
    }

    @Override
    public CameraInfoInternal getCameraInfoInternal() {
        return info;
    }

    @Override
    public void onUseCaseActive(UseCase useCase) {
    }

    @Override
    public void onUseCaseInactive(UseCase useCase) {
    }

    @Override
    public void onUseCaseUpdated(UseCase useCase) {
    }

    @Override
    public void onUseCaseReset(UseCase useCase) {
    }

    // CameraControlInternal

    /** Each capture writes the picture into the reader behind each of its surfaces, as the sensor's frame. */
    @Override
    public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs, int captureMode, int flashType) {
        Bitmap picture = StandInCamera.picture();
        if (picture == null) {
            return Futures.immediateFailedFuture(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED,
                    "the stand-in camera was given no picture", null));
        }
        for (CaptureConfig config : captureConfigs) {
            for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                // The completed callback gets an empty capture result with no metadata, where a
                // real camera would report what the sensor did.
                callback.onCaptureStarted(config.getId());
            }
            for (DeferrableSurface surface : config.getSurfaces()) {
                Surface target;
                try {
                    target = surface.getSurface().get();
                } catch (Exception e) {
                    return Futures.immediateFailedFuture(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "capture surface gone", e));
                }
                // Surfaces that no StandInImageReader owns, such as a preview's, are passed over
                // and receive no frame.
                StandInImageReader reader = StandInImageReader.of(target);
                if (reader != null) {
                    reader.capture(picture);
                }
            }
            for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                callback.onCaptureCompleted(config.getId(), CameraCaptureResult.EmptyCameraCaptureResult.create());
            }
        }
        // The future holds one null per capture config, for example three nulls for three configs,
        // and it is already complete when returned.
        return Futures.immediateFuture(new ArrayList<>(Collections.nCopies(captureConfigs.size(), (Void) null)));
    }

    @Override
    public int getFlashMode() {
        return flashMode;
    }

    @Override
    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    @Override
    public void addZslConfig(SessionConfig.Builder sessionConfigBuilder) {
    }

    @Override
    public void clearZslConfig() {
    }

    @Override
    public void setZslDisabledByUserCaseConfig(boolean disabled) {
        zslDisabled = disabled;
    }

    @Override
    public boolean isZslDisabledByByUserCaseConfig() {
        return zslDisabled;
    }

    @Override
    public SessionConfig getSessionConfig() {
        return SessionConfig.defaultEmptySessionConfig();
    }

    @Override
    public void addInteropConfig(Config config) {
        interopConfig = config;
    }

    @Override
    public void clearInteropConfig() {
        interopConfig = MutableOptionsBundle.create();
    }

    @Override
    public Config getInteropConfig() {
        return interopConfig;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        return Futures.immediateFuture(FocusMeteringResult.emptyInstance());
    }

    @Override
    public ListenableFuture<Void> cancelFocusAndMetering() {
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
        // Completes with 0 whatever index is asked for, where CameraX's own control completes with
        // the requested index.
        return Futures.immediateFuture(0);
    }
}
