/*
 * Reports a click on a SelectDialogFragment button to its target fragment when that fragment
 * implements SelectDialogCallback. Mode 0 sends the request code stored in the dialog's arguments
 * through onDialogResult, and other modes call onDialogDismissed. If there is no qualifying target
 * fragment, the click is ignored and the host activity is never consulted.
 */
package dialoglistener;

import android.content.DialogInterface;
import android.os.Bundle;

import net.velnebex.passport.android.dialog.SelectDialogFragment;

public final class SelectDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SelectDialogFragment fragment;

    public SelectDialogClickListener(SelectDialogFragment selectDialogFragment, Bundle bundle, int mode) {
        this.mode = mode;
        this.fragment = selectDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SelectDialogFragment selectDialogFragment = this.fragment;
        Bundle arguments;
        switch (this.mode) {
            case 0:
                if (selectDialogFragment.getTargetFragment() != null && (selectDialogFragment.getTargetFragment() instanceof SelectDialogCallback)) {
                    // getArguments() is not null-checked, so a callback target requires the dialog
                    // to have been created with a bundle; a missing requestCode key yields 0.
                    arguments = selectDialogFragment.getArguments();
                    ((SelectDialogCallback) selectDialogFragment.getTargetFragment()).onDialogResult(arguments.getInt("requestCode"));
                    return;
                }
                return;
            default:
                if (selectDialogFragment.getTargetFragment() != null && (selectDialogFragment.getTargetFragment() instanceof SelectDialogCallback)) {
                    arguments = selectDialogFragment.getArguments();
                    arguments.getInt("requestCode");
                    ((SelectDialogCallback) selectDialogFragment.getTargetFragment()).onDialogDismissed();
                    return;
                }
                return;
        }
    }
}
