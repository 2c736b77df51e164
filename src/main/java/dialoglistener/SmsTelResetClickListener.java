/*
 * Handles the buttons of SmsTelResetConfirmDialogFragment. Mode 0 confirms by calling onConfirm on
 * the target fragment as a ConfirmActionReceiver, and other modes pass the current dialog to the
 * fragment's onCancel.
 */
package dialoglistener;

import android.content.DialogInterface;

import net.velnebex.passport.android.dialog.SmsTelResetConfirmDialogFragment;

public final class SmsTelResetClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SmsTelResetConfirmDialogFragment fragment;

    public SmsTelResetClickListener(SmsTelResetConfirmDialogFragment smsTelResetConfirmDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = smsTelResetConfirmDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SmsTelResetConfirmDialogFragment smsTelResetConfirmDialogFragment = this.fragment;
        switch (this.mode) {
            case 0:
                ((ConfirmActionReceiver) smsTelResetConfirmDialogFragment.getTargetFragment()).onConfirm();
                return;
            default:
                smsTelResetConfirmDialogFragment.onCancel(smsTelResetConfirmDialogFragment.getDialog());
                return;
        }
    }
}
