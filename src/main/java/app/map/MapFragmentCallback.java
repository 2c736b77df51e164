package app.map;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.barcode.DispatchRunnable;
import app.handler3.DisplayStatus;

import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;

import shopsearch.listeners.MapCameraRestoreTask;

/**
 * Bottom sheet of the shop map (kind 1). With the shop detail panel open, a collapsed sheet cuts
 * name and address to one line (DispatchRunnable kind 20) and an expanded one shows them whole.
 * With the shop list, the sheet position is kept in sheetState (MIN at the small peek, MAX at
 * the partial one, EXPANDED when fully open) so hideShopDetail can restore it, and a collapse
 * re-centres the camera (MapCameraRestoreTask).
 */
public final class MapFragmentCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final Fragment fragment;
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MapFragmentCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        ShopSearchMapFragment f = (ShopSearchMapFragment) this.fragment;
        boolean detailOpen = f.detailPanel != null && f.detailPanel.getVisibility() == View.VISIBLE;
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            if (detailOpen) {
                f.setTextEllipsized(false);
            } else {
                f.sheetState = DisplayStatus.EXPANDED.getStatus();
            }
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            if (detailOpen) {
                handler.post(new DispatchRunnable(this, 20));
            } else {
                f.sheetState = f.bottomSheetBehavior.getPeekHeight() == f.minPeekHeight
                        ? DisplayStatus.MIN.getStatus() : DisplayStatus.MAX.getStatus();
                if (f.googleMap != null) {
                    handler.post(new MapCameraRestoreTask(this));
                }
            }
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
