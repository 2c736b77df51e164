/*
 * Offers several ways to restore a member ID, with each button routed through
 * RestoreIdClickListener under indices 0 to 4, and the header close button under 5. When the
 * restoreLine argument is true, onActivityCreated starts the login activity right away with
 * request code 4. An OK result from it sends the returned user ID and a hashed password to
 * changeBarcode, and ListChoiceRequest mode 21 handles the reply. Other results hide the progress
 * view, and result 1 also shows a network error dialog. Dialog button 1, and result 410 on
 * requests 2, 5 or 6, both finish the host with result 410.
 */
package net.velnebex.passport.android.fragment.other;

import app.handler3.PassportUtils;
import app.handler3.TransitionSource;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import dialoglistener.DialogResultListener;

import app.login.ui.RestoreIdClickListener;

import net.velnebex.passport.android.LineLoginActivity;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.MainActivityState;

import app.restore.RestoreType;

import app.url.UrlBuilder;

import app.api.ApiRequests;

import request.ListChoiceRequest;

public class RestoreIDFragment extends MujiBaseFragment implements DialogResultListener {

    public View rootView = null;
    /**
     * Read in onCreate and reset to false when acted on, so the automatic start happens at most
     * once per instance.
     */
    public boolean restoreLine;
    /**
     * Copied from the arguments when present, otherwise left null.
     */
    public String transitionType;

    @Override
    public final Integer getPrimaryCode() {
        return R.string.member_auth;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.restore_id_screen_name;
    }

    /*
     * ON DIALOG BUTTON CLICK
     */
    @Override
    public final void onDialogResult(int which) {
        // Only button 1 leaves the screen; other buttons keep it open.
        if (which == 1) {
            // BACK TO MAIN SCREEN
            Activity activity = getActivity();
            MainActivityState state = MainActivity.selectedTab;
            // 410 tells the caller to return to the main screen.
            activity.setResult(410, new Intent());
            getActivity().finish();
        }
    }

    /*
     * LOAD DATA
     */
    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.restore_id_title));
        showBackButton();
    }

    /*
     * ON ACTIVITY CREATED
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (restoreLine) {

            // START RESTORE LINE WITHOUT BUTTON CLICK
            restoreLine = false;
            // The progress view stays visible until onActivityResult handles request 4.
            setProgressVisible(true);
            // Started through the activity, so the result reaches this fragment's onActivityResult
            // only if the activity passes it on.
            getActivity().startActivityForResult(new Intent(getActivity(), LineLoginActivity.class), 4);
        }
    }

    /*
     * ON ACTIVITY RESULT
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4) {

            // AFTER LOGIN LINE
            if (resultCode == Activity.RESULT_OK) {

                ApiRequests apiClient = new ApiRequests(getActivity());

                // data must be non-null on RESULT_OK, because getStringExtra is called on it
                // directly.
                String userID = data.getStringExtra("userId");
                String displayName = data.getStringExtra("mid");
                // The password is the MD5 hex of a fixed prefix joined with the user ID, so the
                // same ID always yields the same value.
                String password = PassportUtils.md5Hex("SALT_PLACEHOLDER" + userID);
                // displayName is handed to the reply callback, which runs in mode 21.
                ListChoiceRequest callback = new ListChoiceRequest(this, apiClient, displayName, 21, false);

                apiClient.changeBarcode(RestoreType.LINE, userID, password, callback);

            } else if (resultCode == 1) {

                // NETWORK ERROR
                String errTitle = getString(R.string.network_err_title);
                String errMessage = getString(R.string.network_err_txt);
                // The error dialog links to the terms-of-use page built from the domain string.
                String descUrl = UrlBuilder.build(getString(R.string.dom), getString(R.string.termsofuse), false);
                showErrorDialog(errTitle, errMessage, descUrl);

                // HIDE PROGRESS
                setProgressVisible(false);
            } else {
                setProgressVisible(false);
            }
        } else if (requestCode == 2 || requestCode == 5 || requestCode == 6) {
            MainActivityState state = MainActivity.selectedTab;
            if (resultCode == 410) {
                // BACK TO MAIN SCREEN
                getActivity().setResult(410, new Intent());
                getActivity().finish();
            }
        }
    }

    /*
     * ON CREATE
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional, and each value is read only when its key is present.
        if (getArguments() != null) {

            if (getArguments().containsKey("restoreLine")) {
                restoreLine = getArguments().getBoolean("restoreLine");
            }
            if (getArguments().containsKey(TransitionSource.TRANSITION_TYPE_KEY)) {
                transitionType = getArguments().getString(TransitionSource.TRANSITION_TYPE_KEY);
            }
        }
    }

    /*
     * ON CREATE VIEW
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final Activity activity = getActivity();

        // Keeps the soft keyboard hidden while this screen is shown.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Inflated with no parent, so layout params come only from the inflated view itself.
        rootView = activity.getLayoutInflater().inflate(R.layout.restore_id_view, null);

        AppCompatButton button = rootView.findViewById(R.id.btn_mail_restore);
        button.setOnClickListener(new RestoreIdClickListener(this, 0));

        button = rootView.findViewById(R.id.btn_line_restore);
        button.setOnClickListener(new RestoreIdClickListener(this, 1));

        button = rootView.findViewById(R.id.btn_remove_auth_restore);
        button.setOnClickListener(new RestoreIdClickListener(this, 2));

        button = rootView.findViewById(R.id.btn_phone_auth_restore);
        button.setOnClickListener(new RestoreIdClickListener(this, 3));

        button = rootView.findViewById(R.id.btn_submit_rc);
        button.setOnClickListener(new RestoreIdClickListener(this, 4));

        // The header close button is routed through the same listener under index 5.
        activity.findViewById(R.id.header_close_button).setOnClickListener(new RestoreIdClickListener(this, 5));

        return rootView;
    }

    /**
     * Does nothing when the fragment is detached; the progress view belongs to the activity
     * layout.
     */
    public final void setProgressVisible(boolean visible) {
        if (getActivity() != null) {
            View progress = getActivity().findViewById(R.id.progress_container);
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void showErrorDialog(String errTitle, String errMessage, String descUrl) {
        // This fragment and the code 3 are passed to the dialog factory together with the texts
        // and the link.
        ErrorDialogNeutralButtonFragment dialog = ErrorDialogNeutralButtonFragment.newInstance(this, 3, errTitle, errMessage, descUrl);
        dialog.show(getFragmentManager());
    }
}
