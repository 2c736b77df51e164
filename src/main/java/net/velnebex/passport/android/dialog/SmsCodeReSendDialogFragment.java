/*
 * Builds the confirmation dialog shown before an SMS code is sent again: a titled message with a
 * resend and a cancel button. Both buttons get an SmsResendClickListener holding this fragment,
 * which tells them apart only by its second argument.
 */
package net.velnebex.passport.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import dialoglistener.SmsResendClickListener;
import net.velnebex.passport.android.R;

/**
 * SMSコード再送確認ダイアログ
 */
public class SmsCodeReSendDialogFragment extends BaseDialogFragment {
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // Resend reports 0 (the target fragment sends a new code) and cancel reports 1.
        builder.setTitle(R.string.sms_code_resend_title)
                .setMessage(R.string.sms_code_resend_message)
                .setPositiveButton(R.string.sms_code_resend_button, new SmsResendClickListener(this, 0))
                .setNegativeButton(R.string.common_cancel, new SmsResendClickListener(this, 1));
        return builder.create();
    }
}
