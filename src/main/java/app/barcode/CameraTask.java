/*
 * A Runnable that CameraPreview uses for its two scan jobs, with kind choosing the job. Kind 0
 * restarts autofocus and reposts itself on focusHandler every 3 s for as long as preview.focusTask
 * is non-null. Any other kind installs the PreviewDecoder as the camera's preview callback;
 * PreviewDecoder then reposts the preview task after each frame.
 */
package app.barcode;

import android.hardware.Camera;
import android.os.Handler;

import app.concurrent.NetUtilsKt;

public final class CameraTask implements Runnable
{
    public final int kind;
    public final CameraPreview preview;

    public CameraTask(CameraPreview preview, int kind)
    {
        this.kind = kind;
        this.preview = preview;
    }

    @Override
    public final void run()
    {
        switch(kind){
            case 0: // '\0'
                // Autofocus runs only while a camera is open, the task has not been cleared and
                // the device reports the autofocus feature; results go to
                // CameraPreview.onAutoFocus.
                if(preview.camera != null && preview.focusTask != null && preview.getContext().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.autofocus") && preview.camera != null)
                    try
                    {
                        preview.camera.cancelAutoFocus();
                        preview.camera.autoFocus(preview);
                    }
                    catch(Exception exception)
                    {
                        // When autofocus throws on a laid-out view, clearing focusTask ends the
                        // focus loop. The preview is then reconfigured the way surfaceChanged does
                        // it, using this view's width and height, and a new callbackHandler is
                        // created on the current thread.
                        if(preview.getWidth() > 0)
                        {
                            Handler viewHandler = preview.getHandler();
                            if(viewHandler != null)
                                viewHandler.removeCallbacks(preview.focusTask);
                            preview.focusTask = null;
                            preview.camera.stopPreview();
                            Camera.Parameters parameters = preview.camera.getParameters();
                            Camera.Size size = CameraPreview.chooseSize(parameters.getSupportedPreviewSizes(), preview.getWidth(), preview.getHeight());
                            parameters.setPreviewSize(size.width, size.height);
                            parameters.getSupportedPictureSizes();
                            preview.camera.setDisplayOrientation(CameraPreview.orientationOf(preview));
                            int j = CameraPreview.orientationOf(preview);
                            if(j == 90 || j == 270)
                                preview.sideways = true;
                            preview.camera.setParameters(parameters);
                            preview.camera.startPreview();
                            preview.callbackHandler = new Handler();
                            preview.focusTask = null;
                        }
                        NetUtilsKt.logException(exception);
                    }
                // Reposting stops once focusTask is null, so the error path above ends the loop
                // for good.
                if(preview.focusHandler != null && preview.focusTask != null)
                    preview.focusHandler.postDelayed(preview.focusTask, 3000L);
                break;

            default:
                // This acts once per round: PreviewDecoder clears the callback at the start of
                // each frame and reposts this task afterwards.
                if(preview.callbackHandler != null && preview.camera != null)
                    preview.camera.setPreviewCallback(preview.previewCallback);
                break;
        }
    }
}
