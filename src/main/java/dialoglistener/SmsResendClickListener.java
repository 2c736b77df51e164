/*
 * Handles the buttons of the SMS code resend dialog. Mode 0 tells the target fragment to resend
 * through SmsResendCallback, and other modes pass the fragment's current dialog to its own
 * onCancel.
 */
package dialoglistener;

import android.content.DialogInterface;

import net.velnebex.passport.android.dialog.SmsCodeReSendDialogFragment;

public final class SmsResendClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SmsCodeReSendDialogFragment fragment;

    public SmsResendClickListener(SmsCodeReSendDialogFragment smsCodeReSendDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = smsCodeReSendDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SmsCodeReSendDialogFragment smsCodeReSendDialogFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ((SmsResendCallback) smsCodeReSendDialogFragment.getTargetFragment()).onResend();
                return;
            default:
                smsCodeReSendDialogFragment.onCancel(smsCodeReSendDialogFragment.getDialog());
                return;
        }
    }
}
