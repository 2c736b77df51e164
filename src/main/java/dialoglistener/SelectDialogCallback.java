/*
 * Target-fragment callback for a select dialog's result code or its dismissal.
 */
package dialoglistener;

public interface SelectDialogCallback {
    void onDialogResult(int requestCode);

    void onDialogDismissed();
}
