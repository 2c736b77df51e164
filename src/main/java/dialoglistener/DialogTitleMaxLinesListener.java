/*
 * Runs when an AlertDialog is shown and raises the line limit of the platform title view to 100 so
 * a long title can wrap. The mode passed at construction names the fragment class that owns the
 * dialog, and onShow casts the fragment to that class only to reach getResources(). All four
 * branches do the same lookup: they resolve the framework "alertTitle" id, find that view in the
 * dialog and set its max lines.
 */
package dialoglistener;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.AlertDialogWithNegativeFragment;
import net.velnebex.passport.android.dialog.BaseDialogFragment;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.dialog.SnsConnectAlreadyDialogFragment;

public final class DialogTitleMaxLinesListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final AlertDialog dialog;
    public final BaseDialogFragment fragment;

    /**
     * mode must match the real fragment type, or the cast in onShow throws ClassCastException: 0
     * for AlertDialogFragment, 1 for AlertDialogWithNegativeFragment, 2 for
     * ErrorDialogNeutralButtonFragment, and any other value for SnsConnectAlreadyDialogFragment.
     */
    public DialogTitleMaxLinesListener(BaseDialogFragment baseDialogFragment, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.fragment = baseDialogFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int identifier;
        TextView textView;
        // The fragment is read once here, and each branch casts it differently.
        BaseDialogFragment baseDialogFragment = this.fragment;
        AlertDialog alertDialog;
        switch (this.mode) {
            case 0:
                alertDialog = this.dialog;
                // getIdentifier returns 0 when no such id exists, so the check below skips the
                // view lookup rather than searching with an invalid id.
                identifier = ((AlertDialogFragment) baseDialogFragment).getResources().getIdentifier("alertTitle", "id", "android");
                if (identifier > 0) {
                    textView = (TextView) alertDialog.findViewById(identifier);
                    // findViewById returns null when the dialog's layout has no view with this id,
                    // and then nothing changes.
                    if (textView != null) {
                        textView.setMaxLines(100);
                        break;
                    }
                }
                break;
            case 1:
                alertDialog = this.dialog;
                identifier = ((AlertDialogWithNegativeFragment) baseDialogFragment).getResources().getIdentifier("alertTitle", "id", "android");
                if (identifier > 0) {
                    textView = (TextView) alertDialog.findViewById(identifier);
                    if (textView != null) {
                        textView.setMaxLines(100);
                        break;
                    }
                }
                break;
            case 2:
                alertDialog = this.dialog;
                identifier = ((ErrorDialogNeutralButtonFragment) baseDialogFragment).getResources().getIdentifier("alertTitle", "id", "android");
                if (identifier > 0) {
                    textView = (TextView) alertDialog.findViewById(identifier);
                    if (textView != null) {
                        textView.setMaxLines(100);
                        break;
                    }
                }
                break;
            default:
                alertDialog = this.dialog;
                identifier = ((SnsConnectAlreadyDialogFragment) baseDialogFragment).getResources().getIdentifier("alertTitle", "id", "android");
                if (identifier > 0) {
                    textView = (TextView) alertDialog.findViewById(identifier);
                    if (textView != null) {
                        textView.setMaxLines(100);
                        break;
                    }
                }
                break;
        }
    }
}
