/* Stand-in for the payment SDK's licence server: it issues no licence, so every check is refused. */
package backend;

import org.json.JSONObject;

final class LicenseRoutes {

    private LicenseRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/sdk/license", request -> {
            String packageName = request.param("package_name");
            JSONObject answer = new JSONObject()
                    .put("licensed", false)
                    .put("package_name", packageName == null ? JSONObject.NULL : packageName)
                    .put("reason", "no licence issued");
            return Backend.Response.status(403, answer);
        });
    }
}
