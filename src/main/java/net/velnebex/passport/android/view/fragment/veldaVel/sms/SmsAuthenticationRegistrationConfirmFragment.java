/*
 * Shows a full-page confirmation for SMS authentication registration. It reads telNo and
 * isUseDeliveryTelNo from its arguments, picks one of two message templates and fills in telNo.
 * Confirm and cancel clicks are handed to RegistrationConfirmClickListener instances, and
 * showAlert displays an error message in an AlertDialogFragment.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.sms;

import sms.auth.callback.RegistrationConfirmClickListener;

import app.handler3.AdobeAnalyticsTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ui.bankaccount.PrefsUtil;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

public class SmsAuthenticationRegistrationConfirmFragment extends MujiBaseFragment {


    public String telNo;
    public boolean isUseDeliveryTelNo;

    public View rootView;
    public TextView messageView;
    public MaterialButton confirmButton;
    public MaterialButton cancelButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created with an
        // arguments bundle; a missing boolean reads as false.
        isUseDeliveryTelNo = getArguments().getBoolean("isUseDeliveryTelNo");
        telNo = getArguments().getString("telNo");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sms_auth_registration_confirm, container, false);
        messageView = rootView.findViewById(R.id.message);
        confirmButton = rootView.findViewById(R.id.positive_button);
        cancelButton = rootView.findViewById(R.id.negative_button);
        return rootView;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.title_full_page_confirm));
    }

    @Override
    public final Integer getPrimaryCode() {
        return R.string.info_full_page_confirmation;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.info_full_page_confirmation_ga;
    }

    @Override
    public final void onResume() {
        // The screen is tracked on every resume, before super.onResume, under the same string as
        // getSecondaryCode.
        PrefsUtil.trackScreen(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.info_full_page_confirmation_ga));
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton.setOnClickListener(confirmListener);
        cancelButton.setOnClickListener(cancelListener);

        // Both templates take telNo as their single format argument; only the template changes
        // with isUseDeliveryTelNo.
        if (isUseDeliveryTelNo) {
            String deliveryTelMessage = getResources().getString(R.string.sms_auth_registration_confirm_delivery_tel_message, telNo);
            messageView.setText(deliveryTelMessage);
        } else {
            String smsTelMessage = getResources().getString(R.string.sms_auth_registration_confirm_smstel_message, telNo);
            messageView.setText(smsTelMessage);
        }

    }

    /*
     * クリックイベント
     */

    public final RegistrationConfirmClickListener confirmListener = new RegistrationConfirmClickListener(this, 0);
    /**
     * Both button listeners are field initializers, so they exist before onViewCreated attaches
     * them.
     */
    public final RegistrationConfirmClickListener cancelListener = new RegistrationConfirmClickListener(this, 1);

    @Override
    public final void showAlert(String errorMessage) {
        // Uses getFragmentManager, so the fragment must still be attached when an alert is shown.
        AlertDialogFragment.newInstance(errorMessage).showDialog(getFragmentManager());
    }
}
