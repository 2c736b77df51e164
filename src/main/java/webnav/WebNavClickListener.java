package webnav;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.fragment.common.WebFragment;
import net.velnebex.passport.android.fragment.other.LoginFragment;
import net.velnebex.passport.android.fragment.web.CartWebFragment;

/**
 * Header buttons of a web page screen (cart, general web page or login page): kind 0 is the close button,
 * which closes the screen; kind 1 the back button, which goes back in the page while it can.
 */
public final class WebNavClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final int kind;

    public WebNavClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() == null) {
            return;
        }
        WebView webView = fragment instanceof CartWebFragment ? ((CartWebFragment) fragment).webView
                : fragment instanceof WebFragment ? ((WebFragment) fragment).webView
                : fragment instanceof LoginFragment ? ((LoginFragment) fragment).webview : null;
        if (kind == 1 && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            fragment.getActivity().finish();
        }
    }
}
