/*
 * Shows a prepaid management web page under the activity's shared header, with the header's back
 * button wired to this fragment. The start page is built from the secure domain and the prepaid
 * management path string resources.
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

public class PrepaidManagementWebViewFragment extends WebFragment {

    @Override
    public final void loadData() {
        // Brings back a GONE header before the header is reset, the back button is shown and the
        // header is refreshed. An INVISIBLE header stays as it is.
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
        // The button belongs to the activity, so this call replaces any earlier screen's listener
        // on it.
        getActivity().findViewById(R.id.header_back_button).setOnClickListener(
                new ClickHandler(this, 22));
        return view;
    }

    @Override
    public final String getStartUrl() {

        // Uses the secure domain as the base with the prepaid management path.
        return UrlBuilder.buildUrl(
                getContext().getString(R.string.url_domain_secure),
                getContext().getString(R.string.proxy_prepaidmanagement),
                true);
    }

}
