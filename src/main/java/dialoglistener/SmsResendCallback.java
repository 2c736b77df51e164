package dialoglistener;

/**
 * Target of the SMS code resend dialog: called when a new code is asked for.
 */
public interface SmsResendCallback {
    void onResend();
}
