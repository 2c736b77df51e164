/*
 * Implemented by a target fragment so it can be told that a resend was requested.
 */
package dialoglistener;

public interface SmsSendLimitCallback {
    void onResendRequested();
}
