/*
 * Counts down a barcode's lifetime in one-second ticks and acts only when the count ends, since
 * the ticks do nothing. The constructor used fixes the mode, and onFinish casts the stored
 * fragment by that mode.
 */
package timer;

import android.os.CountDownTimer;

import net.velnebex.passport.android.view.fragment.veldaVel.PrepaidChargeFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentFragment;

/**
 * Runs until a shown barcode expires. The prepaid charge barcode then closes its screen; the
 * payment barcode (mode 2) is issued again.
 */
public final class ExpiryCountDownTimer extends CountDownTimer {

    public final int mode;
    public final Object fragment;

    /**
     * This constructor always sets mode 1, so onFinish closes a prepaid charge screen.
     */
    public ExpiryCountDownTimer(PrepaidChargeFragment fragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.mode = 1;
        this.fragment = fragment;
    }

    public ExpiryCountDownTimer(PaymentFragment fragment, long millisInFuture, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Mode 2 starts settlement again on the payment fragment; every other mode closes a
        // prepaid charge screen.
        if (mode == 2) {
            PaymentFragment.startSettlement((PaymentFragment) fragment);
        } else {
            ((PrepaidChargeFragment) fragment).closeWithResult();
        }
    }
}
