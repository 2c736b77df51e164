/*
 * Shows the screen that ends an SMS authentication reset: it inflates the reset-complete layout,
 * hands reset_complete_button to a ClickHandler, sets the Pay header title and records the screen
 * view on every resume.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.sms;

import app.handler3.AdobeAnalyticsTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import navigation.FragmentBackHandler;

import ui.bankaccount.PrefsUtil;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

import app.ui.ClickHandler;

/**
 * SMS認証 認証情報リセット画面フラグメント
 */
public class SmsAuthenticationResetCompleteFragment extends MujiBaseFragment implements FragmentBackHandler {

    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sms_authentication_reset_complete, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        rootView.findViewById(R.id.reset_complete_button).setOnClickListener(new ClickHandler(this, 9));
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.pay_header));
    }

    @Override
    public final void onResume() {
        PrefsUtil.trackScreen(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.tracking_sms_auth_screen_name_reset_complete));
        super.onResume();
    }

    /**
     * Returns true in every case, and loadData shows no back button on this screen.
     */
    @Override
    public final boolean onBackPressed() {
        return true;
    }

    /**
     * Both codes are string resource ids used for tracking this screen.
     */
    @Override
    public final Integer getPrimaryCode() {
        return R.string.tracking_pay_screen_name_reset_complete;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.tracking_sms_auth_screen_name_reset_complete;
    }
}
