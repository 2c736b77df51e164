package jp.caldato.sdk.android.ui.view;

import android.app.Activity;

import i.a.b.a.CaldaToAnimations;
import i.a.b.a.CaldaToStrings;
import i.a.b.a.b0.a.ScreenEvents;
import i.a.b.a.v.a.Analytics;

import j.Unit;
import j.r.b.Function1;
import j.r.c.Lambda;

import jp.caldato.sdk.android.model.dto.WebViewActivityInput;
import jp.caldato.sdk.android.ui.WebViewActivity;
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar;

/**
 * Opens the campaign URL in a web view with a close button, animates it in, then records an
 * analytics event.
 */
public final class CampaignEventHandler extends Lambda implements Function1 {
    public final TutorialFragment fragment;

    public CampaignEventHandler(TutorialFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void invoke(String url) {
        WebViewActivity.Companion.start(fragment.getActivity(),
                new WebViewActivityInput(
                        fragment.getString(CaldaToStrings.coin_plus_campaign_title),
                        url,
                        CommonToolbar.NavigateOperation.Close.INSTANCE,
                        false
                )
        );
        // getActivity() is null once the fragment is detached. In that case the transition is
        // skipped.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(CaldaToAnimations.coin_plus_slide_from_bottom, android.R.anim.fade_out);
        }
        Analytics.Holder.instance.track(ScreenEvents.DEFAULT);
    }

    @Override
    public Object invoke(Object url) {
        invoke((String) url);
        return Unit.INSTANCE;
    }
}
