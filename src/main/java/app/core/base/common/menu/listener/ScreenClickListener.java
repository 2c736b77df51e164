package app.core.base.common.menu.listener;

import android.view.View;

import app.barcode.DebouncedClickListener;
import app.handler3.AdobeAnalyticsTracker;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.SideMenuFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

/**
 * Side menu entry that opens one of the app's screens in a modal: the tap is tracked under the
 * entry's action name, then the fragment class is shown.
 */
public final class ScreenClickListener extends DebouncedClickListener {
    public final SideMenuFragment fragment;
    public final String action;
    public final Class<?> fragmentClass;

    public ScreenClickListener(SideMenuFragment fragment, String action, Class<?> fragmentClass) {
        this.fragment = fragment;
        this.action = action;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        ContextData contextData = new ContextData();
        contextData.setVariable19(action);
        AdobeAnalyticsTracker.create(fragment.getContext()).trackAction(fragment.getString(R.string.action_menu_tap), contextData);
        SideMenuFragment.startModalFragment(fragment, fragmentClass);
    }
}
