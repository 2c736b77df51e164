/*
 * Handles the neutral button of an AlertDialogNeutralButtonFragment by finding a
 * RequestCodeReceiver, with the target fragment preferred over the host activity. Mode 0 passes
 * the dialog's stored request code to onRequestCode. Other modes resolve the same receiver but
 * never invoke onRequestCode.
 */
package dialoglistener;

import android.content.DialogInterface;

import net.velnebex.passport.android.dialog.AlertDialogNeutralButtonFragment;

public final class NeutralButtonClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AlertDialogNeutralButtonFragment fragment;

    public NeutralButtonClickListener(AlertDialogNeutralButtonFragment alertDialogNeutralButtonFragment, int mode) {
        this.mode = mode;
        this.fragment = alertDialogNeutralButtonFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlertDialogNeutralButtonFragment alertDialogNeutralButtonFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // getArguments() has no null check here, so the dialog must be created with an
                // arguments bundle or this line throws NullPointerException; a missing requestCode
                // key yields 0.
                int requestCode = alertDialogNeutralButtonFragment.getArguments().getInt("requestCode");
                if (alertDialogNeutralButtonFragment.getTargetFragment() != null && (alertDialogNeutralButtonFragment.getTargetFragment() instanceof RequestCodeReceiver)) {
                    ((RequestCodeReceiver) alertDialogNeutralButtonFragment.getTargetFragment()).onRequestCode(requestCode);
                } else if (alertDialogNeutralButtonFragment.getActivity() != null && (alertDialogNeutralButtonFragment.getActivity() instanceof RequestCodeReceiver)) {
                    ((RequestCodeReceiver) alertDialogNeutralButtonFragment.getActivity()).onRequestCode(requestCode);
                }
                break;
            default:
                alertDialogNeutralButtonFragment.getArguments().getInt("requestCode");
                if (alertDialogNeutralButtonFragment.getTargetFragment() != null && (alertDialogNeutralButtonFragment.getTargetFragment() instanceof RequestCodeReceiver)) {
                    ((RequestCodeReceiver) alertDialogNeutralButtonFragment.getTargetFragment()).getClass();
                } else if (alertDialogNeutralButtonFragment.getActivity() != null && (alertDialogNeutralButtonFragment.getActivity() instanceof RequestCodeReceiver)) {
                    ((RequestCodeReceiver) alertDialogNeutralButtonFragment.getActivity()).getClass();
                }
                break;
        }
    }
}
