package storeactions;

import android.content.DialogInterface;

/**
 * OK button of the add-favorite-store failure alert: it only closes the alert.
 */
public final class DismissAlertListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
