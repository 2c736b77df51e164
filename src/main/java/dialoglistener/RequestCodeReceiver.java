package dialoglistener;

/**
 * Receives the request code of a dialog closed with its neutral button; the dialog's target
 * fragment, or else its activity, gets the call.
 */
public interface RequestCodeReceiver {
    void onRequestCode(int requestCode);
}
