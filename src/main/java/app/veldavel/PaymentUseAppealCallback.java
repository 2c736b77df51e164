/*
 * Receives the outcome of the account-information request started by the appeal screen's first
 * button and steers that screen from it. Every handler first hides the progress indicator. The
 * choice-style handlers also set the modal flag back to true, after the click cleared it, and then
 * do one of these: show an error, open mail verification, replace the screen with the agreement or
 * settlement settings, or offer a two-option dialog. A successful load opens the pending intent
 * aimed at the agreement screen only when the account allows payment.
 */
package app.veldavel;

import android.content.Intent;

import common.ChoiceCallback;
import app.api.LoadListener;
import http.DeviceHelper;
import app.log.DebugLog;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.CustomTitleListDialogFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.view.fragment.veldaVel.VeldaVelAgreementFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PaymentUseAppealFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;
import net.velnebex.passport.android.view.fragment.webview.ExistMailWebViewFragment;

import org.json.JSONObject;

public final class PaymentUseAppealCallback implements ChoiceCallback, LoadListener {
    /**
     * The screen that started the request; every handler acts on it, so it must still be attached
     * when the response arrives.
     */
    public final PaymentUseAppealFragment fragment;

    public PaymentUseAppealCallback(PaymentUseAppealFragment paymentUseAppealFragment) {
        this.fragment = paymentUseAppealFragment;
    }

    @Override
    public final void onLoadError() {
        // onLoadError and onClosed react the same way: they restore the modal flag and show a
        // generic communication error alert.
        PaymentUseAppealFragment paymentUseAppealFragment = this.fragment;
        paymentUseAppealFragment.setProgressVisible(false);
        paymentUseAppealFragment.setModalFlag(true);
        paymentUseAppealFragment.showAlert(DeviceHelper.getString(R.string.error_message_communication));
    }

    @Override
    public final void onClosed() {
        PaymentUseAppealFragment paymentUseAppealFragment = this.fragment;
        paymentUseAppealFragment.setProgressVisible(false);
        paymentUseAppealFragment.setModalFlag(true);
        paymentUseAppealFragment.showAlert(DeviceHelper.getString(R.string.error_message_communication));
    }

    @Override
    public final void onError2(int i) {
        // These two only log and hide progress; no alert is shown and the modal flag stays as the
        // click left it.
        DebugLog.logCallerTrace();
        this.fragment.setProgressVisible(false);
    }

    @Override
    public final void onFailure2(String str) {
        DebugLog.logCallerTrace();
        this.fragment.setProgressVisible(false);
    }

    @Override
    public final void onOpenMailVerification() {
        PaymentUseAppealFragment paymentUseAppealFragment = this.fragment;
        paymentUseAppealFragment.setProgressVisible(false);
        paymentUseAppealFragment.setModalFlag(true);
        // Started for a result with request code 0, so the answer returns to the fragment's
        // onActivityResult.
        Intent intent = new Intent(paymentUseAppealFragment.getContext(), ModalActivity.class);
        intent.putExtra("fragmentClass", ExistMailWebViewFragment.class);
        paymentUseAppealFragment.startActivityForResult(intent, 0);
    }

    @Override
    public final void onShowAgreement() {
        PaymentUseAppealFragment paymentUseAppealFragment = this.fragment;
        paymentUseAppealFragment.setProgressVisible(false);
        paymentUseAppealFragment.setModalFlag(true);
        paymentUseAppealFragment.replaceWithDrawerLocked(new VeldaVelAgreementFragment());
    }

    @Override
    public final void onOpenManagement() {
        PaymentUseAppealFragment paymentUseAppealFragment = this.fragment;
        paymentUseAppealFragment.setProgressVisible(false);
        paymentUseAppealFragment.setModalFlag(true);
        paymentUseAppealFragment.replaceWithDrawerLocked(new SettlementSettingsFragment());
    }

    @Override
    public final void onSelectAction() {
        PaymentUseAppealFragment paymentUseAppealFragment = this.fragment;
        paymentUseAppealFragment.setProgressVisible(false);
        paymentUseAppealFragment.setModalFlag(true);
        // The list shows the register option first and the later option second. The fragment is
        // passed as the dialog's first argument, and the tag "ListDialogFragment" names the dialog
        // in the fragment manager.
        CustomTitleListDialogFragment.newInstance(paymentUseAppealFragment, paymentUseAppealFragment.getString(R.string.pay_use_appeal_dialog_title), new String[]{paymentUseAppealFragment.getString(R.string.pay_use_appeal_option_register), paymentUseAppealFragment.getString(R.string.pay_use_appeal_option_later)}).show(paymentUseAppealFragment.getFragmentManager(), "ListDialogFragment");
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        DebugLog.logCallerTrace();
        PaymentUseAppealFragment paymentUseAppealFragment = this.fragment;
        paymentUseAppealFragment.setProgressVisible(false);
        // If payment is not available, nothing follows and the screen stays with progress hidden.
        // pendingIntent must be set beforehand, because it is reused here with the agreement
        // screen added as its fragmentClass extra.
        if (new Account(jSONObject).isPaymentAvailable()) {
            Intent intent = paymentUseAppealFragment.pendingIntent;
            intent.putExtra("fragmentClass", VeldaVelAgreementFragment.class);
            paymentUseAppealFragment.startActivity(intent);
        }
    }
}
