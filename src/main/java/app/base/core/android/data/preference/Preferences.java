/*
 * Reads and writes boolean settings keyed by StorageKey, passing each call on to one
 * SecurePreferences store.
 */
package app.base.core.android.data.preference;

import app.storage.SecurePreferences;
import app.storage.StorageKey;

/** Boolean preference access (getBoolean/putBoolean) over the SDK's secure storage. */
public final class Preferences {
    private final SecurePreferences storage;

    public Preferences(SecurePreferences storage) {
        // A null store is replaced by a new SecurePreferences, so the getter and setter always
        // have a store to call.
        this.storage = storage != null ? storage : new SecurePreferences();
    }

    public boolean getBoolean(StorageKey key, boolean defaultValue) {
        return storage.readBoolean(key, defaultValue);
    }

    public void putBoolean(StorageKey key, boolean value) {
        storage.writeBoolean(key, value);
    }
}
