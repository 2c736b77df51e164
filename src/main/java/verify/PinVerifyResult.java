package verify;

/**
 * Result of a PIN authentication, as reported with reportAuthResult.
 */
public enum PinVerifyResult {
    SUCCESS("SUCCESS"),
    FAILURE("FAILURE");

    private final String authResult;

    PinVerifyResult(String authResult) {
        this.authResult = authResult;
    }

    public String getAuthResult() {
        return authResult;
    }
}
