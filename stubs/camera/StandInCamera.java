/*
 * Stand-in for the phone's camera devices under CameraX (this machine has none, and no registry serves CameraX's
 * testing camera): a back camera "0" and a front camera "1" that CameraX finds, binds and captures from as it does
 * from real ones. A still capture returns, as a JPEG of the capture stream's size, the picture the run supplies
 * (setPicture). With no picture the capture fails as a camera error. The test harness installs it (install) as
 * CameraX's configuration, before the app starts.
 */
package camera;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StandInCamera implements CameraFactory, CameraCoordinator, CameraDeviceSurfaceManager, UseCaseConfigFactory {

    /** The stream sizes the cameras offer, largest first. */
    static final List<Size> SIZES = List.of(new Size(1920, 1080), new Size(1280, 720), new Size(640, 480));

    private static Bitmap picture;
    private static boolean installed;

    private final Map<String, StandInCameraDevice> cameras = new HashMap<>();
    private int operatingMode = CAMERA_OPERATING_MODE_UNSPECIFIED;

    private StandInCamera() {
        cameras.put("0", new StandInCameraDevice("0", androidx.camera.core.CameraSelector.LENS_FACING_BACK));
        cameras.put("1", new StandInCameraDevice("1", androidx.camera.core.CameraSelector.LENS_FACING_FRONT));
    }

    /** CameraX's configuration is these cameras (once a process); they see nothing yet. */
    public static void install() {
        picture = null;
        if (!installed) {
            StandInCamera device = new StandInCamera();
            ProcessCameraProvider.configureInstance(new CameraXConfig.Builder()
                    .setCameraFactoryProvider((context, threadConfig, limiter, timeout, config, calculator) -> device)
                    .setDeviceSurfaceManagerProvider((context, cameraManager, ids) -> device)
                    .setUseCaseConfigFactoryProvider(context -> device)
                    .build());
            installed = true;
        }
    }

    /** What the cameras see from now on. */
    public static void setPicture(Bitmap bitmap) {
        picture = bitmap;
    }

    static Bitmap picture() {
        return picture;
    }

    // CameraFactory

    @Override
    public CameraInternal getCamera(String cameraId) {
        return cameras.get(cameraId);
    }

    @Override
    public Set<String> getAvailableCameraIds() {
        return new LinkedHashSet<>(List.of("0", "1"));
    }

    @Override
    public CameraCoordinator getCameraCoordinator() {
        return this;
    }

    @Override
    public Object getCameraManager() {
        return null;
    }

    @Override
    public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
        return ConstantObservable.withValue(List.of(CameraIdentifier.create("0"), CameraIdentifier.create("1")));
    }

    @Override
    public void onCameraIdsUpdated(List<String> cameraIds) {
    }

    // CameraCoordinator: one camera at a time

    @Override
    public List<List<androidx.camera.core.CameraSelector>> getConcurrentCameraSelectors() {
        return Collections.emptyList();
    }

    @Override
    public List<androidx.camera.core.CameraInfo> getActiveConcurrentCameraInfos() {
        return Collections.emptyList();
    }

    @Override
    public void setActiveConcurrentCameraInfos(List<androidx.camera.core.CameraInfo> cameraInfos) {
    }

    @Override
    public String getPairedConcurrentCameraId(String cameraId) {
        return null;
    }

    @Override
    public int getCameraOperatingMode() {
        return operatingMode;
    }

    @Override
    public void setCameraOperatingMode(int cameraOperatingMode) {
        operatingMode = cameraOperatingMode;
    }

    @Override
    public void addListener(ConcurrentCameraModeListener listener) {
    }

    @Override
    public void removeListener(ConcurrentCameraModeListener listener) {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void onCamerasUpdated(List<String> cameraIds) {
    }

    // CameraDeviceSurfaceManager: each use case gets the first size CameraX chose for it from SIZES

    @Override
    public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size, StreamUseCase streamUseCase) {
        return SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW, streamUseCase);
    }

    @Override
    public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId, List<AttachedSurfaceInfo> existingSurfaces,
            Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigsSupportedSizeMap, boolean isPreviewStabilizationOn, boolean hasVideoCapture,
            boolean isFeatureComboInvocation, boolean findMaxSupportedFrameRate) {
        Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
        for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : newUseCaseConfigsSupportedSizeMap.entrySet()) {
            Size size = entry.getValue().isEmpty() ? SIZES.get(0) : entry.getValue().get(0);
            specs.put(entry.getKey(), StreamSpec.builder(size).setDynamicRange(DynamicRange.SDR).build());
        }
        return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
    }

    // UseCaseConfigFactory: what a camera implementation adds to every use case; a still capture's frames come from
    // the camera's own reader (StandInImageReader)

    @Override
    public Config getConfig(CaptureType captureType, int captureMode) {
        MutableOptionsBundle config = MutableOptionsBundle.create();
        config.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig());
        config.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, useCaseConfig, builder) -> { });
        config.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig());
        config.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (useCaseConfig, builder) -> { });
        if (captureType == CaptureType.IMAGE_CAPTURE) {
            config.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                    (width, height, format, queueDepth, usage) -> new StandInImageReader(width, height, format));
        }
        return config;
    }
}
