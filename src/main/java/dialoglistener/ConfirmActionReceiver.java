package dialoglistener;

/**
 * Target of a confirmation dialog: called when the action is confirmed.
 */
public interface ConfirmActionReceiver {
    void onConfirm();
}
