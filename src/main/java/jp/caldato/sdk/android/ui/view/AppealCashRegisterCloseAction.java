/*
 * Closes the host activity when the observed event fires; the delivered Boolean is ignored.
 */
package jp.caldato.sdk.android.ui.view;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppealCashRegisterCloseAction extends Lambda implements Function1 {
    public final AppealCashRegisterChargeFragment fragment;

    public AppealCashRegisterCloseAction(AppealCashRegisterChargeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException
        // on unboxing.
        invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
        Activity activity = fragment.getActivity();
        // If the fragment is detached, nothing happens.
        if (activity != null) {
            activity.finish();
        }
    }
}
