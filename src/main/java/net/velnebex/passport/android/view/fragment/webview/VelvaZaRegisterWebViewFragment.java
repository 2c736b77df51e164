/*
 * Shows a store registration web page under the activity's shared header, with the header's back
 * button wired to this fragment. onCreateView reads a boolean from the arguments. When that
 * boolean is true, it sets the hosting activity's result to RESULT_OK. The start page joins the
 * app relative path with the store path and its register path, and it is null when no context is
 * attached.
 */
package net.velnebex.passport.android.view.fragment.webview;

import app.ui.ClickHandler;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.url.UrlBuilder;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.WebFragment;

public class VelvaZaRegisterWebViewFragment extends WebFragment {

    /**
     * A boxed Boolean that starts false and is changed only in onCreateView.
     */
    public Boolean payVelvaZaRegisterFlag = false;

    @Override
    public final void loadData() {
        // A GONE header is made visible before the header is reset, the back button is shown and
        // the header is refreshed.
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

        Bundle args = getArguments();
        if (args != null) {
            // The key is spelled "payVelvaZaRegisterFlg". getBoolean returns false when the key
            // is absent.
            payVelvaZaRegisterFlag = args.getBoolean("payVelvaZaRegisterFlg");
        }
        // Both the listener and the result need a hosting activity, so neither is set when the
        // fragment is detached.
        if (getActivity() != null) {
            getActivity().findViewById(R.id.header_back_button).setOnClickListener(
                    new ClickHandler(this, 20));
            if (payVelvaZaRegisterFlag) {
                // The result is set when the view is created, before any page has loaded.
                getActivity().setResult(Activity.RESULT_OK);
            }
        }

        return view;
    }


    @Override
    public final String getStartUrl() {
        // Returns null instead of failing when the fragment has no context.
        if (getContext() != null) {
            return UrlBuilder.buildUrl(
                    getContext().getString(R.string.relative_path_app),
                    getContext().getString(R.string.proxy_net_store) + getContext().getString(R.string.proxy_net_store_register),
                    true);
        } else return null;
    }
}
