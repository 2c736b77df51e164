package jp.caldato.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.handler3.CaldaToHelper;
import app.storage.FakeAndroidKeyStore;
import app.storage.SecurePreferences;
import app.storage.StorageKey;
import backend.Backend;
import jp.caldato.core.android.data.network.APIHeaders;

/**
 * The payment SDK's public API as the host app uses it: the Application has called CaldaTo.init, the host screens
 * ask getUserStatus and call start, which the licence gate answers.
 */
@RunWith(AppTestRunner.class)
public class CaldaToTest {

    private AppDriver driver;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        Security.insertProviderAt(new FakeAndroidKeyStore(), 1);
        driver = new AppDriver();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
        FakeAndroidKeyStore.KEYS.clear();
    }

    /** A host screen asks the status (not logged in), then starts the SDK: the licence server refuses, the screen closes. */
    @Test
    public void hostScreenStartIsRefusedByTheLicenceServer() throws Exception {
        Fragment screen = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(screen, "host").commitNow();

        CaldaToHelper.start(host, screen, new ProgressBar(host));
        AppDriver.until(host::isFinishing, Duration.ofSeconds(10));

        assertTrue(host.isFinishing());
        assertNull(shadowOf(host).getNextStartedActivity());
        JSONObject asked = driver.backend.last("/sdk/license").json();
        assertEquals(host.getPackageName(), asked.getString("package_name"));
        assertEquals(CaldaTo.getVersionName(), asked.getString("sdk_version"));
    }

    @Test
    public void startReportsTheRefusalToTheListener() {
        List<CaldaTo.CaldaToError> heard = new ArrayList<>();
        CaldaTo.start(host, "member-1", heard::add);

        assertEquals(1, heard.size());
        assertEquals(host.getString(R.string.error_message_license_invalid), heard.get(0).getMessage());
        assertEquals("", new SecurePreferences().readString(StorageKey.FOREIGN_UNIQUE_KEY));
    }

    /** Each customer status the API answers for a logged-in user maps to the status the host app sees. */
    @Test
    public void userStatusFollowsTheCustomerStatus() throws Exception {
        assertEquals(success(CaldaTo.UserStatus.NotLoggedIn.INSTANCE), userStatus());
        login();
        String[][] cases = {
                {"ACTIVE", "PREPAID"}, {"ACTIVE", "MONEY_TRANSFER"}, {"SUSPENDED_VERIFYING_IDENTITY", "PREPAID"},
                {"FORCED_QUIT", "PREPAID"}};
        CaldaTo.UserStatus[] expected = {CaldaTo.UserStatus.Prepaid.INSTANCE, CaldaTo.UserStatus.MoneyTransfer.INSTANCE,
                CaldaTo.UserStatus.IdentityVerificationSuspended.INSTANCE, CaldaTo.UserStatus.Forbidden.INSTANCE};
        for (int i = 0; i < cases.length; i++) {
            sdk().getJSONObject("customerStatus").put("customerStatus", cases[i][0]).put("valueType", cases[i][1]);
            assertEquals(cases[i][0] + "/" + cases[i][1], success(expected[i]), userStatus());
        }
        // the client settings that the Application's CaldaTo.init (MujiApplication.onCreate) read from coin_plus.json
        assertEquals(List.of("00001"), driver.backend.last("/v1/customers/status").headers.entrySet().stream()
                .filter(header -> header.getKey().equalsIgnoreCase("X-SGC-CLIENT-ID")).findFirst().get().getValue());
    }

    /** A token the server no longer accepts means logged out; a server failure is reported as an error. */
    @Test
    public void userStatusErrors() throws Exception {
        String token = login();
        sdk().getJSONObject("tokens").remove(token);
        assertEquals(success(CaldaTo.UserStatus.NotLoggedIn.INSTANCE), userStatus());

        login();
        driver.backend.route("/v1/customers/status", request -> new Backend.Response(500, "text/plain", "down"));
        CaldaTo.CaldaToUserStatusResult result = userStatus();
        assertEquals(new CaldaTo.CaldaToUserStatusResult.Error(new CaldaTo.UserStatusError.InternalServerError(
                host.getString(R.string.error_message_customer_status_internal_server_error))), result);
    }

    /** The SDK's settings screen, opened as the home screen opens it, shows the SDK version (getVersionName). */
    @Test
    public void settingsScreenShowsTheSdkVersion() throws Exception {
        login();
        android.app.Activity settings = driver.run(new android.content.Intent(host, jp.caldato.sdk.android.ui.SettingActivity.class),
                Duration.ofSeconds(3));
        assertTrue(AppDriver.describe(settings), AppDriver.texts(settings.getWindow().getDecorView()).stream()
                .anyMatch(text -> text.endsWith(" " + CaldaTo.getVersionName())));
    }

    private String login() throws Exception {
        return login(driver.backend);
    }

    /** Logs the device in as the web login leaves it: a token the backend issued for this client and device. */
    public static String login(Backend backend) throws Exception {
        String payload = new JSONObject().put("sgc_cid", "00001").put("aud", "device-1").put("jti", System.nanoTime()).toString();
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String token = base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
        JSONObject sdk = backend.state.getJSONObject("sdk");
        if (!sdk.has("tokens")) {
            sdk.put("tokens", new JSONObject());
        }
        sdk.getJSONObject("tokens").put(token, "device-1");
        for (SecurePreferences preferences : new SecurePreferences[] {new SecurePreferences(), headerStorage()}) {
            preferences.writeString(StorageKey.DEVICE_ID, "device-1");
            preferences.writeString(StorageKey.ENCRYPTED_ACCESS_TOKEN, token);
        }
        return token;
    }

    /**
     * The storage of the SDK's default API headers: made once per process, i.e. with the first test's application in
     * this JVM (a device has one application per process).
     */
    public static SecurePreferences headerStorage() throws Exception {
        Field field = APIHeaders.class.getDeclaredField("preferenceManager");
        field.setAccessible(true);
        return (SecurePreferences) field.get(APIHeaders.Companion.default_());
    }

    private JSONObject sdk() throws Exception {
        return driver.backend.state.getJSONObject("sdk");
    }

    private static CaldaTo.CaldaToUserStatusResult success(CaldaTo.UserStatus status) {
        return new CaldaTo.CaldaToUserStatusResult.Success(status);
    }

    private CaldaTo.CaldaToUserStatusResult userStatus() throws Exception {
        AtomicReference<CaldaTo.CaldaToUserStatusResult> result = new AtomicReference<>();
        CaldaTo.getUserStatus(host, result::set);
        AppDriver.until(() -> result.get() != null, Duration.ofSeconds(10));
        assertNotNull("no user status within 10 s", result.get());
        return result.get();
    }
}
