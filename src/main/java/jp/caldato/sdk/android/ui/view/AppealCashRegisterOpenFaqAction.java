/*
 * Opens a fixed FAQ page in WebViewActivity and closes the host activity when the observed event
 * fires, whatever the Boolean value.
 */
package jp.caldato.sdk.android.ui.view;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jp.caldato.sdk.android.R;

import jp.caldato.sdk.android.model.dto.WebViewActivityInput;
import jp.caldato.sdk.android.ui.WebViewActivity;

public final class AppealCashRegisterOpenFaqAction extends Lambda implements Function1 {
    public final AppealCashRegisterChargeFragment fragment;

    public AppealCashRegisterOpenFaqAction(AppealCashRegisterChargeFragment fragment) {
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
        // If the fragment is detached, nothing runs. The web view is started before finish so the
        // new screen is already requested. overridePendingTransition must come after both calls,
        // because it applies to the transition they just triggered.
        if (activity != null) {
            WebViewActivity.Companion.start(fragment.getActivity(),
                    new WebViewActivityInput("", "https://faq.example/hc/ja/articles/14621071589785"));
            activity.finish();
            // Push animation: the next screen slides in from the right.
            activity.overridePendingTransition(R.anim.coin_plus_slide_from_right, R.anim.coin_plus_slide_to_left);
        }
    }
}
