/*
 * Handles the mail restore screen's buttons: mode 0 submits the address and its confirmation as a
 * MAIL restore request, and any other mode offers to open the restore-mail help page in a browser.
 */
package app.login.ui;

import android.view.View;

import app.api.ApiRequests;
import app.callback2.MultiCallback;

import app.url.UrlBuilder;

import app.restore.RestoreType;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.fragment.other.RestoreMailFragment;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

public final class RestoreMailClickListener implements View.OnClickListener {
    public final int mode;
    public final RestoreMailFragment fragment;

    public RestoreMailClickListener(RestoreMailFragment restoreMailFragment, int i) {
        this.mode = i;
        this.fragment = restoreMailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                RestoreMailFragment restoreMailFragment = fragment;
                // The keyboard is hidden, submit is disabled and the activity view is shown before
                // the request. The result comes back through MultiCallback 21 bound to this
                // listener, while updateSubmitState runs immediately.
                RestoreMailFragment.hideKeyboard(restoreMailFragment);
                restoreMailFragment.submitButton.setEnabled(false);
                RestoreMailFragment.setActivityViewVisible(restoreMailFragment, true);
                CustomEditText customEditText = (CustomEditText) restoreMailFragment.rootView.findViewById(R.id.fragment_passreminder_address);
                CustomEditText customEditText2 = (CustomEditText) restoreMailFragment.rootView.findViewById(R.id.fragment_passreminder_address_confirm);
                restoreMailFragment.presenter = new ApiRequests(restoreMailFragment.getActivity());
                // Both fields are sent as typed; whether they match is not checked here.
                restoreMailFragment.presenter.changeBarcode(RestoreType.MAIL, customEditText.getText().toString(), customEditText2.getText().toString(), new MultiCallback(this, 21));
                RestoreMailFragment.updateSubmitState(restoreMailFragment);
                return;
            }
            default:
                // The help URL is built through UrlBuilder from domain_name and
                // hyperlink_restore_mail_error, and the dialog lets the user choose whether to
                // open it.
                OpenBrowserDialogFragment.newInstance(null, UrlBuilder.buildUrl(MujiApplication.appContext.getString(R.string.domain_name), MujiApplication.appContext.getString(R.string.hyperlink_restore_mail_error), true)).show(fragment.getFragmentManager());
                return;
        }
    }
}
