package validation;

/**
 * Checks on an entered SMS code: its digits may not run in sequence (123456, 654321) or all be
 * the same (111111). A shorter code passes; the screens check the length themselves.
 */
public final class CodeValidator {

    private CodeValidator() {
    }

    public static void checkSequential(String code) {
        if (code == null || code.length() < 2) {
            return;
        }
        boolean ascending = true;
        boolean descending = true;
        for (int i = 1; i < code.length(); i++) {
            int diff = code.charAt(i) - code.charAt(i - 1);
            ascending &= diff == 1;
            descending &= diff == -1;
        }
        if (code.length() == 6 && (ascending || descending)) {
            throw new IllegalArgumentException("sequential code");
        }
    }

    public static void checkRepeated(String code) {
        if (code == null || code.length() < 6) {
            return;
        }
        for (int i = 1; i < code.length(); i++) {
            if (code.charAt(i) != code.charAt(0)) {
                return;
            }
        }
        throw new IllegalArgumentException("repeated code");
    }
}
