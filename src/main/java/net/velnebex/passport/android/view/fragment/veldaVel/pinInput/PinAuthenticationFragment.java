/*
 * Checks an entered PIN against the stored one and limits repeated failures. onCreateView builds a
 * GiftRepository from the decrypted "payUUID" preference, and each attempt reports its result
 * through it. onResume either locks input, when PassportUtils.isAuthUnlockValid returns true, or
 * decrypts the "pinCode" preference into storedPin and opens the keyboard. Consecutive failures
 * are counted in the "authFailedCount" preference. On the fifth failure an "authUnlockDate" five
 * minutes ahead is saved, the count is reset and input is locked. A successful check navigates
 * according to the beforeFragment and paymentMethod arguments.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.pinInput;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.concurrent.NetUtilsKt;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.LocaleConstants;
import app.handler3.PassportUtils;

import http.DeviceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import jp.caldato.sdk.android.CaldaTo;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.veldaVel.AuthType;
import net.velnebex.passport.android.model.veldaVel.PaySetting;
import net.velnebex.passport.android.model.veldaVel.PaymentMethod;
import net.velnebex.passport.android.view.fragment.veldaVel.AuthenticationSelectionFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.payment.PaymentFragment;

import app.passport.GiftRepository;

import app.client.AppHelper;

import service.PayServiceLocator;

import ui.bankaccount.PrefsUtil;

import verify.CoinPlusCallback;
import verify.PinVerifyResult;

/**
 * PINコードによる認証を行うフラグメント。
 * PIN連続間違いの記録を管理し、5回間違えると一定時間入力をロックする。
 * 
 */
public class PinAuthenticationFragment extends BasePinInputFragment {

    // Fields
    public AppCompatEditText pinDigit1;
    /**
     * These hold the same views the watcher uses, kept so lockPinInput can disable them.
     */
    public AppCompatEditText pinDigit2;
    public AppCompatEditText pinDigit3;
    public AppCompatEditText pinDigit4;
    public AppCompatEditText pinDigit5;
    public AppCompatEditText pinDigit6;
    public AppCompatEditText hiddenPinEdit;

    public TextView lockedMessage;
    public TextView lockMessage;

    public View rootView4;

    /**
     * Created in onCreateView and used by onPinEntered to report both successes and failures.
     */
    public GiftRepository payAuthenticator;

    /** PIN入力の失敗回数を保存する */
    public static void saveFailedCount(final int failedCount) {
        // With no context the count is not saved, but the caller trace is still logged.
        final Context context = PassportUtils.getAppContext(DeviceHelper.instance.context);
        if (context != null) {
            // Stored as a string; onPinEntered reads it back with Integer.parseInt.
            PrefsUtil.putString(context, "authFailedCount", String.valueOf(failedCount));
        }
        NetUtilsKt.logCallerTrace();
    }

    /**
     * Loaded only in the unlocked path of onResume; while locked it keeps its previous value, or
     * null on first use.
     */
    public String storedPin;

    /**
     * Compared with SettlementSettingsFragment's class name to choose where a successful check
     * leads.
     */
    public String beforeFragment;

    /**
     * Used only as the argument of equals, so a missing or null value takes the credit branch.
     */
    public String paymentMethod = "";

    @Override
    public final Integer getPrimaryCode() {
        return R.string.primary_bottom_button_txt_done;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.secondary_bottom_button_txt_issued_qr_code;
    }

