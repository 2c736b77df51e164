/*
 * Click handler whose action picks one MainActivity navigation step: pop the back stack, finish,
 * show the version-up dialog, open the drawer, hide the header, or a back step that takes a
 * WebView into account. Any action outside 0 to 5 pops the nav host's controller.
 */
package net.velnebex.passport.android;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import links.UrlTypeResolver;
import net.velnebex.passport.android.fragment.common.WebFragment;
import net.velnebex.passport.android.view.helper.CustomNavHostFragment;

public final class MainNavClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainNavClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.navController.popBackStack();
                break;
            case 1:
                this.activity.finish();
                break;
            case 2:
                this.activity.showVersionUpDialog();
                break;
            case 3:
                // 3 is Gravity.LEFT, so the drawer opens from the left edge.
                this.activity.drawerLayout.openDrawer(3);
                break;
            case 4:
                this.activity.headerLayout.setVisibility(View.GONE);
                this.activity.isResumed = true;
                break;
            case 5:
                // When focus is not on a WebView, this is an ordinary onBackPressed.
                if (this.activity.getCurrentFocus() instanceof WebView) {
                    Fragment currentFrag = this.activity.getSupportFragmentManager().getFragments().get(0);
                    WebView webView = (WebView) this.activity.getCurrentFocus();
                    // The focused WebView is the fallback; the first WebFragment among the child
                    // fragments of the first top-level fragment supplies the web view to check
                    // instead.
                    for (Fragment f : currentFrag.getChildFragmentManager().getFragments()) {
                        if (f instanceof WebFragment) {
                            webView = ((WebFragment) f).webView;
                            break;
                        }
                    }
                    // Only leave the screen when the web view has no previous page
                    if (TextUtils.isEmpty(UrlTypeResolver.getPreviousUrl(webView))) {
                        // This branch and the default find the nav host by R.id.nav_host_fragment
                        // and pop its controller, not the activity's navController that action 0
                        // uses.
                        CustomNavHostFragment host = (CustomNavHostFragment) this.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                        host.getNavController().popBackStack();
                    }
                } else {
                    this.activity.onBackPressed();
                }
                break;
            default:
                CustomNavHostFragment host = (CustomNavHostFragment) this.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

                host.getNavController().popBackStack();
                break;
        }
    }
}
