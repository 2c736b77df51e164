package jp.caldato.sdk.android.ui.view;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.Map;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import net.velnebex.passport.android.AppDriver;

import app.storage.FakeAndroidKeyStore;
import app.storage.SecurePreferences;
import app.storage.StorageKey;
import backend.Backend;
import core.CoreSettings;
import jp.caldato.sdk.android.CaldaToTest;

/**
 * A logged-in SDK user: the device code and the tokens are issued by the backend stand-in (as after the web login)
 * and stored where the SDK's login stores them (SecurePreferences, encrypted with the in-memory key store).
 */
public final class SdkUser {

    private SdkUser() {
    }

    /** The JUnit rule of the SDK screen tests: each test drives the app (a new AppDriver) as a logged-in SDK user. */
    public static final class Session extends ExternalResource {
        public AppDriver driver;

        @Override
        protected void before() throws Exception {
            driver = new AppDriver();
            logIn();
        }

        @Override
        protected void after() {
            logOut();
        }
    }

    public static void logIn() throws Exception {
        Security.insertProviderAt(new FakeAndroidKeyStore(), 1);
        String device = post("/v1/devices/identification-code", Map.of()).getString("deviceIdentificationCode");
        String clientId = CoreSettings.INSTANCE.getFunClientInfoGetter().invoke().getClientId();
        JSONObject tokens = post("/v1/auth/token", Map.of("X-SGC-CLIENT-ID", clientId, "X-SGC-DEVICE-ID", device));
        // also into the storage of the SDK's default API headers, made once per JVM (see CaldaToTest.headerStorage)
        for (SecurePreferences preferences : new SecurePreferences[] {new SecurePreferences(), CaldaToTest.headerStorage()}) {
            preferences.writeString(StorageKey.DEVICE_ID, device);
            preferences.writeString(StorageKey.ENCRYPTED_ACCESS_TOKEN, tokens.getString("token"));
            preferences.writeString(StorageKey.ENCRYPTED_REFRESH_TOKEN, tokens.getString("refreshToken"));
            preferences.writeString(StorageKey.ACCESS_TOKEN_LEVEL, "AUTHENTICATED");
            // who has already seen the once-per-login promotion of the registration
            preferences.writeBoolean(StorageKey.PROMOTE_REGISTRATION_DISPLAYED, true);
        }
    }

    public static void logOut() {
        Security.removeProvider("AndroidKeyStore");
        FakeAndroidKeyStore.KEYS.clear();
    }

    private static JSONObject post(String path, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.PORT + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        headers.forEach(connection::setRequestProperty);
        connection.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
