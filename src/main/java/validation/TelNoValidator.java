package validation;

/**
 * Mobile phone number for SMS authentication: 10 or 11 digits starting with 0.
 */
public final class TelNoValidator {

    private TelNoValidator() {
    }

    public static void validate(String telNo) {
        if (telNo == null || !telNo.matches("0[0-9]{9,10}")) {
            throw new IllegalArgumentException("invalid phone number");
        }
    }
}
