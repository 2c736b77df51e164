/*
 * Dispatches clicks on the My Page menu by the mode chosen at construction. Mode 1 reports a click
 * result to the calling activity and closes it, and mode 0 opens card payment management. Any
 * other mode sends the user either to an external mail page or to the user settings screen,
 * depending on the account. Each path fills a ContextData with one page value and sends it through
 * AdobeAnalyticsTracker. Web pages are tried in an external browser first, with an in-app web view
 * used when that fails.
 */
package app.listeners;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import android.content.Intent;
import android.view.View;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.hamburger.MyPageFragment;
import net.velnebex.passport.android.view.fragment.hamburger.UserSettingsFragment;
import net.velnebex.passport.android.view.fragment.webview.CreditCardManagementWebViewFragment;

import app.url.UrlBuilder;

/**
 * fragment上のリスナーまとめクラス
 */
public final class MyPageClickListener implements View.OnClickListener {
    public final int mode;
    public final MyPageFragment fragment;

    public MyPageClickListener(MyPageFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Tracking runs before finish(). The result code comes from
            // MainActivity.MenuResult.CLICK with an empty intent, so the caller gets no extra
            // data.
            case 1: {
                final ContextData contextData = new ContextData();
                contextData.setVariable19(this.fragment.getString(R.string.analytics_page_muji_card_info_list));
                AdobeAnalyticsTracker.create(this.fragment.getContext())
                        .trackAction(this.fragment.getString(R.string.analytics_action_click), contextData);
                final Intent intent = new Intent();
                this.fragment.getActivity().setResult(MainActivity.MenuResult.CLICK.getResult(), intent);
                this.fragment.getActivity().finish();
            }
            break;
            case 0: {
                final ContextData contextData = new ContextData();
                contextData.setVariable19(this.fragment.getString(R.string.analytics_page_muji_card_payment_management));
                AdobeAnalyticsTracker.create(this.fragment.getContext())
                        .trackAction(this.fragment.getString(R.string.analytics_action_click), contextData);
                // The management URL joins the secure domain with the card management path; the
                // true flag is passed to UrlBuilder unchanged.
                String manageCardWebURL = UrlBuilder.buildUrl(
                        this.fragment.getContext().getString(R.string.url_domain_secure),
                        this.fragment.getContext().getString(R.string.uri_path_creditcard_management),
                        true
                );
                // The in-app ModalActivity opens only when openBrowser returns false. The
                // fragmentClass extra tells it which fragment to host.
                if (!PassportUtils.openBrowser(this.fragment.getActivity(), manageCardWebURL)) {
                    final Intent intent = new Intent(this.fragment.getActivity(), ModalActivity.class);
                    intent.putExtra("fragmentClass", CreditCardManagementWebViewFragment.class);
                    this.fragment.startActivity(intent);
                }
            }
            break;
            default: {
                final ContextData contextData = new ContextData();
                final MyPageFragment fragment = this.fragment;
                final Account account = fragment.account;
                // A null account is treated like a non-web member and goes to user settings.
                if (account != null) {
                    if (account.isWebMember()) {
                        contextData.setVariable19(fragment.getString(R.string.analytics_page_mujiemail));
                        String mailTimaPaqURL = UrlBuilder.buildUrl(
                                fragment.getContext().getString(R.string.url_domain),
                                fragment.getContext().getString(R.string.uri_path_tima_paq),
                                true
                        );
                        // The fixed parameter string is appended as raw text after the URL is
                        // built, so it always follows whatever UrlBuilder produced.
                        mailTimaPaqURL += MujiApplication.instance.getString(R.string.tima_paq_param);
                        if (!PassportUtils.openBrowser(this.fragment.getActivity(), mailTimaPaqURL)) {
                            // When the browser cannot be opened, WebViewActivity shows the same
                            // URL, with its two extra arguments left null.
                            this.fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(
                                    this.fragment.getContext(),
                                    mailTimaPaqURL, null, null
                            ));
                        }
                    } else {
                        contextData.setVariable19(fragment.getString(R.string.analytics_page_myaccount_usersettings));
                        fragment.replaceWithDrawerLocked(new UserSettingsFragment());
                    }
                } else {
                    contextData.setVariable19(fragment.getString(R.string.analytics_page_myaccount_usersettings));
                    fragment.replaceWithDrawerLocked(new UserSettingsFragment());
                }
                // Here tracking runs after navigation, unlike the other modes, because the page
                // value is only known once a branch is chosen. The same ContextData is sent
                // whichever branch ran.
                AdobeAnalyticsTracker.create(this.fragment.getContext())
                        .trackAction(this.fragment.getString(R.string.analytics_action_click), contextData);
            }
            break;
        }
    }
}
