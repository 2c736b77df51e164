package loading;

import android.app.Dialog;

/** The loading dialog of a favorites request; the request callbacks close it when it answers. */
public final class LoadingDialog {

    /** The dialog on screen, if any. */
    public static Dialog current;

    private LoadingDialog() {
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
