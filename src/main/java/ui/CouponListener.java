package ui;

import app.barcode.ItemNavigationCallback;

import android.view.View;

import java.util.ArrayList;

import app.api.SyncCallback;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.fragment.other.CouponFragment;
import net.velnebex.passport.android.model.Gift;

/**
 * Coupon list callback: receives the gift list loaded for the coupon screen, and opens the detail
 * page of a tapped coupon (the row view carries its Gift as tag).
 */
public final class CouponListener implements SyncCallback, View.OnClickListener, ItemNavigationCallback {

    public final CouponFragment fragment;

    public CouponListener(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        setLoadingVisible(false);
    }

    @Override
    public void onSuccess2(ArrayList list) {
        setLoadingVisible(false);
        CouponFragment.populateGifts(fragment, list != null ? list : new ArrayList());
    }

    @Override
    public void onFinish2() {
        setLoadingVisible(false);
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Gift && fragment.getContext() != null) {
            Gift gift = (Gift) tag;
            fragment.navigateToItem(gift.getGiftDetailUrl(), gift.getGiftName(), null);
        }
    }

    /** A tapped coupon of the gift list (SearchAndGiftAdapter): (detail url, gift name, detail url). */
    @Override
    public void onValues(String url, String title, String shareUrl) {
        if (url != null && fragment.getContext() != null) {
            fragment.navigateToItem(url, title, null);
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (fragment.getActivity() instanceof ModalActivity) {
            ((ModalActivity) fragment.getActivity()).setLoadingVisible(visible);
        }
    }
}
