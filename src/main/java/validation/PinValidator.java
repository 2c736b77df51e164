package validation;

/**
 * PIN code format: exactly six digits.
 */
public final class PinValidator {

    private PinValidator() {
    }

    public static void validate(String pin) {
        if (pin == null || !pin.matches("[0-9]{6}")) {
            throw new IllegalArgumentException("PIN must be 6 digits");
        }
    }
}
