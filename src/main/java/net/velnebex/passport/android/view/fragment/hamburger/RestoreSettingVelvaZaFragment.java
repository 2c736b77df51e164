/*
 * Runs the screen where an id and password are entered to restore a linked purchase, and enables
 * the restore button only when both are non-empty. The onBoardingFlg and payVelvaZaLinkFlg
 * arguments decide how dismissing the generic error dialog (request code 1) leaves: by finishing
 * the activity with result 1, by setting result 1 and pressing back, or by a plain back press.
 * Error dialogs with code 2 keep the user here. onViewCreated attaches the shared input listeners
 * and button handlers, and onResume sends analytics, marking the on-boarding start when that flag
 * is set.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import app.api.SnsLoginRequest;
import dialoglistener.DialogResultListener;
import dialoglistener.RequestCodeReceiver;
import app.handler3.AdobeAnalyticsTracker;
import app.listeners.EditorActionListener;
import app.listeners.RestoreVelvaZaCallback;
import app.listeners.RestoreSettingClickListener;
import app.listeners.TextChangeWatcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

public class RestoreSettingVelvaZaFragment extends MujiBaseFragment implements DialogResultListener, RequestCodeReceiver {
    public View rootView = null;

    public SnsLoginRequest velvaZaClient;

    public CustomEditText userNameInput;
    public CustomEditText passwordInput;

    public MaterialButton restoreButton;

    public TextView helpLink;

    /**
     * Both stay false unless arguments are present; Bundle.getBoolean returns false for a missing
     * key, so neither becomes null.
     */
    public Boolean onBoarding = false;
    public Boolean payFlow = false;

    public final TextChangeWatcher textWatcher = new TextChangeWatcher(this, 1);
    public final EditorActionListener editorActionListener = new EditorActionListener(this, 1);
    public final RestoreSettingClickListener backListener = new RestoreSettingClickListener(this, 0);
    public final RestoreSettingClickListener restoreListener= new RestoreSettingClickListener(this, 1);

    public final RestoreVelvaZaCallback firstStepListener = new RestoreVelvaZaCallback(this, 0);
    public final RestoreVelvaZaCallback secondStepListener= new RestoreVelvaZaCallback(this, 1);
    public final RestoreVelvaZaCallback thirdStepListener = new RestoreVelvaZaCallback(this, 2);
    public final RestoreVelvaZaCallback fourthStepListener= new RestoreVelvaZaCallback(this, 3);

    /**
     * Reads both inputs by id from rootView. Restore is enabled only if both have at least one
     * character, so id "a" with an empty password stays disabled.
     */
    public static void updateRestoreButton (RestoreSettingVelvaZaFragment fragment) {
        CustomEditText idInput;
        idInput = fragment.rootView.findViewById(R.id.restore_net_store_id_input);

        CustomEditText passwordInput;
        passwordInput = fragment.rootView.findViewById(R.id.restore_net_store_password_input);

        if (idInput.getText().length() > 0
                && passwordInput.getText().length() > 0) {
            fragment.restoreButton.setEnabled(true);
        } else {
            fragment.restoreButton.setEnabled(false);
        }
    }

    public static void showAlertDialog (final RestoreSettingVelvaZaFragment fragment) {
        // Turns off the loading indicator before the error appears.
        fragment.setLoading(false);
        // Request code 1 routes the dismissal to the exit logic in onDialogResult. The dialog
        // cannot be cancelled by touching outside it.
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(1, fragment, fragment.getString(R.string.generic_error));
        dialog.setCancelable(false);
        dialog.showDialog(fragment.getFragmentManager());
    }

    /**
     * Takes focus away from the inputs by focusing the container, then hides the soft keyboard via
     * the root view's window token.
     */
    public static void hideKeyboard(final RestoreSettingVelvaZaFragment fragment) {
        View focusable;
        focusable = fragment.rootView.findViewById(R.id.activity_monthly_pass_restore);
        focusable.setFocusable(true);
        focusable.setFocusableInTouchMode(true);
        focusable.requestFocus();
        ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showErrorDialog(RestoreSettingVelvaZaFragment fragment, String code, String message, String errorCode) {
        // Request code 2 is ignored by onDialogResult, so dismissing this dialog keeps the user on
        // this screen.
        ErrorDialogNeutralButtonFragment.newInstance(fragment, 2, code, message, errorCode).showDialog(fragment.getFragmentManager());
    }

    /**
     * Only a ModalActivity host shows a loading indicator; for any other host this does nothing.
     */
    public final void setLoading(boolean isLoading) {
        if (getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).setLoadingVisible(isLoading);
        }
    }

    @Override
    public final Integer getPrimaryCode() {
        return R.string.tracking_screen_net_store_restore;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.context_net_store_restore;
    }

    @Override
    public final void onDialogResult(int requestCode) {
        // Results that arrive after detachment are dropped, since every branch needs the activity.
        if (getActivity() == null) { return; }
        if (requestCode == 1) {
            // On-boarding wins when both flags are true: the activity finishes with result 1
            // instead of going back.
            if (onBoarding) {
                getActivity().setResult(1);
                getActivity().finish();
            } else if (payFlow) {
                getActivity().setResult(1);
                getActivity().onBackPressed();
            } else {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public final void loadData() {

        // The host layout must contain bottom_nav_view; it is made visible if it was hidden.
        if (View.GONE == getActivity().findViewById(R.id.bottom_nav_view).getVisibility()) {
            getActivity().findViewById(R.id.bottom_nav_view).setVisibility(View.VISIBLE);
        }

        hideHeaderViews();
        setHeaderTitle(getString(R.string.label_purchased_product_link));
        showBackButton();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // any container.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_net_store_restore, null);

        userNameInput = rootView.findViewById(R.id.restore_net_store_id_input);
        passwordInput = rootView.findViewById(R.id.restore_net_store_password_input);

        restoreButton = rootView.findViewById(R.id.restore);
        helpLink = rootView.findViewById(R.id.restore_net_store_help);

        // The flags are read here, before onResume and any dialog result use them.
        if (getArguments() != null) {
            onBoarding = getArguments().getBoolean("onBoardingFlg");
            payFlow = getArguments().getBoolean("payVelvaZaLinkFlg");
        }

        return rootView;
    }

    @Override
    public final void onResume() {

        ContextData contextData;

        // Stays null, and nothing is tracked, when the fragment has no activity or context.
        contextData = null;
        if (getActivity() != null && getContext() != null) {
            contextData = new ContextData();

            // prop8 is set only in the on-boarding flow; otherwise an empty ContextData is sent.
            if (onBoarding) {
                contextData.setProp8(getString(R.string.on_boarding_start));
            }

            AdobeAnalyticsTracker analyticsTracker = AdobeAnalyticsTracker.create(getContext());
            analyticsTracker.trackWithActivity(getActivity(), getString(R.string.context_net_store_restore), contextData);
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both inputs share one watcher and one editor-action listener instance.
        userNameInput.addTextChangedListener(textWatcher);
        userNameInput.setOnEditorActionListener(editorActionListener);

        passwordInput.addTextChangedListener(textWatcher);
        passwordInput.setOnEditorActionListener(editorActionListener);

        restoreButton.setOnClickListener(restoreListener);
        helpLink.setOnClickListener(backListener);
    }

    @Override
    public void onRequestCode(int requestCode) {
        onDialogResult(requestCode);
    }
}
