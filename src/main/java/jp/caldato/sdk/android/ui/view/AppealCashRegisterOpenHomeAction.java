/*
 * Restarts the flow at SplashActivity with HomeArgs and closes the host activity when the observed
 * event fires; the Boolean value itself is ignored.
 */
package jp.caldato.sdk.android.ui.view;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import analytics.AnalyticsTracker;
import app.logging.screen.AppealCashRegisterDepositTap;

import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.SplashActivity;

public final class AppealCashRegisterOpenHomeAction extends Lambda implements Function1 {
    public final AppealCashRegisterChargeFragment fragment;

    public AppealCashRegisterOpenHomeAction(AppealCashRegisterChargeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
        Activity activity = fragment.getActivity();
        // If the fragment is detached, nothing runs, including the analytics log. Otherwise the
        // splash intent is started before this activity finishes, and the deposit tap is logged
        // only on this path, between the two.
        if (activity != null) {
            SplashActivity.Companion companion = SplashActivity.Companion;
            activity.startActivity(companion.createIntent(activity, new HomeArgs(false, true)));
            AnalyticsTracker.instance.logEvent(AppealCashRegisterDepositTap.INSTANCE);
            activity.finish();
        }
    }
}
