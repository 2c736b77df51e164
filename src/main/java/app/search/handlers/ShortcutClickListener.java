/*
 * Handles taps on two shortcut buttons of the search screen. Mode 0 and any other value run the
 * same steps with a different label and a different fixed section code. A tap records a menu-tap
 * action, builds the section URL, adds the shortcut's app code to the same analytics data, tracks
 * again with the activity and a name ending in the lowercased code, and opens the URL. Without a
 * context or activity, only the base onClick runs.
 */
package app.search.handlers;

import android.view.View;

import app.barcode.DebouncedClickListener;
import app.handler3.AdobeAnalyticsTracker;
import app.url.UrlBuilder;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.search.Shortcuts;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;

public final class ShortcutClickListener extends DebouncedClickListener {
    public final int mode;
    public final SearchFragment fragment;
    /**
     * Supplies only the app code recorded as prop8, and it is read when a tap happens, not at
     * construction.
     */
    public final Shortcuts shortcuts;

    public ShortcutClickListener(SearchFragment fragment, Shortcuts shortcuts, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.shortcuts = shortcuts;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                super.onClick(view);
                SearchFragment fragment = this.fragment;
                if (fragment.getContext() != null && fragment.getActivity() != null) {
                    ContextData data = new ContextData();
                    data.setVariable19(fragment.getString(R.string.adobe_search_button_format, fragment.getString(R.string.search_shortcut_sale_label)));
                    AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), data);
                    String path = fragment.getString(R.string.path_item_section, "X00001");
                    String url = UrlBuilder.build(fragment.getContext().getString(R.string.url_domain), path, true);
                    // The same ContextData object goes to both tracking calls, so the second call
                    // receives the variable19 set above together with this prop8.
                    data.setProp8(fragment.getString(R.string.adobe_search_shortcut_format, shortcuts.getAppCode()));
                    AdobeAnalyticsTracker.create(fragment.getContext())
                            .trackWithActivity(fragment.getActivity(), "mujicom:jp:ja:store:cmdty:section:" + "X00001".toLowerCase(), data);
                    fragment.navigateToItem(url, null, null);
                }
                return;
            }
            default: {
                super.onClick(view);
                SearchFragment fragment = this.fragment;
                if (fragment.getContext() != null && fragment.getActivity() != null) {
                    ContextData data = new ContextData();
                    data.setVariable19(fragment.getString(R.string.adobe_search_button_format, fragment.getString(R.string.search_shortcut_new_label)));
                    AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), data);
                    String path = fragment.getString(R.string.path_item_section, "T00020");
                    String url = UrlBuilder.build(fragment.getContext().getString(R.string.url_domain), path, true);
                    data.setProp8(fragment.getString(R.string.adobe_search_shortcut_format, shortcuts.getAppCode()));
                    AdobeAnalyticsTracker.create(fragment.getContext())
                            .trackWithActivity(fragment.getActivity(), "mujicom:jp:ja:store:cmdty:section:" + "T00020".toLowerCase(), data);
                    fragment.navigateToItem(url, null, null);
                }
                return;
            }
        }
    }
}
