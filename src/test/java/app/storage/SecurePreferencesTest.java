/*
 * Checks SecurePreferences with the in-memory AndroidKeyStore provider installed before each test
 * and removed afterwards. A token key written through a KeyStoreHelper reads back unchanged and is
 * absent as plain text from the raw preferences. A null write reads back as null. A token key
 * without a helper is refused.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.Security;

import app.security.KeyStoreHelper;

/** The payment SDK's preferences: token keys are stored encrypted with the key store key, the rest in plain text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurePreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installKeyStore() {
        // Position 1 puts this provider ahead of every other provider offering the same services.
        Security.insertProviderAt(new FakeAndroidKeyStore(), 1);
    }

    @After
    public void removeKeyStore() {
        // Removing the provider and clearing the static KEYS keeps this test's alias and key from
        // reaching later tests.
        Security.removeProvider("AndroidKeyStore");
        FakeAndroidKeyStore.KEYS.clear();
    }

    @Test
    public void encryptedKeyRoundTripsWithoutPlainTextOnDisk() {
        SecurePreferences prefs = new SecurePreferences(context, "test_prefs", new KeyStoreHelper(context, "test_alias"));
        prefs.writeString(StorageKey.ENCRYPTED_ACCESS_TOKEN, "token-123");
        assertEquals("token-123", prefs.readString(StorageKey.ENCRYPTED_ACCESS_TOKEN));
        // Reads the raw SharedPreferences value under the constant's name(), bypassing
        // SecurePreferences.
        String stored = context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE)
                .getString(StorageKey.ENCRYPTED_ACCESS_TOKEN.name(), null);
        // Only the absence of the plain token text is checked, not the stored format.
        assertFalse(stored.contains("token-123"));
        // After writing null, reading the token key gives null.
        prefs.writeString(StorageKey.ENCRYPTED_ACCESS_TOKEN, null);
        assertNull(prefs.readString(StorageKey.ENCRYPTED_ACCESS_TOKEN));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void tokenKeyWithoutKeyStoreIsRefused() {
        // An encrypted-token key with a null KeyStoreHelper must throw
        // UnsupportedOperationException.
        new SecurePreferences(context, "plain_prefs", null).writeString(StorageKey.ENCRYPTED_REFRESH_TOKEN, "r");
    }
}
