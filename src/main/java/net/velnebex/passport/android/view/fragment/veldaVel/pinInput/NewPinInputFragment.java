/*
 * Takes the first entry of a new PIN. onPinEntered checks the format with PinValidator; on failure
 * it logs a caller trace, shows the validator's message in a toast and stays on this screen. On
 * success it passes the PIN to a new ConfirmPinInputFragment under "new_pin_code" and replaces
 * this screen with it. The header comes from the base class loadData.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.pinInput;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.concurrent.NetUtilsKt;

import app.handler3.AdobeAnalyticsTracker;

import net.velnebex.passport.android.R;

import ui.bankaccount.PrefsUtil;

import validation.PinValidator;

/**
 * 新しいPINコードを入力させ、確認入力のフラグメントへ渡す。
 * 
 */
public class NewPinInputFragment extends BasePinInputFragment {

    // Fields
    public View rootView3;

    @Override
    public final Integer getPrimaryCode() {
        return R.string.tracking_pay_pin_new;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.secondary_bottom_button_txt_next;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.pin_input_text_for_new);
    }

    @Override
    public final void onPinEntered(final String password) {
        ConfirmPinInputFragment confirmPinInputFragment = null;

        // PINコードの形式チェック
        try {
            // PinValidator reports a bad format by throwing IllegalArgumentException, which is
            // caught below.
            PinValidator.validate(password);
        } catch (final IllegalArgumentException e) {
            e.getMessage();
            NetUtilsKt.logCallerTrace();
            // The fields are not cleared here; they are cleared only when the screen resumes.
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // 2つ目のパスワード入力に移る
        confirmPinInputFragment = new ConfirmPinInputFragment();
        final Bundle arguments = new Bundle();
        // This key must match the one ConfirmPinInputFragment reads in onCreate.
        arguments.putString("new_pin_code", password);
        confirmPinInputFragment.setArguments(arguments);
        replaceWithDrawerLocked(confirmPinInputFragment);
    }

    // Override Methods(Fragment)
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootView3 = rootView;
        final TextView skipButton = rootView.findViewById(R.id.pin_input_skip_button);
        // The skip button is hidden while setting a new PIN.
        skipButton.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public final void onResume() {
        // パスワードを入力するため、ここでキーボードを立ち上げる
        PrefsUtil.trackScreen(
                AdobeAnalyticsTracker.create(getContext()),
                getActivity(),
                getString(R.string.secondary_bottom_button_txt_next));
        // Tracking runs first; super.onResume clears the fields, then the keyboard is opened.
        super.onResume();
        showKeyboard();
    }
}
