package dialoglistener;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import net.velnebex.passport.android.dialog.SmsTelResetConfirmDialogFragment;

/**
 * Mode 0 confirms the phone-number reset on the target fragment. Other modes cancel the dialog
 * through onCancel with its Dialog.
 */
public final class SmsTelResetClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SmsTelResetConfirmDialogFragment fragment;

    public SmsTelResetClickListener(SmsTelResetConfirmDialogFragment smsTelResetConfirmDialogFragment, int i) {
        this.mode = i;
        this.fragment = smsTelResetConfirmDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogFragment dialogFragment;
        int i2 = this.mode;
        SmsTelResetConfirmDialogFragment smsTelResetConfirmDialogFragment = this.fragment;
        switch (i2) {
            case 0:
                ((ConfirmActionReceiver) smsTelResetConfirmDialogFragment.getTargetFragment()).onConfirm();
                return;
            default:
                dialogFragment = smsTelResetConfirmDialogFragment;
                dialogFragment.onCancel(smsTelResetConfirmDialogFragment.getDialog());
                return;
        }
    }
}
