// Stand-in for the hotel-key vendor BLE library's licence serial check: the vendor check cannot be had, so every serial is refused.
package lib.lock.core.ble;

public final class SerialValidator {

    private SerialValidator() {
    }

    public static boolean isValid(String serial) {
        return false;
    }
}
