/*
 * Handles taps on SupportFragment's menu rows, with kind choosing which row an instance serves.
 * Every branch first records an Adobe Analytics action under the more-menu category, setting the
 * row's label as variable 19 of the context data. Link rows then get a URL and try
 * PassportUtils.openBrowser. Only when that returns false do they open the same URL in
 * WebViewActivity. The version row instead replaces the screen with VersionFragment with the
 * drawer locked.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.log.DebugLog;
import app.url.UrlBuilder;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.other.VersionFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.hamburger.SupportFragment;

public final class SupportClickListener implements View.OnClickListener {
    /**
     * 0 is trading law, 1 version info, 2 open source list, 3 support site, 4 privacy statement
     * and 5 EULA; any other value opens terms of service.
     */
    public final int kind;
    public final SupportFragment fragment;

    public SupportClickListener(SupportFragment supportFragment, int kind) {
        this.kind = kind;
        this.fragment = supportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        // Held as a plain Fragment; only the version branch casts it back to SupportFragment to
        // reach replaceWithDrawerLocked.
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                ContextData contextData = new ContextData();
                contextData.setVariable19(fragment.getString(R.string.more_menu_trading_law));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_category_more), contextData);
                // The trading law URL combines the app company site base with its path, the same
                // base the terms branch uses.
                String tradingLawUrl = UrlBuilder.build(fragment.getString(R.string.url_to_app_company_site), fragment.getString(R.string.url_site_trading_law_path), false);
                // True means the browser took the URL and nothing more happens; false falls
                // through to the in-app web view.
                if (PassportUtils.openBrowser(fragment.getActivity(), tradingLawUrl)) {
                    return;
                }
                DebugLog.log();
                // The web view fallback opens the same URL and passes null for the two remaining
                // arguments.
                fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), tradingLawUrl, null, null));
                return;
            case 1:
                ContextData contextData2 = new ContextData();
                contextData2.setVariable19(fragment.getString(R.string.more_menu_app_version_info));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_category_more), contextData2);
                ((SupportFragment) fragment).replaceWithDrawerLocked(new VersionFragment());
                return;
            case 2:
                ContextData contextData3 = new ContextData();
                contextData3.setVariable19(fragment.getString(R.string.more_menu_open_source_list));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_category_more), contextData3);
                // Unlike the other branches, the strings are read through the context rather than
                // the fragment, and the base is the app site.
                String openSourceUrl = UrlBuilder.build(fragment.getContext().getString(R.string.url_to_app_site), fragment.getContext().getString(R.string.url_site_open_source_list_path), false);
                if (PassportUtils.openBrowser(fragment.getActivity(), openSourceUrl)) {
                    return;
                }
                DebugLog.log();
                fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), openSourceUrl, null, null));
                return;
            case 3:
                ContextData contextData4 = new ContextData();
                contextData4.setVariable19(fragment.getString(R.string.more_menu_support_menu));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_category_more), contextData4);
                // The support URL is used as stored, read from the application instance, not built
                // from a base and a path.
                String string = MujiApplication.instance.getString(R.string.url_to_support_site);
                if (PassportUtils.openBrowser(fragment.getActivity(), string)) {
                    return;
                }
                DebugLog.log();
                fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), string, null, null));
                return;
            case 4:
                ContextData contextData5 = new ContextData();
                contextData5.setVariable19(fragment.getString(R.string.more_menu_privacy_statement));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_category_more), contextData5);
                // Privacy and EULA share the velvaza site base and differ only in path.
                String privacyUrl = UrlBuilder.build(fragment.getString(R.string.url_to_velvaza_site), fragment.getString(R.string.url_site_privacy_policy_path), false);
                if (PassportUtils.openBrowser(fragment.getActivity(), privacyUrl)) {
                    return;
                }
                DebugLog.log();
                fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), privacyUrl, null, null));
                return;
            case 5:
                ContextData contextData6 = new ContextData();
                contextData6.setVariable19(fragment.getString(R.string.more_menu_eula));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_category_more), contextData6);
                String eulaUrl = UrlBuilder.build(fragment.getString(R.string.url_to_velvaza_site), fragment.getString(R.string.url_site_eula_path), false);
                if (PassportUtils.openBrowser(fragment.getActivity(), eulaUrl)) {
                    return;
                }
                DebugLog.log();
                fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), eulaUrl, null, null));
                return;
            // Any kind outside 0 to 5 lands here, so an unexpected value opens the terms page
            // rather than doing nothing.
            default:
                ContextData contextData7 = new ContextData();
                contextData7.setVariable19(fragment.getString(R.string.more_menu_terms_of_service));
                AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_category_more), contextData7);
                // Terms uses the app company site base, like the trading law branch.
                String termsUrl = UrlBuilder.build(fragment.getString(R.string.url_to_app_company_site), fragment.getString(R.string.url_site_terms_path), false);
                if (PassportUtils.openBrowser(fragment.getActivity(), termsUrl)) {
                    return;
                }
                DebugLog.log();
                fragment.getContext().startActivity(WebViewActivity.createWebViewIntent(fragment.getContext(), termsUrl, null, null));
                return;
        }
    }
}
