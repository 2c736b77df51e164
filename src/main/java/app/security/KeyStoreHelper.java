package app.security;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * The payment SDK's key store access and error sink. Built with an alias, it holds the AES key
 * (CBC, PKCS7 padding) kept under that alias in the Android key store, made on first use; built
 * with a kind, it is the reporter the SDK hands caught errors to (they are logged).
 */
public final class KeyStoreHelper {

    private static final String TAG = "CaldaTo";
    private static final String KEY_STORE = "AndroidKeyStore";

    public final int kind;
    public final Context context;
    public final String alias;

    public KeyStoreHelper(int kind) {
        this.kind = kind;
        this.context = null;
        this.alias = null;
    }

    public KeyStoreHelper(Context context, String alias) {
        this.kind = 0;
        this.context = context;
        this.alias = alias;
    }

    /** The AES key under the alias, generated when missing; null when the key store cannot give one. */
    public synchronized Key getKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(alias)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
                generator.init(new KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                return generator.generateKey();
            }
            return keyStore.getKey(alias, null);
        } catch (Exception e) {
            reportError(e);
            return null;
        }
    }

    /** Logs an error the SDK caught and went on from. */
    public void reportError(Throwable error) {
        Log.w(TAG, "reported error", error);
    }

    public void report(Throwable error) {
        reportError(error);
    }

    public void e(Throwable error) {
        reportError(error);
    }
}
