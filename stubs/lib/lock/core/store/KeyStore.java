// Stand-in for the hotel-key vendor BLE library: the key exchanged during a copy and the count of authentications, kept in "alv2_core.dat".
package lib.lock.core.store;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyStore {

    public byte[] tempKey;
    public int authCount;

    public static KeyStore load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("alv2_core.dat", Context.MODE_PRIVATE);
        KeyStore store = new KeyStore();
        String hex = prefs.getString("temp.temp_key", null);
        if (hex != null) {
            store.tempKey = new byte[hex.length() / 2];
            for (int i = 0; i < store.tempKey.length; i++) {
                store.tempKey[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
        }
        return store;
    }
}
