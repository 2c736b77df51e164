/*
 * Shows a credit card management web page under the activity's shared header, with the header's
 * back button wired to this fragment. The start page is built from the secure domain and the
 * credit card path string resources.
 */
package net.velnebex.passport.android.view.fragment.webview;

import app.ui.ClickHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.url.UrlBuilder;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;

public class CreditCardManagementWebViewFragment extends WebFragment {

    @Override
    public final void loadData() {
        // Only a GONE header is made visible, and an INVISIBLE one is left as it is. After that
        // the header is reset, the back button is shown and the header is refreshed.
        if (View.GONE == getActivity().findViewById(R.id.header_layout).getVisibility()) {
            getActivity().findViewById(R.id.header_layout).setVisibility(View.VISIBLE);

        }
        hideHeaderViews();
        showBackButton();
        updateHeader();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The back button belongs to the activity layout, not to this fragment's view, so this
        // call replaces whatever listener the button had before.
        getActivity().findViewById(R.id.header_back_button).setOnClickListener(
                new ClickHandler(this, 18));
        return view;
    }

    @Override
    public final String getStartUrl() {

        // Uses the secure domain string as the base and the credit card register path as the rest
        // of the URL.
        return UrlBuilder.buildUrl(
                getContext().getString(R.string.url_domain_secure),
                getContext().getString(R.string.proxy_creditcard_register),
                true);
    }

}
