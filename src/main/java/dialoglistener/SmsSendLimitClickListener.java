package dialoglistener;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import net.velnebex.passport.android.dialog.SmsCodeSendLimitDialogFragment;

/**
 * Mode 0 asks the target fragment for a resend. Other modes cancel the dialog through onCancel
 * with its current Dialog.
 */
public final class SmsSendLimitClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SmsCodeSendLimitDialogFragment fragment;

    public SmsSendLimitClickListener(SmsCodeSendLimitDialogFragment smsCodeSendLimitDialogFragment, int i) {
        this.mode = i;
        this.fragment = smsCodeSendLimitDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogFragment dialogFragment;
        int i2 = this.mode;
        SmsCodeSendLimitDialogFragment smsCodeSendLimitDialogFragment = this.fragment;
        switch (i2) {
            case 0:
                ((SmsSendLimitCallback) smsCodeSendLimitDialogFragment.getTargetFragment()).onResendRequested();
                return;
            default:
                dialogFragment = smsCodeSendLimitDialogFragment;
                dialogFragment.onCancel(smsCodeSendLimitDialogFragment.getDialog());
                return;
        }
    }
}
