package net.velnebex.passport.android.view.fragment.favorite;

import android.content.Context;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import app.auth2.AuthPrefs;
import backend.Backend;

/** A member known to the backend stand-in and signed in on the device (barcode number and auth key). */
public final class Member {

    public static final String BARCODE_NO = "2000000000017";
    public static final String SALT = "testsalt";

    private Member() {
    }

    /** Adds the member to the backend state and stores its barcode number and key in the app's preferences. */
    public static JSONObject signIn(Backend backend) throws Exception {
        JSONObject account = new JSONObject().put("barcodeNo", BARCODE_NO).put("barcodePin", "1234")
                .put("appAuthSalt", SALT).put("nickName", "Hanako").put("cart", new JSONArray())
                .put("deliveries", new JSONArray()).put("favoriteNews", new JSONArray())
                .put("favoriteEvents", new JSONArray());
        JSONObject accounts = backend.state.optJSONObject("accounts");
        if (accounts == null) {
            accounts = new JSONObject();
            backend.state.put("accounts", accounts);
        }
        accounts.put(BARCODE_NO, account);
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("barcodeNo", BARCODE_NO).commit();
        AuthPrefs.setAppAuthKey(context, SALT);
        return account;
    }
}
