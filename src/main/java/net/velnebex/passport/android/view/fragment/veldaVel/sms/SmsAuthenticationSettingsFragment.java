/*
 * Shows the current SMS authentication setting and lets the user change it through a confirmation
 * step. onCreate builds a PayAuthSettingsStore from the decrypted payUUID preference. Every
 * onResume reloads the setting with onCancelListener behind a touch-blocking loading view.
 * onConfirm, called as a ConfirmActionReceiver, sends the change with onSuccessListener. Both
 * callback fields are initialized when the fragment is constructed, so they already exist when
 * these lifecycle methods use them.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.sms;

import sms.auth.callback.SmsSettingsCallback;

import app.handler3.PassportUtils;
import app.handler3.AdobeAnalyticsTracker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import navigation.FragmentBackHandler;

import dialoglistener.ConfirmActionReceiver;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

import service.PayServiceLocator;

import auth.PayAuthSettingsStore;

import app.ui.ClickHandler;

/**
 * SMS認証 設定変更画面フラグメント
 */
public class SmsAuthenticationSettingsFragment extends MujiBaseFragment implements ConfirmActionReceiver, FragmentBackHandler {

    public View rootView;
    public TextView statusText;
    public AppCompatButton actionButton;

    public String encryptedPayUuid;
    public PayAuthSettingsStore authController;

    // region Lifecycle

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        var appHelper = PayServiceLocator.getAppHelper();
        var context = PassportUtils.getAppContext(getContext());
        var encryptedPayUuid = "";
        // A missing or empty payUUID preference leaves the empty string, which is still passed to
        // decrypt. The field keeps decrypt's result.
        if (context != null) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String value = pref.getString("payUUID", "");
            if (!(value == null || value.equals(""))) {
                encryptedPayUuid = value;
            }
        }
        this.encryptedPayUuid = appHelper.decrypt(encryptedPayUuid);
        authController = new PayAuthSettingsStore(getContext(), this.encryptedPayUuid);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sms_authentication_settings, container, false);
        statusText = rootView.findViewById(R.id.status_text);
        actionButton = rootView.findViewById(R.id.action_button);

        actionButton.setOnClickListener(new ClickHandler(this, 10));
        return rootView;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.sms_auth_header_settings));
        showBackButton();
    }

    @Override
    public final void onResume() {
        AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), getString(R.string.tracking_sms_auth_screen_name_settings), new ContextData());
        // The setting is reloaded on every resume, and the loading view goes up before load is
        // called.
        setLoading(true);
        authController.load(onCancelListener);
        super.onResume();
    }

    @Override
    public final boolean onBackPressed() {
        // Calls cancel on the store and removes the loading overlay so the window accepts touches
        // again, then returns false.
        authController.cancel();
        setLoading(false);
        return false;
    }
    // endregion

    // region ConfirmActionReceiver

    @Override
    public final void onConfirm() {
        // Requires the host activity to be a ModalActivity, whose backEnabled flag is switched off
        // before the update is sent.
        setLoading(true);
        ((ModalActivity) getActivity()).backEnabled = false;
        authController.updateSettings(onSuccessListener);
    }

    // endregion

    public final void setLoading(boolean isLoading) {
        // Shows or hides the loading view right away, but changes FLAG_NOT_TOUCHABLE only once the
        // fragment's view exists. The flag stays on the window until a call with false clears it.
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
    // 認証設定確認コールバック
    public final SmsSettingsCallback onCancelListener = new SmsSettingsCallback(this, 0);
    // SMS認証設定の反映コールバック
    public final SmsSettingsCallback onSuccessListener = new SmsSettingsCallback(this, 1);

    /**
     * Both codes are string resource ids used for tracking this screen.
     */
    @Override
    public final Integer getPrimaryCode() {
        return R.string.tracking_pay_screen_name_settings;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.tracking_sms_auth_screen_name_settings;
    }
}
