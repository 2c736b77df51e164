package net.velnebex.passport.android.view.fragment.veldaVel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONObject;

import app.api.LoadListener;
import app.client.AppHelper;
import app.handler3.PassportUtils;
import app.passport.GiftRepository;
import app.veldavel.CompleteClickListener;
import app.veldavel.PaySettingCallback;
import auth.AuthRequest;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import service.PayServiceLocator;

/**
 * End of the authentication setup. When no payment method is set yet, it says so, offers the
 * settlement settings and reports the payment SDK's user status; otherwise it shows the success
 * message.
 */
public class AuthenticationCompleteFragment extends MujiBaseFragment {

    public View rootView;
    public View progressView;
    public TextView successView;
    public TextView messageView;
    public Button actionButton;
    /** The payment SDK's user status, in upper snake case, reported with the pay UUID. */
    public String payUuid;
    public AuthRequest payAuthStatus;
    public final CompleteClickListener closeClickListener = new CompleteClickListener(this, 0);
    public final CompleteClickListener paymentSettingsClickListener = new CompleteClickListener(this, 1);
    /** Answer of the user status report; the screen stays as it is either way. */
    public final LoadListener statusListener = new LoadListener() {
        @Override
        public void onSuccess(JSONObject response) {
            setProgressVisible(false);
        }

        @Override
        public void onError2(int code) {
            setProgressVisible(false);
        }

        @Override
        public void onFailure2(String message) {
            setProgressVisible(false);
        }
    };

    public static void showSuccessMessage(AuthenticationCompleteFragment fragment) {
        fragment.successView.setVisibility(View.VISIBLE);
        fragment.messageView.setVisibility(View.GONE);
        fragment.actionButton.setText(R.string.pay_auth_complete_button);
        fragment.actionButton.setOnClickListener(fragment.closeClickListener);
    }

    @Override
    public void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.pay_auth_selection_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_authentication_complete, container, false);
        progressView = rootView.findViewById(R.id.progress_view);
        successView = rootView.findViewById(R.id.text_auth_complete);
        messageView = rootView.findViewById(R.id.text_payment_method_message);
        actionButton = rootView.findViewById(R.id.button_action);
        // The message leads to the registration of a payment method.
        messageView.setVisibility(View.GONE);
        messageView.setOnClickListener(paymentSettingsClickListener);
        actionButton.setOnClickListener(closeClickListener);

        AppHelper appHelper = PayServiceLocator.getAppHelper();
        Context appContext = PassportUtils.getAppContext(getContext());
        String stored = appContext != null ? PreferenceManager.getDefaultSharedPreferences(appContext).getString("payUUID", "") : "";
        setProgressVisible(true);
        new GiftRepository(getContext(), appHelper.decrypt(stored)).fetchUserInfo(new PaySettingCallback(this));
        return rootView;
    }

    /** Continues to the settlement settings, which load the new setting. */
    public final void showSettlementSettings() {
        SettlementSettingsFragment fragment = new SettlementSettingsFragment();
        Bundle args = new Bundle();
        args.putString("beforeFragment", AuthenticationCompleteFragment.class.getName());
        fragment.setArguments(args);
        replaceWithDrawerLocked(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the payment method registration page.
        if (requestCode == 100) {
            showSettlementSettings();
        }
    }

    public final void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
