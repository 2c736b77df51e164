/*
 * Handles back-key events for four fragment kinds selected by mode. It casts the stored fragment
 * to the type that mode expects, so a mismatched pair throws ClassCastException on the first key
 * event. Returning true consumes the event, and false lets normal back handling continue.
 */
package app.membership.navigation;

import android.view.KeyEvent;
import android.view.View;

import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.other.LoginFragment;
import net.velnebex.passport.android.fragment.web.GeneralWebFragment;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;
import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchMapFragment;

public final class BackKeyListener implements View.OnKeyListener {
    public final int mode;
    public final MujiBaseFragment fragment;

    public BackKeyListener(MujiBaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                // Keycode 4 is KEYCODE_BACK and action 0 is ACTION_DOWN. The membership card
                // reacts on press, flags the back press and posts its brightness reset task, yet
                // still returns false.
                if (keyCode == 4 && keyEvent.getAction() == 0) {
                    ((MembershipCardFragment) this.fragment).setBackPressed(true);
                    ((MembershipCardFragment) this.fragment).handler.post(((MembershipCardFragment) this.fragment).brightnessResetTask);
                    break;
                }
                break;
            case 1:
                // The other modes act only on ACTION_UP (1). Here the event is consumed only when
                // hideShopDetail returns true.
                if (keyCode == 4 && keyEvent.getAction() == 1) {
                    return ShopSearchMapFragment.hideShopDetail((ShopSearchMapFragment) this.fragment);
                }
                break;
            case 2:
                // Web modes consume the back key only when the web view exists and can go back.
                // Otherwise false lets the fragment itself be left.
                if (((LoginFragment) this.fragment).webview != null && keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1 && ((LoginFragment) this.fragment).webview.canGoBack()) {
                    ((LoginFragment) this.fragment).webview.goBack();
                    return true;
                }
                break;
            default:
                if (((GeneralWebFragment) this.fragment).webView != null && keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1 && ((GeneralWebFragment) this.fragment).webView.canGoBack()) {
                    ((GeneralWebFragment) this.fragment).webView.goBack();
                    return true;
                }
                break;
        }
        return false;
    }
}
