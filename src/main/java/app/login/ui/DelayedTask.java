package app.login.ui;

import app.camera.CameraBindTask;
import app.location.LocationFetcher;

/**
 * A task posted to run later; kind picks what it does. Kind 3: the camera's use cases were bound a moment ago,
 * so its capture button takes taps again. Kind 5: the location request of a
 * LocationFetcher timed out, so updates are stopped and the consumer gets no location (null).
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((CameraBindTask) target).cameraFragment.cameraCaptureButton.setClickable(true);
                return;
            default: {
                LocationFetcher fetcher = (LocationFetcher) target;
                fetcher.stopLocationUpdates();
                fetcher.onLocationResult(null);
            }
        }
    }
}
