/*
 * Handles the buttons of the SMS send-limit dialog. Mode 0 notifies the target fragment through
 * SmsSendLimitCallback.onResendRequested, and any other mode treats the click as a cancel through
 * the fragment's onCancel.
 */
package dialoglistener;

import android.content.DialogInterface;

import net.velnebex.passport.android.dialog.SmsCodeSendLimitDialogFragment;

public final class SmsSendLimitClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SmsCodeSendLimitDialogFragment fragment;

    public SmsSendLimitClickListener(SmsCodeSendLimitDialogFragment smsCodeSendLimitDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = smsCodeSendLimitDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SmsCodeSendLimitDialogFragment smsCodeSendLimitDialogFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ((SmsSendLimitCallback) smsCodeSendLimitDialogFragment.getTargetFragment()).onResendRequested();
                return;
            default:
                smsCodeSendLimitDialogFragment.onCancel(smsCodeSendLimitDialogFragment.getDialog());
                return;
        }
    }
}
