/*
 * Stand-in for the payment SDK's web authentication pages (the auth host the SDK opens in a Custom Tab:
 * web/accounts/entry, web/login/entry with PKCE; web/simple-authentication/entry, web/change-pin/entry,
 * web/change-password/entry with an issued temporary token). A page visit stands for the user finishing the page: it
 * answers a page that sends the browser back to the app's redirect URI (caldato-<clientId>://) with the state it
 * was given, the result and, for the PKCE entries, a one-time authorization code. The code is kept with its
 * code challenge in sdk.authCodes, so the token endpoint can check the code verifier the app sends.
 */
package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class WebAuthRoutes {

    private WebAuthRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/web/accounts/entry", request -> entry(backend, request, "REGISTRATION_SUCCESS"));
        backend.route("/web/login/entry", request -> entry(backend, request, "LOGIN_SUCCESS"));
        backend.route("/web/simple-authentication/entry", request -> simple(backend, request, "PIN_AUTHENTICATION_SUCCESS"));
        backend.route("/web/change-pin/entry", request -> simple(backend, request, "PIN_CHANGE_SUCCESS"));
        backend.route("/web/change-password/entry", request -> simple(backend, request, "PASSWORD_CHANGE_SUCCESS"));
    }

    /** The sdk.authCodes entry of a code ({"codeChallenge", "clientId", "used"}), or null. */
    public static JSONObject authCode(Backend backend, String code) throws JSONException {
        synchronized (backend.state) {
            JSONObject codes = SdkRoutes.sdk(backend).optJSONObject("authCodes");
            return codes == null || code == null ? null : codes.optJSONObject(code);
        }
    }

    private static Backend.Response entry(Backend backend, Backend.Request request, String result) throws Exception {
        String redirectUri = request.param("redirectUri");
        String state = request.param("state");
        String challenge = request.param("codeChallenge");
        if (redirectUri == null || state == null || challenge == null || !"S256".equals(request.param("codeChallengeMethod"))) {
            return Backend.Response.status(400, new JSONObject().put("error", "redirectUri, state and an S256 codeChallenge are required"));
        }
        String code = UUID.randomUUID().toString();
        synchronized (backend.state) {
            JSONObject sdk = SdkRoutes.sdk(backend);
            JSONObject codes = sdk.optJSONObject("authCodes");
            if (codes == null) {
                codes = new JSONObject();
                sdk.put("authCodes", codes);
            }
            codes.put(code, new JSONObject().put("codeChallenge", challenge).put("clientId", String.valueOf(request.param("clientId")))
                    .put("used", false));
        }
        return back(redirectUri + "?code=" + enc(code) + "&state=" + enc(state) + "&result=" + result);
    }

    private static Backend.Response simple(Backend backend, Backend.Request request, String result) throws Exception {
        String redirectUri = request.param("redirectUri");
        String state = request.param("state");
        String temporaryToken = request.param("temporaryToken");
        if (redirectUri == null || state == null || temporaryToken == null
                || !SdkRoutes.sdk(backend).getJSONObject("temporaryTokens").has(temporaryToken)) {
            return Backend.Response.status(400, new JSONObject().put("error", "redirectUri, state and an issued temporaryToken are required"));
        }
        return back(redirectUri + "?state=" + enc(state) + "&result=" + result);
    }

    /** A page that sends the browser on to the given URI (meta refresh, and a link for a manual tap). */
    private static Backend.Response back(String location) {
        String escaped = location.replace("&", "&amp;").replace("\"", "&quot;");
        return Backend.Response.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta http-equiv=\"refresh\" content=\"0;url=" + escaped + "\"></head>"
                + "<body><a id=\"back\" href=\"" + escaped + "\">アプリに戻る</a></body></html>");
    }

    private static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
