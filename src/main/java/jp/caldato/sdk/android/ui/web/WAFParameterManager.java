/*
 * Generates the random values for a code-verifier login flow: a code verifier with its SHA-256
 * code challenge, and a separate state value. Each method fills a byte array from a new
 * SecureRandom and encodes it as URL-safe Base64 with no padding and no line wraps. Each method
 * loops until its values contain no "--". The methods keep no state between calls.
 */
package jp.caldato.sdk.android.ui.web;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.util.Base64;

import helper.Base64Helper;

import java.security.MessageDigest;
import java.security.SecureRandom;

import kotlin.Pair;

/**
 * WAFにおいて使用されるパラメータをジェネレートする。
 */
public final class WAFParameterManager {
    public static final Companion Companion = new Companion(null);
    public final Base64Helper base64Helper;

    public WAFParameterManager() {
        this(null, 1, null);
    }

    public WAFParameterManager(final Base64Helper base64Helper) {
        Intrinsics.checkNotNullParameter(base64Helper, "base64Helper");
        this.base64Helper = base64Helper;
    }

    public WAFParameterManager(Base64Helper base64Helper, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask means the caller omitted base64Helper, so a new Base64Helper is used; the
        // no-argument constructor passes mask 1 to get this default.
        this((mask & 1) != 0 ? new Base64Helper() : base64Helper);
    }

    public final Pair generateRandomCodeVerifierAndCodeChallenge() {
        try {
            for (;;) {
                SecureRandom secureRandom = new SecureRandom();
                // 64 bytes encode to 86 characters without padding: 21 full 3-byte groups give 84
                // characters, and the last byte gives 2 more.
                byte[] input = new byte[64];
                secureRandom.nextBytes(input);

                // URL-safe Base64 without padding or line breaks
                String codeVerifier = Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                // The challenge is the Base64 form of the 32-byte SHA-256 digest of the verifier's
                // UTF-8 bytes, which is always 43 characters long.
                String codeChallenge = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(Charsets.UTF_8)), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

                // Values containing "--" are regenerated
                if (!StringsKt.contains(codeVerifier, "--", false) &&
                        !StringsKt.contains(codeChallenge, "--", false)) {
                    return new Pair(codeVerifier, codeChallenge);
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from MessageDigest.getInstance leave the method unwrapped, even
            // though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final String generateRandomState() {
        String result;

        // Draws again whenever the encoded value contains "--"; each try uses a new SecureRandom.
        do {
            SecureRandom secureRandom = new SecureRandom();
            // 16 bytes encode to 22 characters: 5 full groups give 20 characters, and the leftover
            // byte gives 2.
            byte[] input = new byte[16];
            secureRandom.nextBytes(input);

            result = Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } while (StringsKt.contains(result, "--", false));

        return result;
    }

    /**
     * Rethrows the given throwable without declaring it as a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
