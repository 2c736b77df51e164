package app.core.base.common.menu.listener;

import android.view.View;

import app.barcode.DebouncedClickListener;
import app.handler3.AdobeAnalyticsTracker;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.SideMenuFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

/**
 * Side menu entry that opens a web page: the tap is tracked under the entry's action name, then
 * the URL opens in the browser or the app's web screen.
 */
public final class LinkClickListener extends DebouncedClickListener {
    public final SideMenuFragment fragment;
    public final String action;
    public final String url;

    public LinkClickListener(SideMenuFragment fragment, String action, String url) {
        this.fragment = fragment;
        this.action = action;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        ContextData contextData = new ContextData();
        contextData.setVariable19(action);
        AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), contextData);
        SideMenuFragment.openWebUrl(fragment, url);
    }
}
