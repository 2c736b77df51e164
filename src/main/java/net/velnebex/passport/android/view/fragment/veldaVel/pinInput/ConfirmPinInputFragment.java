/*
 * Handles the second PIN entry, which must match the first one. onCreate reads the first PIN from
 * the "new_pin_code" argument. onPinEntered validates both PINs and compares them. On a match it
 * builds an AuthRequest from the decrypted "payUUID" preference, shows the loading indicator,
 * blocks touches and back navigation, and runs the request with authCallback. A validation failure
 * or a mismatch shows an alert with tag 100; dismissing it runs the activity's back handling
 * through onDialogResult.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.pinInput;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import auth.AuthRequest;

import dialoglistener.DialogResultListener;

import app.dispatch.DispatchingHandler;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.veldaVel.AuthType;

import app.client.AppHelper;

import service.PayServiceLocator;

import ui.bankaccount.PrefsUtil;

import validation.PinValidator;

/**
 * 確認用に2回目のPINコードを入力させ、
 * 1回目と一致すれば認証リクエストを送るフラグメント。
 * 
 */
public class ConfirmPinInputFragment extends BasePinInputFragment implements DialogResultListener {
    // Fields

    public String firstPin = null;
    /**
     * The same root view the base class inflated, kept here so setLoading can reach the loading
     * indicator.
     */
    public View rootView2;

    @Override
    public final Integer getPrimaryCode() {
        return R.string.primary_bottom_button_txt_next;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.secondary_bottom_button_txt_skip;
    }

    // ローディング表示の切り替え
    public final void setLoading(final boolean showLoading) {
        // The indicator is toggled before the getView check, so it changes even when the window
        // flags are skipped.
        rootView2.findViewById(R.id.loading_amount).setVisibility(showLoading ? View.VISIBLE : View.GONE);

        // Without an attached view the window flags are left untouched.
        if (getView() == null) return;

        if (showLoading) {
            // While this flag is set the window ignores every touch; it stays unresponsive until
            // setLoading(false) clears it.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        }
    }

    @Override
    public final void loadData() {
        this.hideHeaderViews();
        setHeaderTitle(getString(R.string.title_pin_reenter_auth));
        showBackButton();
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.pin_input_text_for_confirm);
    }

    @Override
    public final void onPinEntered(final String password) {
        // 1回目と2回目のパスワードが一致するかを確認
        try {
            // A failure in either PIN shows the same mismatch alert (tag 100), so the user is not
            // told which check failed.
            PinValidator.validate(firstPin);
            PinValidator.validate(password);
        } catch (final IllegalArgumentException e) {
            AlertDialogFragment.newInstance(100, this, getString(R.string.pin_code_is_not_same)).showDialog(getFragmentManager());
            return;
        }

        // Only reached when both PINs passed validation, so firstPin is non-null here; for
        // example, "123456" followed by "123457" takes the else branch and shows the alert.
        if (firstPin.equals(password)) {
            // 認証リクエストを準備
            final AppHelper payHelper = PayServiceLocator.getAppHelper();
            final Context context = PassportUtils.getAppContext(getContext());
            // With no context or no stored value the key is an empty string, and that empty string
            // is still passed to decrypt.
            String privateKey = context != null ? PreferenceManager.getDefaultSharedPreferences(context).getString("payUUID", "") : "";
            if (privateKey == null || privateKey.equals("")) privateKey = "";
            final String key = payHelper.decrypt(privateKey);
            final AuthRequest payAuthenticator = new AuthRequest(getContext(), AuthType.PIN, key);

            setLoading(true);
            ((ModalActivity) getActivity()).backEnabled = false;
            // The result is delivered through authCallback.
            payAuthenticator.execute(authCallback);
        } else {
            AlertDialogFragment.newInstance(100, this, getString(R.string.pin_code_is_not_same)).showDialog(getFragmentManager());
        }

    }

    @Override
    public final void onDialogResult(final int tag) {
        // Both alert paths in onPinEntered use tag 100, so closing either alert leads back.
        if (tag == 100) {
            // アラートを閉じたら前の画面に戻る
            ((ModalActivity) getActivity()).onBackPressed();
        }
    }

    // Override Methods(Fragment)
    @Override
    public final void onResume() {
        // パスワードを入力するため、ここでキーボードを立ち上げる
        PrefsUtil.trackScreen(
                AdobeAnalyticsTracker.create(getContext()),
                getActivity(),
                getString(R.string.secondary_bottom_button_txt_skip));
        // Tracking runs before super.onResume; super then clears the fields before the keyboard is
        // shown.
        super.onResume();
        showKeyboard();
    }

    // 認証リクエストの結果を受け取る
    public final DispatchingHandler authCallback = new DispatchingHandler(this, 21);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        // Expects arguments carrying "new_pin_code", as NewPinInputFragment provides.
        firstPin = args.getString("new_pin_code");
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootView2 = rootView;
        final TextView skipButton = rootView.findViewById(R.id.pin_input_skip_button);
        // The skip button is hidden on this screen.
        skipButton.setVisibility(View.GONE);
        return rootView;
    }

}
