/* Stand-in for the passport server's start-up API (app shell): the general list and the app auth salt. */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;

final class ShellRoutes {

    /** API base of the passport server (res/values/hosts.xml base_url). */
    static final String API = "/app/api/mpl/v4/";
    /** Result code the general list answers with while the service is under maintenance. */
    static final int MAINTENANCE = 40001;

    private static final SecureRandom RANDOM = new SecureRandom();

    private ShellRoutes() {
    }

    static void register(Backend backend) {
        // The master list: the "config" and "terms_of_use" categories of the seed. While
        // state.maintenance is true the result code is 40001, with the list still attached (its
        // "maintenance" item carries the notice the app shows).
        backend.route(API + "getGeneralList", request -> {
            JSONObject state = backend.state;
            JSONObject general;
            boolean maintenance;
            synchronized (state) {
                general = state.optJSONObject("generalList");
                maintenance = state.optBoolean("maintenance", false);
            }
            JSONArray masterList = new JSONArray();
            if (general != null) {
                for (String category : new String[] {"config", "terms_of_use"}) {
                    JSONArray items = general.optJSONArray(category);
                    if (items != null) {
                        masterList.put(new JSONObject().put("masterCategory", category).put("List", items));
                    }
                }
            }
            return Backend.Response.json(new JSONObject()
                    .put("resultCode", maintenance ? MAINTENANCE : 0)
                    .put("masterList", masterList));
        });

        // A new salt for an account whose barcode number and PIN match; the salt is kept on the
        // account (state.accounts[barcodeNo].appAuthSalt).
        backend.route(API + "getAppAuthSalt", request -> {
            String barcodeNo = request.param("barcodeNo");
            String barcodePin = request.param("barcodePin");
            JSONObject state = backend.state;
            synchronized (state) {
                JSONObject accounts = state.optJSONObject("accounts");
                JSONObject account = accounts == null || barcodeNo == null ? null : accounts.optJSONObject(barcodeNo);
                if (account == null || barcodePin == null || !barcodePin.equals(account.optString("barcodePin"))) {
                    return Backend.Response.json(new JSONObject().put("resultCode", 1).put("errorMessage", "barcodeNo or PIN does not match"));
                }
                String salt = newSalt();
                account.put("appAuthSalt", salt);
                return Backend.Response.json(new JSONObject().put("resultCode", 0).put("barcodeNo", barcodeNo).put("app_auth_salt", salt));
            }
        });
    }

    private static String newSalt() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
