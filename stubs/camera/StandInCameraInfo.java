/*
 * Stand-in for what one camera device of the phone reports of itself (see StandInCamera): its id and lens facing, a
 * sensor mounted at 0 degrees, the stream sizes StandInCamera.SIZES in JPEG, YUV and the preview's private format,
 * no flash, zoom or high-speed modes.
 */
package camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.TorchState;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.CameraOrientationUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

final class StandInCameraInfo implements CameraInfoInternal {

    private static final int SENSOR_ROTATION = 0;

    private final String cameraId;
    private final int lensFacing;

    StandInCameraInfo(String cameraId, int lensFacing) {
        this.cameraId = cameraId;
        this.lensFacing = lensFacing;
    }

    @Override
    public String getCameraId() {
        return cameraId;
    }

    @Override
    public int getLensFacing() {
        return lensFacing;
    }

    @Override
    public CameraSelector getCameraSelector() {
        return new CameraSelector.Builder().requireLensFacing(lensFacing).build();
    }

    @Override
    public String getImplementationType() {
        return CameraInfo.IMPLEMENTATION_TYPE_FAKE;
    }

    @Override
    public int getSensorRotationDegrees() {
        return getSensorRotationDegrees(android.view.Surface.ROTATION_0);
    }

    @Override
    public int getSensorRotationDegrees(int relativeRotation) {
        return CameraOrientationUtil.getRelativeImageRotation(CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation),
                SENSOR_ROTATION, lensFacing == CameraSelector.LENS_FACING_BACK);
    }

    @Override
    public Rect getSensorRect() {
        Size largest = StandInCamera.SIZES.get(0);
        return new Rect(0, 0, largest.getWidth(), largest.getHeight());
    }

    @Override
    public Set<Integer> getSupportedOutputFormats() {
        return Set.of(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE);
    }

    @Override
    public List<Size> getSupportedResolutions(int format) {
        return getSupportedOutputFormats().contains(format) ? StandInCamera.SIZES : Collections.emptyList();
    }

    @Override
    public List<Size> getSupportedHighResolutions(int format) {
        return Collections.emptyList();
    }

    @Override
    public Set<DynamicRange> getSupportedDynamicRanges() {
        return Set.of(DynamicRange.SDR);
    }

    @Override
    public boolean hasFlashUnit() {
        return false;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        // Each call builds a new LiveData, so an observer never sees later changes through it.
        return new MutableLiveData<>(TorchState.OFF);
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        // The zoom state LiveData holds no value.
        return new MutableLiveData<>();
    }

    @Override
    public ExposureState getExposureState() {
        // Null here, where CameraX's own camera returns an exposure state object.
        return null;
    }

    @Override
    public LiveData<CameraState> getCameraState() {
        // Always reports OPEN, even while StandInCameraDevice has the camera closed or released.
        return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));
    }

    @Override
    public Object getCameraCharacteristics() {
        return null;
    }

    @Override
    public Object getPhysicalCameraCharacteristics(String physicalCameraId) {
        return null;
    }

    @Override
    public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
    }

    @Override
    public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
    }

    @Override
    public Quirks getCameraQuirks() {
        return new Quirks(Collections.emptyList());
    }

    @Override
    public EncoderProfilesProvider getEncoderProfilesProvider() {
        return EncoderProfilesProvider.EMPTY;
    }

    @Override
    public Timebase getTimebase() {
        return Timebase.UPTIME;
    }

    @Override
    public boolean isHighSpeedSupported() {
        return false;
    }

    @Override
    public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
        return Collections.emptySet();
    }

    @Override
    public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
        return Collections.emptySet();
    }

    @Override
    public List<Size> getSupportedHighSpeedResolutions() {
        return Collections.emptyList();
    }

    @Override
    public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) {
        return Collections.emptyList();
    }

    @Override
    public boolean isPreviewStabilizationSupported() {
        return false;
    }

    @Override
    public boolean isVideoStabilizationSupported() {
        return false;
    }
}
