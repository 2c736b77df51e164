/*
 * A SurfaceView that opens a hardware camera, shows its preview and schedules two CameraTask jobs:
 * an autofocus loop (kind 0) on focusHandler, and a job (kind 1) on callbackHandler that installs
 * PreviewDecoder as the preview callback. startCamera must run before the surface callbacks,
 * because surfaceCreated and surfaceChanged use the opened camera. surfaceChanged picks the
 * preview size and sets the display rotation. It also records in sideways whether frames must be
 * turned before decoding. Fields are public, so CameraTask and PreviewDecoder read and change them
 * directly.
 */
package app.barcode;

import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.List;

public final class CameraPreview extends SurfaceView
    implements android.view.SurfaceHolder.Callback, android.hardware.Camera.AutoFocusCallback
{

    public final PreviewDecoder previewCallback;
    /**
     * A negative id opens the default camera through Camera.open() instead of a specific one.
     */
    public final int cameraId;
    public final View finderView;
    public Camera camera;
    /**
     * Set true when the display orientation is 90 or 270, and read by PreviewDecoder to rotate
     * frames; nothing here sets it back to false.
     */
    public boolean sideways;
    public android.os.Handler focusHandler;
    public android.os.Handler callbackHandler;
    public Runnable focusTask;
    public CameraTask previewTask;
    public ScanCallback scanListener;
    /**
     * A rotation index from 0 to 3 given to the constructor; any other value is treated as 0
     * degrees.
     */
    public final int displayRotation;

    public CameraPreview(FragmentActivity activity, View view, int i, int j)
    {
        super(activity);
        sideways = false;
        focusHandler = null;
        callbackHandler = null;
        focusTask = null;
        previewTask = null;
        scanListener = null;
        previewCallback = new PreviewDecoder(this);
        finderView = view;
        displayRotation = i;
        cameraId = j;
        // Registers for surface lifecycle callbacks; preview size and scanning are set up only
        // once surfaceChanged runs.
        getHolder().addCallback(this);
    }

    public static int orientationOf(CameraPreview cameraPreview)
    {
        return cameraPreview.getCameraDisplayOrientation();
    }

    /**
     * Picks a preview size for a view of i by j pixels. After a swap makes i the longer side, it
     * first considers sizes whose width/height ratio is within 0.05 of i/j and keeps the one whose
     * height is closest to j. If none match, it takes the size with height closest to j regardless
     * of ratio. Example: a 1080x1920 view becomes i=1920, j=1080, ratio 1.778; 1280x720 (diff 360)
     * and 1920x1080 (diff 0) both match, so 1920x1080 wins. Ties keep the earlier size, and a null
     * list returns null.
     */
    public static android.hardware.Camera.Size chooseSize(List list, int i, int j)
    {
        if(i < j)
        {
            int k = j;
            j = i;
            i = k;
        }
        float ratio = (float)i / (float)j;
        Camera.Size best = null;
        if(list == null)
            return null;
        float fallbackDiff = Float.MAX_VALUE;
        float bestDiff = Float.MAX_VALUE;
        // Prefer a size with the same aspect ratio whose height is closest to the shorter side
        for(Camera.Size size : (List<Camera.Size>)list)
        {
            // Once a match exists, a candidate replaces it only if its height is closer to the
            // shorter side.
            if(Math.abs((float)size.width / (float)size.height - ratio) > 0.05F || !(Math.abs(size.height - j) < bestDiff))
                continue;
            bestDiff = Math.abs(size.height - j);
            best = size;
        }

        if(best == null)
        {
            for(Camera.Size size1 : (List<Camera.Size>)list)
            {
                if(Math.abs(size1.height - j) < fallbackDiff)
                {
                    fallbackDiff = Math.abs(size1.height - j);
                    best = size1;
                }
            }
        }
        return best;
    }

    /**
     * Creates both handlers on the calling thread's looper if they are absent, opens the camera
     * and restarts preview with its current parameters. sideways is computed here too, but preview
     * size and display orientation are set only in surfaceChanged.
     */
    public final void startCamera()
    {
        if(callbackHandler == null)
            callbackHandler = new Handler();
        if(focusHandler == null)
            focusHandler = new Handler();
        if(cameraId < 0)
            camera = Camera.open();
        else
            camera = Camera.open(cameraId);
        camera.stopPreview();
        android.hardware.Camera.Parameters parameters = camera.getParameters();
        int i = CameraPreview.orientationOf(this);
        if(i == 90 || i == 270)
            sideways = true;
        camera.setParameters(parameters);
        camera.startPreview();
    }

    @Override
    public final void onAutoFocus(boolean flag, Camera camera1)
    {
    }

    public void setScanBarcodeListener(ScanCallback scanlistener)
    {
        scanListener = scanlistener;
    }

    /**
     * Converts displayRotation to degrees and returns (450 - degrees) mod 360, shifted by a
     * further 270 when the result disagrees with the current configuration orientation. Example:
     * rotation 0 gives 90, which stays 90 in portrait but becomes (90+270)%360 = 0 in landscape.
     * Rotation 1 gives 0, which becomes 270 in portrait.
     */
    private int getCameraDisplayOrientation() {
        int degrees = 0;
        switch(displayRotation)
        {
        default:
            break;
        case 0: // '\0'
            degrees = 0;
            break;

        case 1: // '\001'
            degrees = 90;
            break;

        case 2: // '\002'
            degrees = 180;
            break;

        case 3: // '\003'
            degrees = 270;
            break;
        }
        final int orientation = (450 - degrees) % 360;
        final int defaultOrientation = getContext().getResources().getConfiguration().orientation;
        if (defaultOrientation == Configuration.ORIENTATION_LANDSCAPE && (orientation == 90 || orientation == 270) || (defaultOrientation == Configuration.ORIENTATION_PORTRAIT && (orientation == 0 || orientation == 180)))
            return (orientation + 270) % 360;
        return orientation;
    }

    /**
     * Reconfigures the camera for a new surface of j by k: it stops preview, applies the size from
     * chooseSize, sets the display rotation and restarts, then starts the scan jobs. The focus
     * task first fires after 3 s and the preview-callback task after 500 ms. The null checks keep
     * repeated size changes from posting duplicate tasks. Nothing happens when no camera is open
     * or surfaceCreated released it.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k)
    {
        if(camera == null)
            return;
        camera.stopPreview();
        android.hardware.Camera.Parameters parameters = camera.getParameters();
        android.hardware.Camera.Size size = CameraPreview.chooseSize(parameters.getSupportedPreviewSizes(), j, k);
        parameters.setPreviewSize(size.width, size.height);
        parameters.getSupportedPictureSizes();
        camera.setDisplayOrientation(getCameraDisplayOrientation());
        // The format argument i is reused to hold the orientation.
        i = getCameraDisplayOrientation();
        if(i == 90 || i == 270)
            sideways = true;
        camera.setParameters(parameters);
        camera.startPreview();
        if(focusTask == null)
        {
            focusTask = new CameraTask(this, 0);
            if(focusHandler != null && focusTask != null)
                focusHandler.postDelayed(focusTask, 3000L);
        }
        if(previewTask == null)
        {
            previewTask = new CameraTask(this, 1);
            callbackHandler.postDelayed(previewTask, 500L);
        }
    }

    /**
     * Attaches the opened camera to this surface. On an IOException the camera is released and
     * cleared, so later surfaceChanged calls do nothing. Other exceptions are ignored, including
     * the one from a camera that is not yet opened.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder surfaceholder)
    {
        try
        {
            camera.setPreviewDisplay(surfaceholder);
            return;
        }
        catch(IOException ioexception)
        {
            camera.release();
            camera = null;
            return;
        }
        catch(Exception exception)
        {
            return;
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
    }

}
