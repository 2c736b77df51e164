/*
 * Turns strings into UTF-8 bytes and codes them through one shared instance; both methods give an
 * empty string for null input.
 */
package app.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Codes the identifier values that go out with analytics: encode gives Base64 text, digest a
 * SHA-256 hex string.
 */
public final class SecureStrings {

    private static final SecureStrings INSTANCE = new SecureStrings();

    public static SecureStrings getInstance() {
        return INSTANCE;
    }

    public String encode(String value) {
        if (value == null) {
            return "";
        }
        // NO_WRAP keeps the Base64 output on one line, with no line breaks.
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String digest(String value) {
        if (value == null) {
            return "";
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff makes each byte unsigned, so it prints as two lowercase hex
                // digits: byte -1 gives ff, and 10 gives 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
