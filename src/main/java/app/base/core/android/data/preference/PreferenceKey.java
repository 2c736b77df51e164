package app.base.core.android.data.preference;

import app.storage.StorageKey;

/** Preference keys under the names the SDK's Java settings screens use; each is the secure storage key. */
public final class PreferenceKey {
    public static final StorageKey PAYMENT_SOUND_ON = StorageKey.PAYMENT_SOUND_ON;
    public static final StorageKey PROMOTE_REGISTRATION_DISPLAYED = StorageKey.PROMOTE_REGISTRATION_DISPLAYED;

    private PreferenceKey() {
    }
}