    @Override
    public final void loadData() {
        this.hideHeaderViews();
        setHeaderTitle(getString(R.string.title_pin_auth));
        showBackButton();
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.pin_input_text_for_auth);
    }

    @Override
    public final void onPinEntered(final String password) {
        // If storedPin is null, equals returns false and the entry counts as a failure.
        if (password.equals(storedPin)) {
            // 成功を報告し、失敗回数を初期化
            payAuthenticator.reportAuthResult(AuthType.PIN, PinVerifyResult.SUCCESS.getAuthResult(), new AppHelper(9));
            // Resetting on success means only consecutive failures count toward the lock.
            saveFailedCount(0);

            // 遷移元と決済方法に応じて次の画面へ進む
            if (SettlementSettingsFragment.class.getName().equals(beforeFragment)) {
                final ContextData contextData = new ContextData();
                contextData.setVariable19(getString(R.string.txtExecuteSuccess));
                AdobeAnalyticsTracker.create(this.getContext()).trackAction(getString(R.string.txt_screen_name_pin_auth), contextData);
                replaceFragmentWithTag(new AuthenticationSelectionFragment(), "AuthenticationSelectionFragment");
            } else {

                final ContextData contextData = new ContextData();

                // COIN_PLUS hands off to CaldaTo.start with a CoinPlusCallback bound to this
                // fragment; every other method opens PaymentFragment.
                if (PaymentMethod.COIN_PLUS.getMethod().equals(paymentMethod)) {
                    contextData.setVariable19(getString(R.string.txtConfirmPayment));
                    AdobeAnalyticsTracker.create(this.getContext()).trackAction(getString(R.string.txt_screen_name_pin_auth), contextData);
                    CaldaTo.start(this, null, new CoinPlusCallback(this));
                } else {
                    contextData.setVariable19(getString(R.string.txtCreditConfirm));
                    AdobeAnalyticsTracker.create(this.getContext()).trackAction(getString(R.string.txt_screen_name_pin_auth), contextData);
                    replaceWithDrawerLocked(new PaymentFragment());
                }
            }
        } else {
            // 一致しなかった場合、エラーダイアログを表示する
            AlertDialogFragment.newInstance(getString(R.string.pin_code_is_not_same)).showDialog(getFragmentManager());

            // 認証失敗を報告
            payAuthenticator.reportAuthResult(AuthType.PIN, PinVerifyResult.FAILURE.getAuthResult(), new AppHelper(9));

            // 保存されている失敗回数を読み込む
            final Context context = PassportUtils.getAppContext(DeviceHelper.instance.context);
            // An absent or empty stored value leaves the count at 0.
            int failedCount = 0;
            if (context != null) {
                final String failedCountText = PreferenceManager.getDefaultSharedPreferences(context).getString("authFailedCount", "");
                if (!failedCountText.isEmpty()) {
                    failedCount = Integer.parseInt(failedCountText.equals("") ? "" : failedCountText);
                }
            }

            // PIN入力の失敗回数に応じてロックしてしばらくの間は操作禁止にする
            failedCount = failedCount + 1;
            // 永続的に保存
            saveFailedCount(failedCount);

            // 5回目でロック
            if (failedCount == 5) {
                // 今から5分後を算出
                final Calendar lockCalendar = Calendar.getInstance();
                // The unlock time is the current time plus five minutes; for example, a stored
                // count of "4" becomes 5 and triggers the lock, while "2" becomes 3 and the user
                // simply retries.
                lockCalendar.add(Calendar.MINUTE, 5);
                // Saved as a yyyyMMddHHmmss string using LocaleConstants.LOCALE.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", LocaleConstants.LOCALE);
                final String unlockDate = sdf.format(lockCalendar.getTime());

                // 永続的に保存
                final Context context2 = PassportUtils.getAppContext(DeviceHelper.instance.context);
                if (context2 != null) {
                    PrefsUtil.putString(context2, "authUnlockDate", unlockDate);
                }
                // The count restarts at 0 once the lock is set, so five more failures are needed
                // to trigger the next lock.
                saveFailedCount(0);
                lockPinInput();
                clearPinFields();
            } else {
                // Below the limit, the fields are cleared and the keyboard reopened for another
                // try.
                clearPinFields();
                showKeyboard();
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, beforeFragment stays null and paymentMethod stays empty, so a success
        // opens PaymentFragment.
        if (getArguments() != null) {
            paymentMethod = getArguments().getString(PaySetting.KEY_PAYMENT_METHOD);
            beforeFragment = getArguments().getString("beforeFragment");
        }
    }

    // Override Methods(Fragment)
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootView4 = rootView;
        pinDigit1 = rootView.findViewById(R.id.pin_digit_1);
        pinDigit2 = rootView.findViewById(R.id.pin_digit_2);
        pinDigit3 = rootView.findViewById(R.id.pin_digit_3);
        pinDigit4 = rootView.findViewById(R.id.pin_digit_4);
        pinDigit5 = rootView.findViewById(R.id.pin_digit_5);
        pinDigit6 = rootView.findViewById(R.id.pin_digit_6);
        hiddenPinEdit = rootView.findViewById(R.id.pin_input_hidden);
        lockedMessage = rootView.findViewById(R.id.txt_locked_msg);
        lockMessage = rootView.findViewById(R.id.txt_lock_msg);
        final TextView skipButton = rootView.findViewById(R.id.pin_input_skip_button);
        // Of the three subclasses, only this screen shows the skip button.
        skipButton.setVisibility(View.VISIBLE);
        // 認証結果の報告用オブジェクトを準備
        final AppHelper payHelper = PayServiceLocator.getAppHelper();
        final Context context = PassportUtils.getAppContext(DeviceHelper.instance.context);
        String privateKey = context != null ? PreferenceManager.getDefaultSharedPreferences(context).getString("payUUID", "") : "";
        if (privateKey == null || privateKey.equals("")) privateKey = "";
        // As in the confirm screen, a missing payUUID gives an empty string, which is still
        // decrypted.
        final String key = payHelper.decrypt(privateKey);
        payAuthenticator = new GiftRepository(getContext(), key);

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A true result locks input; storedPin is then not reloaded and the keyboard is not shown.
        final boolean isLocked = PassportUtils.isAuthUnlockValid();
        if (isLocked) {
            lockPinInput();
        } else {
            // 保存されているPINコードを復号して照合用に保持し、キーボードを立ち上げる
            final AppHelper payHelper = PayServiceLocator.getAppHelper();
            final Context context = PassportUtils.getAppContext(getActivity());
            String encryptedPinCode = context != null ? PreferenceManager.getDefaultSharedPreferences(context).getString("pinCode", "") : "";
            if (encryptedPinCode == null || encryptedPinCode.equals("")) encryptedPinCode = "";
            // An absent "pinCode" preference is passed to decrypt as an empty string.
            storedPin = payHelper.decrypt(encryptedPinCode);
            showKeyboard();
        }
    }

    /**
     * Disables all six boxes and the hidden input, so no typing reaches the watcher, then shows
     * both lock messages; nothing in this class re-enables them.
     */
    public final void lockPinInput() {
        pinDigit1.setEnabled(false);
        pinDigit2.setEnabled(false);
        pinDigit3.setEnabled(false);
        pinDigit4.setEnabled(false);
        pinDigit5.setEnabled(false);
        pinDigit6.setEnabled(false);
        hiddenPinEdit.setEnabled(false);
        lockedMessage.setVisibility(View.VISIBLE);
        lockMessage.setText(getResources().getString(R.string.locked_message));
        lockMessage.setVisibility(View.VISIBLE);
    }
}
