/*
 * Generic web page fragment whose start URL comes from the "url" argument, with loading left to
 * WebFragment. onCreate reads the URL, and getStartUrl returns it to the base. onCreateView keeps
 * the base view, stores its WebView in the inherited field and attaches a key listener with code
 * 3. It also sets the activity header's close and back buttons to navigation listeners with codes
 * 0 and 1.
 */
package net.velnebex.passport.android.fragment.web;

import app.membership.navigation.BackKeyListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import webnav.WebNavClickListener;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;

public class GeneralWebFragment extends WebFragment {

    public String startUrl;

    @Override
    public final void loadData() {
        hideHeaderViews();
        showBackButton();
        updateHeader();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments must be non-null here. A missing "url" key leaves startUrl null, and
        // getStartUrl then returns null.
        startUrl = getArguments().getString("url");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        WebView webView = (WebView) onCreateView.findViewById(R.id.web_view);
        // Stores the base layout's WebView in the inherited field, since the listeners wired below
        // are constructed from this fragment.
        this.webView = webView;
        webView.setOnKeyListener(new BackKeyListener(this, 3));
        getActivity().findViewById(R.id.header_close_button).setOnClickListener(new WebNavClickListener(this, 0));
        getActivity().findViewById(R.id.header_back_button).setOnClickListener(new WebNavClickListener(this, 1));
        return onCreateView;
    }

    @Override
    public final String getStartUrl() {
        return startUrl;
    }
}
