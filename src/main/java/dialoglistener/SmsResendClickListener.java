package dialoglistener;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import net.velnebex.passport.android.dialog.SmsCodeReSendDialogFragment;

/**
 * Mode 0 asks the target fragment to resend. Other modes cancel the dialog through onCancel with
 * its current Dialog.
 */
public final class SmsResendClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SmsCodeReSendDialogFragment fragment;

    public SmsResendClickListener(SmsCodeReSendDialogFragment smsCodeReSendDialogFragment, int i) {
        this.mode = i;
        this.fragment = smsCodeReSendDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogFragment dialogFragment;
        int i2 = this.mode;
        SmsCodeReSendDialogFragment smsCodeReSendDialogFragment = this.fragment;
        switch (i2) {
            case 0:
                ((SmsResendCallback) smsCodeReSendDialogFragment.getTargetFragment()).onResend();
                return;
            default:
                dialogFragment = smsCodeReSendDialogFragment;
                dialogFragment.onCancel(smsCodeReSendDialogFragment.getDialog());
                return;
        }
    }
}
