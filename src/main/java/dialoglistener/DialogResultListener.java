package dialoglistener;

/**
 * Receives the button result of an alert dialog, keyed by the request code the dialog was shown
 * with. The dialog's target fragment, or else its activity, gets the call.
 */
public interface DialogResultListener {
    void onDialogResult(int requestCode);
}
