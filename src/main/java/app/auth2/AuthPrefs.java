/*
 * Reads, writes and removes entries in the default SharedPreferences for auth and payment
 * settings, and manages the app auth key, which is held in memory on the shared app state and on
 * disk in encrypted form. Each helper first resolves an application context through
 * PassportUtils.getAppContext; when that is null it does nothing or returns "", 0, false or an
 * empty list. getAppAuthKey answers from the in-memory key first, then from the decrypted
 * "appAuthKeyEnc" entry, and otherwise falls back to loadAppAuthKey. setAppAuthKey writes both the
 * encrypted entry and the in-memory copy.
 */
package app.auth2;

import app.handler3.PassportUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import ui.bankaccount.PrefsUtil;

import java.util.ArrayList;
import java.util.Map;

import net.velnebex.passport.android.common.MujiApplication;

import service.PayServiceLocator;

import org.json.JSONArray;

import app.client.AppHelper;
import app.concurrent.NetUtilsKt;

public final class AuthPrefs {

    /**
     * Removes the PIN, unlock, failure-count, SMS-request and payment entries one by one, each
     * with its own commit; the auth key entries are left in place.
     */
    public static void clearAuthState(Context context) {
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            removePref(appContext, "pinCode");
            removePref(appContext, "authUnlockDate");
            removePref(appContext, "authFailedCount");
            removePref(appContext, "isPaySettingConfigured");
            removePref(appContext, "isFirstViewPrepaidDescription");
            removePref(appContext, "isFirstViewPayUseAppeal");
            removePref(appContext, "payAcceptDate");
            removePref(appContext, "smsLastRequestDate");
            removePref(appContext, "smsRequestExecCount");
            removePref(appContext, "payUUID");
        }
    }

    public static String getAppAuthKey(Context context) {
        String cached = MujiApplication.appState.appAuthKey;
        // An empty cached key counts as absent, so an empty key is looked up again on every call.
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        String encrypted = getStringPref(context, "appAuthKeyEnc");
        String key;
        if (!TextUtils.isEmpty(encrypted)) {
            PayServiceLocator.getAppHelper();
            key = AppHelper.decrypt(encrypted);
            // A null or empty decryption result becomes "", and that value is still cached below.
            if (TextUtils.isEmpty(key)) {
                key = "";
            }
        } else {
            // With no encrypted entry, loadAppAuthKey either migrates a plain "app_auth_key" entry
            // or yields "".
            key = loadAppAuthKey(context);
        }
        MujiApplication.appState.appAuthKey = key;
        return key;
    }

    /**
     * The number is stored as a string and parsed, so "3" gives 3, while a missing or empty entry
     * gives 0. A non-numeric string makes Integer.parseInt throw NumberFormatException.
     */
    public static int getIntPref(Context context, String name) {
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            String defaultValue = "";
            String value = prefs.getString(name, "");
            if (value.isEmpty()) {
                return 0;
            }
            return Integer.parseInt(!value.equals("") ? value : defaultValue);
        }
        return 0;
    }

    /**
     * Never returns null: a missing entry, an empty entry or a null app context all give "".
     */
    public static String getStringPref(Context context, String name) {
        Context appContext = PassportUtils.getAppContext(context);
        String result = "";
        if (appContext != null) {
            String value = PreferenceManager.getDefaultSharedPreferences(appContext).getString(name, "");
            if (value != null && !value.equals("")) {
                result = value;
            }
        }
        return result;
    }

    /**
     * Expects the entry to hold JSON array text, so '["a","b"]' gives [a, b]. Text that does not
     * parse is printed and gives an empty list.
     */
    public static ArrayList getStringListPref(Context context, String name) {
        ArrayList list = new ArrayList();
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            String value = PreferenceManager.getDefaultSharedPreferences(appContext).getString(name, "");
            if (!value.equals("")) {
                try {
                    JSONArray array = new JSONArray(value);
                    for (int i = 0; i < array.length(); i++) {
                        list.add(array.getString(i));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return list;
    }

    public static void setPaySettingConfigured(Context context, boolean configured) {
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
            editor.putBoolean("isPaySettingConfigured", configured);
            // commit writes synchronously, so the flag is on disk before this returns.
            editor.commit();
        }
    }

    public static boolean isVoiceUiEnabled(Context context) {
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            return PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("isVoiceUi", false);
        }
        return false;
    }

    // Moves a plain "app_auth_key" entry to its encrypted form, or decrypts the stored one.
    public static String loadAppAuthKey(Context context) {
        Context appContext = PassportUtils.getAppContext(context);
        String key = "";
        if (appContext != null) {
            // contains tests for presence only, so an empty plain entry still takes this branch.
            // It is then neither encrypted nor removed, and "" is returned.
            if (PreferenceManager.getDefaultSharedPreferences(appContext).contains("app_auth_key")) {
                key = getStringPref(appContext, "app_auth_key");
                NetUtilsKt.logCallerTrace();
                if (!TextUtils.isEmpty(key)) {
                    PayServiceLocator.getAppHelper();
                    // The encrypted copy is written before the plain entry is removed, so the key
                    // is on disk in one form or the other at each step.
                    putEncryptedPref(appContext, "appAuthKeyEnc", AppHelper.encrypt(key));
                    MujiApplication.appState.appAuthKey = key;
                    removePref(appContext, "app_auth_key");
                }
            } else {
                String encrypted = getStringPref(appContext, "appAuthKeyEnc");
                if (!TextUtils.isEmpty(encrypted)) {
                    PayServiceLocator.getAppHelper();
                    // The decryption result is returned and cached as is, without the empty check
                    // that getAppAuthKey applies.
                    key = AppHelper.decrypt(encrypted);
                    MujiApplication.appState.appAuthKey = key;
                }
            }
            // Walks every stored entry, turning each value into a string and calling
            // logCallerTrace once per entry.
            for (Map.Entry entry : PreferenceManager.getDefaultSharedPreferences(appContext).getAll().entrySet()) {
                String entryKey = (String) entry.getKey();
                entry.getValue().toString();
                NetUtilsKt.logCallerTrace();
            }
        }
        return key;
    }

    public static void removePref(Context context, String name) {
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
            editor.remove(name);
            // Removing a name that is not stored leaves the preferences unchanged.
            editor.commit();
        }
    }

    public static void putEncryptedPref(Context context, String name, String value) {
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            // Stores value unchanged under name. Callers in this class pass output that
            // AppHelper.encrypt has already produced.
            PrefsUtil.putString(appContext, name, value);
        }
    }

    public static void setBooleanPref(Context context, String name, boolean value) {
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
            editor.putBoolean(name, value);
            editor.commit();
        }
    }

    public static void setAppAuthKey(Context context, String key) {
        PayServiceLocator.getAppHelper();
        // The in-memory key is set even when the context resolves to null and nothing is written
        // to disk.
        putEncryptedPref(context, "appAuthKeyEnc", AppHelper.encrypt(key));
        MujiApplication.appState.appAuthKey = key;
        Context appContext = PassportUtils.getAppContext(context);
        if (appContext != null) {
            NetUtilsKt.logCallerTrace();
            // Reads the encrypted entry back between two trace calls; the value read is not kept.
            getStringPref(appContext, "appAuthKeyEnc");
            NetUtilsKt.logCallerTrace();
        }
    }
}
