package scanning;

import android.app.Activity;

import com.google.zxing.Result;

import app.barcode.ScanCallback;
import net.velnebex.passport.android.fragment.search.product.ScanBarcodeFragment;
import net.velnebex.passport.android.view.activity.WebViewActivity;

/**
 * Takes the first barcode the camera preview decodes: the product with that JAN code is opened
 * and the scan screen closes.
 */
public final class BarcodeScanListener extends ScanCallback {
    public final ScanBarcodeFragment fragment;

    public BarcodeScanListener(ScanBarcodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Result result) {
        Activity activity = fragment.getActivity();
        if (activity == null || result == null) {
            return;
        }
        activity.startActivity(WebViewActivity.createMultipleChoiceProductIntent(activity, result.getText(), null, null));
        activity.finish();
    }
}
