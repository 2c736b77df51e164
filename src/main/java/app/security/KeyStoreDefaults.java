package app.security;

/** The key store helper of the SDK's preferences file ("coin_plus_sdk_alias"). */
public final class KeyStoreDefaults {

    public static final KeyStoreHelper helper = new KeyStoreHelper(null, "coin_plus_sdk_alias");

    private KeyStoreDefaults() {
    }
}
