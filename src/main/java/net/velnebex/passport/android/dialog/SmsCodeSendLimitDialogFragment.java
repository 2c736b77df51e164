/*
 * Tells the user that the SMS verification limit was reached. It offers a retry button (code 0)
 * and a cancel button (code 1) through SmsSendLimitClickListener. The dialog cannot be dismissed
 * any other way.
 */
package net.velnebex.passport.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import dialoglistener.SmsSendLimitClickListener;

import net.velnebex.passport.android.R;

/**
 * Smsコード入力制限ダイアログ表示用のダイアログ
 */
public class SmsCodeSendLimitDialogFragment extends BaseDialogFragment {
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setTitle(R.string.sms_verification_limit_title)
                .setMessage(R.string.sms_verification_limit_message)
                .setPositiveButton(R.string.common_retry, new SmsSendLimitClickListener(this, 0))
                .setNeutralButton(R.string.sms_verification_limit_cancel, new SmsSendLimitClickListener(this, 1))
                .setCancelable(false);

        // The fragment-level flag is the one DialogFragment applies to the dialog it shows, so it
        // is set here in addition to the builder flag.
        this.setCancelable(false);

        return builder.create();
    }
}
