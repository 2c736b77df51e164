package app.common.core.base.util.crypto;

import app.client.AppHelper;

/** Encrypts the values the app keeps or sends in protected form (auth salt, pay UUID). */
public final class Encryptor {

    public static final Encryptor INSTANCE = new Encryptor();

    private Encryptor() {
    }

    /** The value encrypted with the app's key store cipher, Base64; null for an empty value or on failure. */
    public String encrypt(String value) {
        return AppHelper.encrypt(value);
    }
}
