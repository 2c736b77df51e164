package common;

/**
 * Where the account state leads a screen that offers Passport Pay or the prepaid card.
 */
public interface ChoiceCallback {

    /** The account could not be read (HTTP error). */
    void onLoadError();

    /** The request did not complete. */
    void onClosed();

    /** No net store account is linked yet: link one or register. */
    void onSelectAction();

    /** Ready for the Passport Pay terms. */
    void onShowAgreement();

    /** Passport Pay is already agreed: manage it. */
    void onOpenManagement();

    /** No e-mail address is registered yet. */
    void onOpenMailVerification();
}
