/*
 * Opens the campaign web page when the tutorial view model emits a campaign URL, then plays a
 * slide-up transition and logs a banner-tap analytics event. It is a one-argument Kotlin function
 * that holds its fragment, and the generic invoke passes the argument on as a String and returns
 * Unit.
 */
package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.R;

import android.app.Activity;

import analytics.AnalyticsTracker;
import app.logging.screen.TutorialBannerTap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jp.caldato.sdk.android.model.dto.WebViewActivityInput;
import jp.caldato.sdk.android.ui.WebViewActivity;
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar;

public final class CampaignEventHandler extends Lambda implements Function1 {
    public final TutorialFragment fragment;

    public CampaignEventHandler(TutorialFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void invoke(String url) {
        WebViewActivity.Companion.start(fragment.getActivity(),
                new WebViewActivityInput(
                        fragment.getString(R.string.coin_plus_campaign_title),
                        url,
                        CommonToolbar.NavigateOperation.Close.INSTANCE,
                        false
                )
        );
        // The transition override comes after the activity start so that it applies to that
        // launch, and it is skipped when the fragment is no longer attached.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(R.anim.coin_plus_slide_from_bottom, android.R.anim.fade_out);
        }
        AnalyticsTracker.instance.logEvent(TutorialBannerTap.INSTANCE);
    }

    @Override
    public Object invoke(Object url) {
        // Any argument that is not a String fails here with a ClassCastException.
        invoke((String) url);
        return Unit.INSTANCE;
    }
}
