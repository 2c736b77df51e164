/*
 * Barcode scanning screen built on a CameraPreview. onCreate picks the first back-facing camera
 * index, or finishes the activity when there is none. onCreateView builds the preview from that
 * index and the current display rotation and attaches a BarcodeScanListener. onResume starts the
 * camera, and onPause releases it and clears the preview's handlers and posted tasks. The camera
 * is therefore held only between resume and pause.
 */
package net.velnebex.passport.android.fragment.search.product;

import app.barcode.CameraPreview;

import app.handler3.AdobeAnalyticsTracker;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.bankaccount.PrefsUtil;

import scanning.BarcodeScanListener;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

public class ScanBarcodeFragment extends MujiBaseFragment {

    /**
     * Index handed to the camera preview; it is 0 until onCreate finds a back-facing camera.
     */
    public int cameraId = 0;
    public CameraPreview cameraPreview = null;

    @Override
    public final Integer getPrimaryCode() {
        return R.string.modal_hash_product_list_cam_dialog_1_code;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.modal_tracking_camera;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.search_product_barcode_header));
        showBackButton();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Use the first back-facing camera; without one the screen is closed.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // cameraId keeps the index that
            // onCreateView passes to the preview.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                return;
            }
        }
        // Reached only when no back-facing camera exists, including when the device reports zero
        // cameras and the loop never runs.
        getActivity().finish();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_scan_barcode, viewGroup, false);
        // The rotation is read once, when the view is created, and passed with cameraId into the
        // preview.
        cameraPreview = new CameraPreview(getActivity(), rootView.findViewById(R.id.fragment_scan_barcode_frame), getActivity().getWindowManager().getDefaultDisplay().getRotation(), cameraId);
        cameraPreview.setScanBarcodeListener(new BarcodeScanListener(this));
        ((ConstraintLayout) rootView.findViewById(R.id.fragment_scan_barcode_preview)).addView(cameraPreview);
        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The teardown stops the preview, clears the frame callback and releases the camera, then
        // nulls the reference so that a repeated pause skips this block.
        CameraPreview cameraPreview = this.cameraPreview;
        Camera camera = cameraPreview.camera;
        if (camera != null) {
            camera.stopPreview();
            cameraPreview.camera.setPreviewCallback(null);
            cameraPreview.camera.release();
            cameraPreview.camera = null;
        }

        cameraPreview.callbackHandler = null;
        cameraPreview.focusHandler = null;
        // removeCallbacks needs the same Runnable instance, so each task is removed from the
        // view's handler before its field is cleared.
        cameraPreview.getHandler().removeCallbacks(cameraPreview.focusTask);
        cameraPreview.focusTask = null;
        cameraPreview.getHandler().removeCallbacks(cameraPreview.previewTask);
        cameraPreview.previewTask = null;

    }

    @Override
    public final void onResume() {
        PrefsUtil.trackScreen(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.modal_tracking_camera));
        super.onResume();
        // Restarts the camera released in onPause, after super.onResume has run.
        this.cameraPreview.startCamera();
    }
}
