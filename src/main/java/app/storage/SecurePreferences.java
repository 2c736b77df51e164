package app.storage;

import app.util.ViewUtils;

import app.security.KeyStoreDefaults;
import app.security.KeyStoreHelper;

import app.logging.ErrorReporter;

import L5.k_2;

import P3.o_2;

import T5.g_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.Key;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import w.m_2;

import y5.f_2;

import z5.h_2;
import z5.p_2;

/**
 * Wraps a private SharedPreferences file. Strings under StorageKey.ENCRYPTED_KEYS are stored as
 * AES/CBC cipher text: a Base64 IV line followed by Base64 cipher text.
 */
public final class SecurePreferences {

    public final KeyStoreHelper keystore;
    public final SharedPreferences prefs;

    public SecurePreferences(Context context, String name, KeyStoreHelper keystore) {
        k_2.g(context, "context");
        this.keystore = keystore;
        // A null name falls back to the package's default file, package name plus "_preferences".
        SharedPreferences sp = context.getSharedPreferences(name == null
                ? context.getPackageName() + "_preferences" : name, Context.MODE_PRIVATE);
        k_2.b(sp, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
        this.prefs = sp;
    }

    public SecurePreferences() {
        // Needs ViewUtils.ownerApplicationContext and ViewUtils.config set first. Otherwise
        // construction throws.
        this(requireAppContext(), "coin_plus_preferences", KeyStoreDefaults.helper);
    }

    private static Context requireAppContext() {
        Context ctx = ViewUtils.ownerApplicationContext;
        if (ctx == null) {
            k_2.n("ownerApplicationContext");
            throw null;
        }
        if (ViewUtils.config == null) {
            k_2.n("config");
            throw null;
        }
        return ctx;
    }

    public final String readString(StorageKey key) {
        k_2.g(key, "key");
        String rawStr = this.prefs.getString(key.name(), null);
        // A missing key reads as null for plain and encrypted keys alike.
        if (rawStr == null) return null;

        if (StorageKey.ENCRYPTED_KEYS.contains(key)) {
            KeyStoreHelper ks = this.keystore;
            // Without a keystore an encrypted key throws instead of returning raw cipher text.
            if (ks == null) throw new UnsupportedOperationException("KeystoreHelper required for key:" + key + ".");
            Key aesKey = ks.getKey();
            if (aesKey == null) return null;

            // writeString locks the same helper, so encryption and decryption never run at the
            // same time on it.
            synchronized (ks) {
                // stored value is the Base64 IV line followed by the Base64 cipher text
                List<String> tokens = g_2.a0(rawStr, new String[]{"\n"}, 0, 6);
                // Base64.DEFAULT ends each encoding with a newline. A 16-byte IV is one
                // 24-character line. With fewer than two pieces there is no cipher text, and the
                // value reads as null.
                if (tokens.size() < 2) return null;

                ArrayList<String> mutableTokens = h_2.b0(tokens);
                String ivB64 = mutableTokens.get(0);
                mutableTokens.remove(0);
                // Long cipher text was wrapped over several lines when encoded, so the remaining
                // lines are rejoined with their newlines.
                String dataB64 = h_2.Q(mutableTokens, "\n", null, null, null, 62);

                Cipher cipher = null;
                Object result;

                try {
                    result = Cipher.getInstance("AES/CBC/PKCS7Padding");
                } catch (Throwable t) {
                    result = m_2.k(t);
                }

                // Errors go to ErrorReporter.handler only when one is set. Without a handler they
                // are dropped silently.
                Throwable instanceError = y5.g_2.a(result);
                if (instanceError != null) {
                    KeyStoreHelper errHandler = ErrorReporter.handler;
                    if (errHandler != null) errHandler.reportError(instanceError);
                }

                if (result instanceof f_2) {
                    result = null;
                }
                cipher = (Cipher) result;

                if (cipher != null) {
                    Object initResult;
                    try {
                        byte[] iv = Base64.decode(ivB64, Base64.DEFAULT);
                        cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iv));
                        initResult = y5.k_2.a;
                    } catch (Throwable t) {
                        initResult = m_2.k(t);
                    }

                    Throwable error = y5.g_2.a(initResult);
                    // A bad IV or key returns null without trying to decrypt.
                    if (error != null) {
                        KeyStoreHelper errHandler = ErrorReporter.handler;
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
                            finalResult = cipher.doFinal(cipherBytes);
                        } catch (Throwable t) {
                            finalResult = m_2.k(t);
                        }

                        Throwable error = y5.g_2.a(finalResult);
                        if (error != null) {
                            KeyStoreHelper errHandler = ErrorReporter.handler;
                            if (errHandler != null) errHandler.reportError(error);
                        }

                        cipherResult = finalResult;
                    } else {
                        cipherResult = null;
                    }

                    if (cipherResult instanceof f_2) {
                        cipherResult = null;
                    }

                    byte[] decoded = (byte[]) cipherResult;
                    // A failed decryption, for example after the key changed, reads as null rather
                    // than throwing.
                    if (decoded == null) return null;

                    return new String(decoded, T5.a_2.a);
                }
            }
        } else {
            return rawStr;
        }
    }

    /**
     * A null value removes the key. An encrypted key with no keystore throws. If encryption can't
     * finish, null is written and replaces any earlier value.
     */
    public final void writeString(StorageKey key, String value) {
        k_2.g(key, "key");
        if (value != null) {
            if (StorageKey.ENCRYPTED_KEYS.contains(key)) {
                if (this.keystore == null) {
                    throw new UnsupportedOperationException("KeystoreHelper required for key:" + key + ".");
                }

                SharedPreferences.Editor editor = this.prefs.edit();
                k_2.b(editor, "editor");
                String prefKey = key.name();

                String encrypted = null;

                KeyStoreHelper ks = this.keystore;
                Key aesKey = ks.getKey();
                // With no key, encrypted stays null and null is written.
                if (aesKey != null) {
                    synchronized (ks) {
                        Object cipherResult;
                        try {
                            cipherResult = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        } catch (Throwable t) {
                            cipherResult = m_2.k(t);
                        }

                        Throwable instanceError = y5.g_2.a(cipherResult);
                        if (instanceError != null) {
                            KeyStoreHelper errHandler = ErrorReporter.handler;
                            if (errHandler != null) errHandler.reportError(instanceError);
                        }

                        if (cipherResult instanceof f_2) {
                            cipherResult = null;
                        }
                        Cipher cipher = (Cipher) cipherResult;

                        if (cipher != null) {
                            Object initResult;
                            try {
                                // No IV is passed, so the cipher generates its own. It is read
                                // back with getIV and stored alongside the cipher text.
                                cipher.init(Cipher.ENCRYPT_MODE, aesKey);
                                initResult = y5.k_2.a;
                            } catch (Throwable t) {
                                initResult = m_2.k(t);
                            }

                            Throwable error = y5.g_2.a(initResult);
                            if (error != null) {
                                KeyStoreHelper errHandler = ErrorReporter.handler;
                                if (errHandler != null) errHandler.reportError(error);
                                // An init failure still overwrites the old value with null before
                                // returning.
                                editor.putString(prefKey, encrypted);
                                editor.apply();
                                return;
                            }
                        }

                        if (cipher != null) {
                            byte[] ivBytes = cipher.getIV();
                            String ivB64 = Base64.encodeToString(ivBytes, Base64.DEFAULT);

                            Object encryptResult;
                            try {
                                byte[] inputBytes = value.getBytes(Charset.defaultCharset());
                                encryptResult = cipher.doFinal(inputBytes);
                            } catch (Throwable t) {
                                encryptResult = m_2.k(t);
                            }

                            Throwable error = y5.g_2.a(encryptResult);
                            if (error != null) {
                                KeyStoreHelper errHandler = ErrorReporter.handler;
                                if (errHandler != null) errHandler.reportError(error);
                            }

                            if (encryptResult instanceof f_2) {
                                encryptResult = null;
                            }

                            byte[] encBytes = (byte[]) encryptResult;
                            if (encBytes != null) {
                                String dataB64 = Base64.encodeToString(encBytes, Base64.DEFAULT);
                                // ivB64 already ends with a newline, giving the two-line layout
                                // readString splits on.
                                encrypted = ivB64 + dataB64;
                            }
                        }
                    }
                }

                editor.putString(prefKey, encrypted);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = this.prefs.edit();
                k_2.b(editor, "editor");
                editor.putString(key.name(), value);
                editor.apply();
            }
        } else {
            SharedPreferences.Editor editor = this.prefs.edit();
            k_2.b(editor, "editor");
            editor.remove(key.name());
            editor.apply();
        }
    }

    /**
     * Booleans bypass ENCRYPTED_KEYS and are always stored in plain form.
     */
    public final boolean readBoolean(StorageKey key, boolean defaultValue) {
        k_2.g(key, "key");
        return this.prefs.getBoolean(key.name(), defaultValue);
    }

    public final List readList(StorageKey key) {
        k_2.g(key, "key");
        // Goes through readString, so encrypted keys are decrypted before parsing. A missing
        // value, or one that fails to decrypt, returns p_2.d_3.
        String json = readString(key);
        List fallback = p_2.d_3;
        if (json != null) {
            o_2 handler = new o_2(23);
            List deserialized = null;
            // An empty string skips parsing and returns p_2.d_3.
            if (json.length() != 0) {
                X4.a_2 reader = new X4.a_2(json);
                boolean savedLenient = reader.e;
                // reader.e is set to true only for this parse and restored in finally.
                reader.e = true;
                try {
                    deserialized = handler.p(reader, String.class);
                } catch (Exception e) {
                    o_2.o(e);
                    throw null;
                } finally {
                    reader.e = savedLenient;
                }
            }

            return deserialized != null ? deserialized : fallback;
        } else {
            return fallback;
        }
    }

    public final void writeBoolean(StorageKey key, boolean value) {
        k_2.g(key, "key");
        SharedPreferences.Editor editor = this.prefs.edit();
        k_2.b(editor, "editor");
        editor.putBoolean(key.name(), value);
        editor.apply();
    }

    /**
     * Works for any key, encrypted or not, and needs no keystore.
     */
    public final void remove(StorageKey key) {
        k_2.g(key, "key");
        this.prefs.edit().remove(key.name()).apply();
    }
}
