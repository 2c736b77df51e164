/*
 * Handles the two buttons of the net store restore screen. Mode 0 shows a dialog offering to open
 * the member page URL in a browser. Any other mode logs in with the typed mail address and
 * password through a fresh SnsLoginRequest, whose results go to the fragment's firstStepListener.
 */
package app.listeners;

import android.view.View;

import app.api.SnsLoginRequest;
import app.net2.RequestParams;
import request.RequestFactory;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.view.fragment.hamburger.RestoreSettingVelvaZaFragment;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

public final class RestoreSettingClickListener implements View.OnClickListener {
    /**
     * 0 is the member page link, and anything else is the restore submit.
     */
    public final int mode;
    public final RestoreSettingVelvaZaFragment fragment;

    public RestoreSettingClickListener(RestoreSettingVelvaZaFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch(this.mode) {
            case 0: {
                // The dialog's first argument is null; only the URL built from the secure domain
                // and the member path is supplied.
                OpenBrowserDialogFragment.newInstance(
                        null,
                        UrlBuilder.buildUrl(
                                MujiApplication.instance.getString(R.string.url_domain_secure),
                                MujiApplication.instance.getString(R.string.uri_path_member),
                                true
                        )
                ).showDialog(this.fragment.getFragmentManager());
                return;
            }

            default: {
                RestoreSettingVelvaZaFragment.hideKeyboard(this.fragment);
                // The button is disabled and loading is shown before the fields are read, so the
                // submit cannot be triggered again while the request is built.
                this.fragment.restoreButton.setEnabled(false);
                this.fragment.setLoading(true);
                CustomEditText idCustomEditText = (CustomEditText) this.fragment.rootView.findViewById(R.id.restore_net_store_id_input);
                CustomEditText passwordCustomEditText = (CustomEditText) this.fragment.rootView.findViewById(R.id.restore_net_store_password_input);
                // A new SnsLoginRequest replaces fragment.velvaZaClient on every submit, and its
                // context feeds RequestFactory.init.
                this.fragment.velvaZaClient = new SnsLoginRequest(this.fragment.getActivity(), 2);
                SnsLoginRequest snsClient = this.fragment.velvaZaClient;
                RestoreVelvaZaCallback callback = this.fragment.firstStepListener;
                // Both fields are sent as typed, empty strings included; the text is read once
                // here and not kept on the fragment.
                String idText = idCustomEditText.getText().toString();
                String pwdText = passwordCustomEditText.getText().toString();
                RequestFactory.init(snsClient.context);
                RequestParams params = RequestFactory.newParams();
                params.put("ecMailAddress", idText);
                params.put("ecPassword", pwdText);
                // The client's login title is the request's first argument, and the fragment's
                // first-step callback receives the response.
                snsClient.request(snsClient.getLoginTitle(), callback, params, false);
                // The button state is re-evaluated right after sending.
                RestoreSettingVelvaZaFragment.updateRestoreButton(this.fragment);
                return;
            }
        }
    }
}
