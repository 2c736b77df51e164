package scroll;

import android.view.View;

import app.handler3.PassportUtils;
import net.velnebex.passport.android.fragment.common.WebFragment;

/**
 * Scrolling of a web page screen: the page scrolls inside its web view, not through the bottom
 * bar's scroll behaviour, so each scroll brings the bar back into view.
 */
public final class BottomBarScrollListener implements View.OnScrollChangeListener {

    public final WebFragment fragment;

    public BottomBarScrollListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PassportUtils.animateBottomBar(fragment.getActivity());
    }
}
