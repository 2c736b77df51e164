/*
 * Stores strings, booleans and string lists in an Android SharedPreferences file, using each
 * StorageKey constant's name as the entry name. Strings under keys in StorageKey.ENCRYPTED_KEYS
 * are AES/CBC encrypted with the key from KeyStoreHelper on write and decrypted on read. The IV is
 * kept as a Base64 line in front of the Base64 cipher text. Each cipher step is caught as a Kotlin
 * Result and reported to ErrorReporter.keyStoreHelper when one is set. A failure then becomes a
 * null read or a removed entry, not a thrown exception. Cipher work runs under the helper's
 * monitor, and readList parses what readString returns.
 */
package app.storage;

import core.CoreSettings;

import app.security.KeyStoreDefaults;
import app.security.KeyStoreHelper;

import logging.ErrorReporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.Charset;
import java.security.Key;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SecurePreferences {

    /**
     * May be null; then reading a stored encrypted key or writing a non-null one throws
     * UnsupportedOperationException, while plain keys still work.
     */
    public final KeyStoreHelper keystore;
    public final SharedPreferences prefs;

    /**
     * A null name selects a file named after the package plus "_preferences"; MODE_PRIVATE keeps
     * the file readable only by this app.
     */
    public SecurePreferences(Context context, String name, KeyStoreHelper keystore) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.keystore = keystore;
        SharedPreferences sp = context.getSharedPreferences(name == null
                ? context.getPackageName() + "_preferences" : name, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
        this.prefs = sp;
    }

    public SecurePreferences() {
        // Needs the SDK set up first (SGCApplication fills CoreSettings). Otherwise construction
        // throws.
        this(requireAppContext(), "coin_plus_preferences", KeyStoreDefaults.helper);
    }

    private static Context requireAppContext() {
        // Both are lateinit: reading one that was never set throws.
        Context ctx = CoreSettings.INSTANCE.getOwnerApplicationContext();
        // The result is discarded; the call only makes an unset config fail here instead of later.
        CoreSettings.INSTANCE.getConfig();
        return ctx;
    }

    /**
     * Plain keys return the stored text unchanged. For encrypted keys the result is null when the
     * keystore yields no key, the value has no IV line, or any cipher step fails.
     */
    public final String readString(StorageKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String rawStr = this.prefs.getString(key.name(), null);
        // A missing entry returns before the keystore check, so an instance without a helper reads
        // an absent encrypted key as null without throwing.
        if (rawStr == null) return null;

        if (StorageKey.ENCRYPTED_KEYS.contains(key)) {
            KeyStoreHelper ks = this.keystore;
            if (ks == null) throw new UnsupportedOperationException("KeystoreHelper required for key:" + key + ".");
            Key aesKey = ks.getKey();
            if (aesKey == null) return null;

            // writeString locks the same helper, so encrypt and decrypt calls on one helper never
            // overlap.
            synchronized (ks) {
                // stored value is the Base64 IV line followed by the Base64 cipher text
                List<String> tokens = StringsKt.split(rawStr, new String[]{"\n"}, false, 0);
                // Without a newline the value cannot hold both an IV and cipher text.
                if (tokens.size() < 2) return null;

                ArrayList<String> mutableTokens = new ArrayList<>(tokens);
                String ivB64 = mutableTokens.get(0);
                mutableTokens.remove(0);
                // Base64.DEFAULT wraps output into lines and ends it with a newline, so every
                // token after the first is joined back with "\n" to rebuild the whole cipher-text
                // block before decoding.
                String dataB64 = CollectionsKt.joinToString(mutableTokens, "\n", "", "", -1, "...", null);

                Cipher cipher = null;
                Object result;

                try {
                    result = Cipher.getInstance("AES/CBC/PKCS7Padding");
                } catch (Throwable t) {
                    result = ResultKt.createFailure(t);
                }

                // Errors go to ErrorReporter.keyStoreHelper only when one is set. Without a handler they
                // are dropped silently.
                Throwable instanceError = exceptionOf(result);
                if (instanceError != null) {
                    KeyStoreHelper errHandler = ErrorReporter.keyStoreHelper;
                    if (errHandler != null) errHandler.reportError(instanceError);
                }

                // A failed getInstance leaves cipher null; init is then skipped and the decrypt
                // block returns null.
                if (result instanceof Result.Failure) {
                    result = null;
                }
                cipher = (Cipher) result;

                if (cipher != null) {
                    Object initResult;
                    try {
                        byte[] iv = Base64.decode(ivB64, Base64.DEFAULT);
                        // The IV comes from the stored first line; a corrupt or wrong-length IV
                        // makes init throw, which is reported and returns null.
                        cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iv));
                        initResult = Unit.INSTANCE;
                    } catch (Throwable t) {
                        initResult = ResultKt.createFailure(t);
                    }

                    Throwable error = exceptionOf(initResult);
                    if (error != null) {
                        KeyStoreHelper errHandler = ErrorReporter.keyStoreHelper;
                        if (errHandler != null) errHandler.reportError(error);
                        return null;
                    }
                }

                {
                    Object cipherResult;
                    if (cipher != null) {
                        Object finalResult;
                        try {
                            byte[] cipherBytes = Base64.decode(dataB64, Base64.DEFAULT);
                            // doFinal checks the PKCS7 padding, so a wrong key or damaged cipher
                            // text throws here in most cases and the read returns null.
                            finalResult = cipher.doFinal(cipherBytes);
                        } catch (Throwable t) {
                            finalResult = ResultKt.createFailure(t);
                        }

                        Throwable error = exceptionOf(finalResult);
                        if (error != null) {
                            KeyStoreHelper errHandler = ErrorReporter.keyStoreHelper;
                            if (errHandler != null) errHandler.reportError(error);
                        }

                        cipherResult = finalResult;
                    } else {
                        cipherResult = null;
                    }

                    if (cipherResult instanceof Result.Failure) {
                        cipherResult = null;
                    }

                    byte[] decoded = (byte[]) cipherResult;
                    if (decoded == null) return null;

                    // Decrypted bytes are read as UTF-8.
                    return new String(decoded, Charsets.UTF_8);
                }
            }
        } else {
            return rawStr;
        }
    }

    /**
     * A null value removes the entry for any key. Plain keys are stored as given. Encrypted keys
     * need the helper or this throws before anything is written. Their value is stored as IV plus
     * cipher text, and if no AES key is available or a cipher step fails, null is put instead,
     * which SharedPreferences treats as removing the entry.
     */
    public final void writeString(StorageKey key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (value != null) {
            if (StorageKey.ENCRYPTED_KEYS.contains(key)) {
                if (this.keystore == null) {
                    throw new UnsupportedOperationException("KeystoreHelper required for key:" + key + ".");
                }

                SharedPreferences.Editor editor = this.prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                String prefKey = key.name();

                // Stays null unless encryption finishes, and putting null deletes the old value.
                String encrypted = null;

                KeyStoreHelper ks = this.keystore;
                Key aesKey = ks.getKey();
                // With no AES key the lock is skipped and the entry is removed.
                if (aesKey != null) {
                    synchronized (ks) {
                        Object cipherResult;
                        try {
                            cipherResult = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        } catch (Throwable t) {
                            cipherResult = ResultKt.createFailure(t);
                        }

                        Throwable instanceError = exceptionOf(cipherResult);
                        if (instanceError != null) {
                            KeyStoreHelper errHandler = ErrorReporter.keyStoreHelper;
                            if (errHandler != null) errHandler.reportError(instanceError);
                        }

                        if (cipherResult instanceof Result.Failure) {
                            cipherResult = null;
                        }
                        Cipher cipher = (Cipher) cipherResult;

                        if (cipher != null) {
                            Object initResult;
                            try {
                                // No IV is passed, so the cipher generates its own for each write;
                                // getIV below reads it back for storage.
                                cipher.init(Cipher.ENCRYPT_MODE, aesKey);
                                initResult = Unit.INSTANCE;
                            } catch (Throwable t) {
                                initResult = ResultKt.createFailure(t);
                            }

                            Throwable error = exceptionOf(initResult);
                            if (error != null) {
                                KeyStoreHelper errHandler = ErrorReporter.keyStoreHelper;
                                if (errHandler != null) errHandler.reportError(error);
                                // An init failure stores null, which removes the entry, and
                                // returns at once.
                                editor.putString(prefKey, encrypted);
                                editor.apply();
                                return;
                            }
                        }

                        if (cipher != null) {
                            byte[] ivBytes = cipher.getIV();
                            // DEFAULT encoding ends the IV text with a newline, which is the
                            // separator readString splits on.
                            String ivB64 = Base64.encodeToString(ivBytes, Base64.DEFAULT);

                            Object encryptResult;
                            try {
                                // Plain text is encoded with the platform default charset.
                                byte[] inputBytes = value.getBytes(Charset.defaultCharset());
                                encryptResult = cipher.doFinal(inputBytes);
                            } catch (Throwable t) {
                                encryptResult = ResultKt.createFailure(t);
                            }

                            Throwable error = exceptionOf(encryptResult);
                            if (error != null) {
                                KeyStoreHelper errHandler = ErrorReporter.keyStoreHelper;
                                if (errHandler != null) errHandler.reportError(error);
                            }

                            if (encryptResult instanceof Result.Failure) {
                                encryptResult = null;
                            }

                            byte[] encBytes = (byte[]) encryptResult;
                            if (encBytes != null) {
                                String dataB64 = Base64.encodeToString(encBytes, Base64.DEFAULT);
                                // No separator is added because ivB64 already ends in "\n"; for
                                // example a 16-byte IV gives a 24-character line followed by the
                                // cipher-text lines.
                                encrypted = ivB64 + dataB64;
                            }
                        }
                    }
                }

                editor.putString(prefKey, encrypted);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = this.prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putString(key.name(), value);
                editor.apply();
            }
        } else {
            SharedPreferences.Editor editor = this.prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // Removal needs no keystore, so a null value clears an encrypted key even without a
            // helper.
            editor.remove(key.name());
            editor.apply();
        }
    }

    /**
     * Booleans are never encrypted; an entry of another type stored under this name makes
     * getBoolean throw ClassCastException.
     */
    public final boolean readBoolean(StorageKey key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getBoolean(key.name(), defaultValue);
    }

    @SuppressWarnings("unchecked")
    public final List<String> readList(StorageKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Goes through readString, so encrypted keys are decrypted before parsing. A missing
        // value, or one that fails to decrypt, returns an empty list.
        String json = readString(key);
        // Kotlin's empty list is read-only, so callers must not add to it.
        List fallback = CollectionsKt.emptyList();
        if (json != null) {
            Gson gson = new Gson();
            List deserialized = null;
            // An empty string skips parsing and returns an empty list.
            if (json.length() != 0) {
                JsonReader reader = new JsonReader(new StringReader(json));
                boolean savedLenient = reader.isLenient();
                // The reader is lenient only for this parse and restored in finally.
                reader.setLenient(true);
                try {
                    // A JSON null makes fromJson return null, which falls back to the empty list;
                    // any parse error is rethrown as JsonSyntaxException.
                    deserialized = gson.fromJson(reader, TypeToken.getParameterized(List.class, String.class).getType());
                } catch (Exception e) {
                    throw new JsonSyntaxException(e);
                } finally {
                    reader.setLenient(savedLenient);
                }
            }

            return deserialized != null ? deserialized : fallback;
        } else {
            return fallback;
        }
    }

    public final void writeBoolean(StorageKey key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Written in plain form even when the key is listed in ENCRYPTED_KEYS.
        editor.putBoolean(key.name(), value);
        editor.apply();
    }

    public final void remove(StorageKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Same effect as writeString with a null value, without the keystore check.
        this.prefs.edit().remove(key.name()).apply();
    }

    /** The exception a caught call ended with (its result is a failure), else null. */
    private static Throwable exceptionOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
