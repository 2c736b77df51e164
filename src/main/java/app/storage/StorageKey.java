/*
 * Names every stored preference: each constant's name() is its SharedPreferences entry name, and
 * ENCRYPTED_KEYS lists those SecurePreferences encrypts.
 */
package app.storage;

import java.util.Arrays;
import java.util.List;

/**
 * Renaming a constant changes its entry name, so values saved under the old name are no longer
 * read.
 */
public enum StorageKey {
    TUTORIAL_COMPLETED,
    LOGIN_COMPLETED,
    DEVICE_ID,
    FOREIGN_UNIQUE_KEY,
    USE_BIOMETRIC_AUTH,
    ACCESS_TOKEN_LEVEL,
    FIRST_CAMERA_PERMISSION,
    COIN_SERVICE_ID,
    FUND_TRANSFER_COMPLETED,
    PAYMENT_SOUND_ON,
    SDK_LOG_ID,
    PROMOTE_REGISTRATION_DISPLAYED,
    CASH_REGISTER_CHARGE_ANNOUNCE_DISPLAYED,
    CASH_REGISTER_CHARGE_ENABLE_MERCHANT_FLAG,
    CASH_REGISTER_CHARGE_ENABLE_MERCHANT_NAME,
    CHARGE_TAB,
    ENCRYPTED_ACCESS_TOKEN,
    ENCRYPTED_REFRESH_TOKEN,
    ENCRYPTED_PIN,
    ENCRYPTED_PAYMENT_TOKEN,
    ENCRYPTED_CASH_REGISTER_CHARGE_TOKEN;

    /**
     * Membership comes from this explicit list, not the ENCRYPTED_ prefix, so a new constant is
     * encrypted only if it is added here.
     */
    public static final List<StorageKey> ENCRYPTED_KEYS = Arrays.asList(new StorageKey[] {
            ENCRYPTED_ACCESS_TOKEN, ENCRYPTED_REFRESH_TOKEN, ENCRYPTED_PIN,
            ENCRYPTED_PAYMENT_TOKEN, ENCRYPTED_CASH_REGISTER_CHARGE_TOKEN
    });
}
