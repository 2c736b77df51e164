/*
 * Lets the user pick the phone number for SMS authentication, either the stored delivery number or
 * a newly typed one, and passes it on to SmsAuthenticationRegistrationConfirmFragment.
 * onCreateView finds the views and builds a PayAuthSettingsStore from the decrypted payUUID
 * preference. onViewCreated then wires the listeners and starts the settings load with
 * authCallback behind a touch-blocking loading view. Each text change stores telNo and reruns
 * updateNextButton, and proceedToConfirm checks a typed number before building the confirm
 * screen's arguments.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.sms;

import sms.auth.callback.SmsRegistrationClickListener;

import app.handler3.PassportUtils;
import app.handler3.AdobeAnalyticsTracker;

import app.dispatch.DispatchingHandler;

import app.listener.FragmentClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import navigation.FragmentBackHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ui.bankaccount.PrefsUtil;

import java.util.regex.Pattern;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.veldaVel.SMSAuthSetting;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

import service.PayServiceLocator;

import auth.PayAuthSettingsStore;

import validation.TelNoValidator;

/**
 * SMS認証 電話番号登録画面フラグメント
 */
public class SmsAuthenticationRegistrationFragment extends MujiBaseFragment implements TextWatcher, TextView.OnEditorActionListener,
        FragmentBackHandler {

    public View rootView;
    public PayAuthSettingsStore authController;

    /**
     * proceedToConfirm reads the delivery number from this setting, so it must be filled in before
     * the delivery option is confirmed.
     */
    public SMSAuthSetting authSetting;

    public AppCompatRadioButton deliveryTelNoRadio;
    public TextView descriptionText;
    public AppCompatRadioButton newTelNoRadio;
    public TextInputLayout telNoLayout;
    public CustomEditText telNoInput;

    public MaterialButton nextButton;

    // ラジオボタンのリスナー
    public final SmsRegistrationClickListener radioClickListener = new SmsRegistrationClickListener(this, 0);
    // 次へボタンのクリックリスナー
    public final SmsRegistrationClickListener nextClickListener = new SmsRegistrationClickListener(this, 1);

    /**
     * Holds the result of decrypt, not the stored preference value, and the settings store is
     * built with it.
     */
    public String encryptedPayUuid;
    /**
     * Updated from the input on every text change, and null until the user types.
     */
    public String telNo;

    /**
     * Depends on onCreateView having set every view and authController. The loading state is set
     * before load is called, so it is already in place when the request starts.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        deliveryTelNoRadio.setOnClickListener(radioClickListener);
        newTelNoRadio.setOnClickListener(radioClickListener);

        telNoInput.addTextChangedListener(this);
        telNoInput.setOnEditorActionListener(this);

        nextButton.setOnClickListener(nextClickListener);
        setLoading(true);
        authController.load(authCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sms_authentication_register, container, false);

        deliveryTelNoRadio = rootView.findViewById(R.id.use_delivery_tel_no_radio);
        descriptionText = rootView.findViewById(R.id.description_text);
        newTelNoRadio = rootView.findViewById(R.id.use_new_tel_no_radio);
        telNoLayout = rootView.findViewById(R.id.tel_no_layout);
        telNoInput = rootView.findViewById(R.id.tel_no_input);

        rootView.findViewById(R.id.tel_no_area).setOnClickListener(new FragmentClickListener(this, 9));
        nextButton = rootView.findViewById(R.id.next_button);

        var appHelper = PayServiceLocator.getAppHelper();
        var context = PassportUtils.getAppContext(getContext());
        var encryptedPayUuid = "";
        // A missing or empty payUUID preference leaves the local value as the empty string, which
        // is still passed to decrypt.
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String value = pref.getString("payUUID", "");
            if (!(value == null || value.equals(""))) {
                encryptedPayUuid = value;
            }
        }
        this.encryptedPayUuid = appHelper.decrypt(encryptedPayUuid);
        authController = new PayAuthSettingsStore(getContext(), this.encryptedPayUuid);
        return rootView;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.sms_auth_header_register));
        showBackButton();
    }

    @Override
    public final void onResume() {
        PrefsUtil.trackScreen(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.tracking_sms_auth_screen_name_register));
        super.onResume();
        // Focus moves from the phone field to the root layout, which is made focusable first, so
        // returning to the screen leaves the field unfocused.
        telNoInput.clearFocus();
        var focusableView = rootView.findViewById(R.id.rootlinearLayout);
        focusableView.setFocusable(true);
        focusableView.setFocusableInTouchMode(true);
        focusableView.requestFocus();
        // The input is re-enabled only while the new-number option is checked; otherwise its
        // enabled state is left as it is.
        if (newTelNoRadio.isChecked()) {
            telNoInput.setEnabled(true);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Reads the whole text from telNoInput rather than the changed span, then recomputes the next
     * button.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        telNo = telNoInput.getText().toString();
        updateNextButton();
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Accepts only the Done action or an Enter key-down. For example, Enter with another
        // actionId and a down event passes, while the matching key-up returns false.
        if (actionId != EditorInfo.IME_ACTION_DONE && (keyEvent == null
                || keyEvent.getAction() != KeyEvent.ACTION_DOWN
                || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // Shift+Enter returns false even when the action is Done, leaving it to default handling.
        if (keyEvent != null && keyEvent.isShiftPressed()) {
            return false;
        }
        // Hides the keyboard and parks focus on the root layout, the same way onResume does.
        var inputMethodManager = getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((InputMethodManager) inputMethodManager).hideSoftInputFromWindow(textView.getWindowToken(), 0);
        textView.clearFocus();
        var focusableView = rootView.findViewById(R.id.rootlinearLayout);
        focusableView.setFocusable(true);
        focusableView.setFocusableInTouchMode(true);
        focusableView.requestFocus();
        return true;
    }

    /**
     * Cancels the store's work and removes the loading overlay so the window accepts touches
     * again, then returns false.
     */
    @Override
    public final boolean onBackPressed() {
        authController.cancel();
        setLoading(false);
        return false;
    }

    // 次へボタンの更新
    public final void updateNextButton() {
        // With the delivery option checked, the button is enabled. With the new-number option
        // checked, it is enabled only if TelNoValidator.validate accepts telNo without throwing
        // IllegalArgumentException. With neither checked, it stays disabled.
        var isEnableNextButton = false;
        if (!deliveryTelNoRadio.isChecked()) {
            if (newTelNoRadio.isChecked()) {
                try {
                    TelNoValidator.validate(telNo);
                    isEnableNextButton = true;
                } catch (IllegalArgumentException e) {
                    isEnableNextButton = false;
                }
            } else if (deliveryTelNoRadio.isChecked() || newTelNoRadio.isChecked()) {
                try {
                    TelNoValidator.validate(null);
                    isEnableNextButton = true;
                } catch (IllegalArgumentException e) {
                    isEnableNextButton = false;
                }
            }
        } else {
            isEnableNextButton = (deliveryTelNoRadio.isChecked() || newTelNoRadio.isChecked());
        }
        nextButton.setEnabled(isEnableNextButton);
    }

    // アラートの表示
    @Override
    public final void showAlert(String message) {
        AlertDialogFragment.newInstance(message).showDialog(getFragmentManager());
    }

    // SMS認証電話番号登録確認画面への遷移
    public static void proceedToConfirm(SmsAuthenticationRegistrationFragment fragment, boolean isUseDeliveryTelNo) {
        // バリデーション
        if (!isUseDeliveryTelNo) {
            // Only a typed number is checked: it must be 10 to 12 characters, all ASCII digits.
            // For example, 0312345678 passes at length 10, while 03-1234-5678 fails on the
            // hyphens, shows validate_integer and stays on this screen.
            var length = fragment.telNo.length();
            // 10~12桁の半角数字のみ可
            if (!(10 <= length && length <= 12 && Pattern.matches("^[0-9]+$", fragment.telNo))) {
                fragment.telNoLayout.setError(fragment.getResources().getString(R.string.validate_integer));
                return;
            }
        }
        // Clears any earlier error before leaving the screen.
        fragment.telNoLayout.setError("");

        var confirmFragment = new SmsAuthenticationRegistrationConfirmFragment();
        var bundle = new Bundle();

        bundle.putBoolean("isUseDeliveryTelNo", isUseDeliveryTelNo);
        // The confirm screen gets either the delivery number from authSetting or the typed telNo,
        // together with a flag saying which source was used.
        bundle.putString("telNo", (isUseDeliveryTelNo ? fragment.authSetting.getDeliveryTelNo() : fragment.telNo));
        confirmFragment.setArguments(bundle);
        fragment.replaceWithDrawerLocked(confirmFragment);
    }

    /**
     * The loading view is shown or hidden even before the fragment's view is attached, but touch
     * blocking changes only once getView is non-null. FLAG_NOT_TOUCHABLE stays on the window until
     * a later call with false clears it.
     */
    public final void setLoading(boolean isLoading) {
        rootView.findViewById(R.id.loading_view).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (getView() == null) {
            return;
        }
        if (isLoading) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    // 認証コールバック
    public final DispatchingHandler authCallback = new DispatchingHandler(this, 24);

    /**
     * Both codes are string resource ids used for tracking, not the strings themselves.
     */
    @Override
    public final Integer getPrimaryCode() {
        return R.string.tracking_pay_screen_name;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.tracking_sms_auth_screen_name_register;
    }
}
