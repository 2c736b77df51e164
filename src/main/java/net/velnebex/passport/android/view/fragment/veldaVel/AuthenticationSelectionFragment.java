/*
 * Builds the authentication choice screen: three radio buttons and three buttons report their
 * clicks to SelectionClickListener, told apart by an index, and AuthSelectionCallback instances
 * take the server answers. onCreateView reads the stored pay UUID from default shared preferences,
 * decrypts it through AppHelper and builds a PayAuthSettingsStore from it. onResume then uses that
 * UUID to fetch the user info while the progress view is shown.
 */
package net.velnebex.passport.android.view.fragment.veldaVel;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.client.AppHelper;
import app.handler3.PassportUtils;
import app.passport.GiftRepository;
import app.veldavel.AuthSelectionCallback;
import app.veldavel.SelectionClickListener;
import auth.PayAuthSettingsStore;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting;
import service.PayServiceLocator;

/**
 * Choice of the authentication method of Passport Pay (PIN, biometrics or SMS). The current pay
 * setting and SMS setting preselect the stored method; confirming registers the chosen one.
 */
public class AuthenticationSelectionFragment extends MujiBaseFragment {

    public View rootView;
    public View progressView;
    public RadioGroup authTypeGroup;
    /** PIN */
    public RadioButton firstAuthRadio;
    /** biometrics */
    public RadioButton secondAuthRadio;
    /** SMS */
    public RadioButton thirdAuthRadio;
    /** PIN settings */
    public Button firstAuthButton;
    /** SMS settings */
    public Button secondAuthButton;
    /** confirm */
    public Button thirdAuthButton;
    public AuthType authType;
    public String payUuid;
    public PaySetting paySetting;
    public SMSAuthSetting smsAuthSetting;
    public PayAuthSettingsStore payAuthSettingsStore;
    /**
     * Passed to fetchUserInfo on every resume.
     */
    public final AuthSelectionCallback firstCheckListener = new AuthSelectionCallback(this, 0);
    public final AuthSelectionCallback secondCheckListener = new AuthSelectionCallback(this, 1);
    public final AuthSelectionCallback thirdCheckListener = new AuthSelectionCallback(this, 2);

    /** Without the settings no choice can be confirmed. */
    public static void disableAuthControls(AuthenticationSelectionFragment fragment) {
        // Only the three radios and the confirm button are disabled; the PIN and SMS settings
        // buttons keep their state.
        fragment.firstAuthRadio.setEnabled(false);
        fragment.secondAuthRadio.setEnabled(false);
        fragment.thirdAuthRadio.setEnabled(false);
        fragment.thirdAuthButton.setEnabled(false);
    }

    @Override
    public void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.pay_auth_selection_title));
        showBackButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_authentication_selection, container, false);
        progressView = rootView.findViewById(R.id.progress_view);
        authTypeGroup = rootView.findViewById(R.id.auth_type_group);
        firstAuthRadio = rootView.findViewById(R.id.radio_auth_pin);
        secondAuthRadio = rootView.findViewById(R.id.radio_auth_biometric);
        thirdAuthRadio = rootView.findViewById(R.id.radio_auth_sms);
        firstAuthButton = rootView.findViewById(R.id.button_pin_settings);
        secondAuthButton = rootView.findViewById(R.id.button_sms_settings);
        thirdAuthButton = rootView.findViewById(R.id.button_auth_decide);
        // Index map for SelectionClickListener: 0 PIN radio, 1 biometric radio, 2 SMS radio, 3 PIN
        // settings, 4 SMS settings, 5 confirm; swapping these lines without changing the indexes
        // would swap the actions.
        firstAuthRadio.setOnClickListener(new SelectionClickListener(this, 0));
        secondAuthRadio.setOnClickListener(new SelectionClickListener(this, 1));
        thirdAuthRadio.setOnClickListener(new SelectionClickListener(this, 2));
        firstAuthButton.setOnClickListener(new SelectionClickListener(this, 3));
        secondAuthButton.setOnClickListener(new SelectionClickListener(this, 4));
        thirdAuthButton.setOnClickListener(new SelectionClickListener(this, 5));
        // Both settings buttons start hidden and confirm starts disabled each time the view is
        // built; nothing in this class shows or enables them again.
        firstAuthButton.setVisibility(View.GONE);
        secondAuthButton.setVisibility(View.GONE);
        thirdAuthButton.setEnabled(false);
        // Biometrics is offered only where the device supports it.
        secondAuthRadio.setVisibility(PassportUtils.canUseBiometric() ? View.VISIBLE : View.GONE);

        AppHelper appHelper = PayServiceLocator.getAppHelper();
        Context appContext = PassportUtils.getAppContext(getContext());
        // Without an app context or a stored value this is an empty string, which still goes
        // through decrypt.
        String stored = appContext != null ? PreferenceManager.getDefaultSharedPreferences(appContext).getString("payUUID", "") : "";
        // onResume relies on this value; the fragment lifecycle runs onCreateView before onResume,
        // so it is set by then.
        payUuid = appHelper.decrypt(stored);
        payAuthSettingsStore = new PayAuthSettingsStore(getContext(), payUuid);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pay setting first; its answer asks for the SMS setting.
        setProgressVisible(true);
        // Fetching on each resume rather than once means that coming back from another screen
        // reads the current state.
        new GiftRepository(getContext(), payUuid).fetchUserInfo(firstCheckListener);
    }

    public final void setProgressVisible(boolean visible) {
        // progressView is null only until onCreateView has run, so an early call does nothing.
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void showAlert(String message) {
        // The dialog is tied to this fragment with request code 200, the same code the alerts of
        // the other screens in this package use.
        AlertDialogFragment.newInstance(this, 200, message).showDialog(getFragmentManager());
    }
}
