/*
 * Abstract click listener that disables the clicked view, keeps it in pressedView and posts a
 * DispatchRunnable (kind 2) to run one second later.
 */
package app.barcode;

import android.os.Handler;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public View pressedView;

    @Override
    public void onClick(View v) {
        pressedView = v;
        pressedView.setEnabled(false);
        new Handler().postDelayed(new DispatchRunnable(this, 2), 1000);
    }
}
