package jp.caldato.sdk.android.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;


import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.storage.FakeAndroidKeyStore;
import app.storage.SecurePreferences;
import app.storage.StorageKey;
import backend.Backend;
import backend.WebAuthRoutes;
import jp.caldato.sdk.android.CaldaToTest;
import jp.caldato.core.android.data.exception.ApiException;

/**
 * The SDK's web login: AuthorizationManagementActivity builds the PKCE URL (WebAuthUrlFactory), the browser (here
 * the test, asking the backend's auth pages) comes back to caldato-&lt;clientId&gt;:// through
 * RedirectUriReceiverActivity, and the code is exchanged for the tokens with the code verifier.
 */
@RunWith(AppTestRunner.class)
public class WebAuthFlowTest {

    private AppDriver driver;
    private ActivityController<AuthorizationManagementActivity> auth;

    @Before
    public void setUp() throws Exception {
        Security.insertProviderAt(new FakeAndroidKeyStore(), 1);
        driver = new AppDriver();
        // the device id the SDK's splash (InitDeviceIdCoroutine) keeps; the token names it
        new SecurePreferences().writeString(StorageKey.DEVICE_ID, "device-1");
        CaldaToTest.headerStorage().writeString(StorageKey.DEVICE_ID, "device-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorizationManagementActivity.class)
                .putExtra("intent_key_web_request", WebAuthRequest.EntryPointAuthRequest.Login.INSTANCE);
        auth = Robolectric.buildActivity(AuthorizationManagementActivity.class, intent).setup();
        idle();
    }

    @After
    public void tearDown() {
        Security.removeProvider("AndroidKeyStore");
        FakeAndroidKeyStore.KEYS.clear();
    }

    @Test
    public void loginCodeIsExchangedWithTheVerifierAndTheTokenIsStored() throws Exception {
        Uri page = Uri.parse(startedUrl());
        assertEquals("S256", page.getQueryParameter("codeChallengeMethod"));
        assertEquals("caldato-00001://", page.getQueryParameter("redirectUri"));

        Uri redirect = Uri.parse(browse(page));
        deliver(redirect);

        Activity activity = auth.get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(WebAuthResponse.EntryPointAuthSuccess.Login.INSTANCE,
                shadowOf(activity).getResultIntent().getSerializableExtra("RESULT"));
        assertTrue(WebAuthRoutes.authCode(driver.backend, redirect.getQueryParameter("code")).getBoolean("used"));
        String token = new SecurePreferences().readString(StorageKey.ENCRYPTED_ACCESS_TOKEN);
        JSONObject tokens = driver.backend.state.getJSONObject("sdk").getJSONObject("tokens");
        assertTrue("stored token was issued: " + token, token != null && tokens.has(token));
    }

    /** A redirect whose state is not the one this attempt sent is refused before any code exchange. */
    @Test
    public void redirectWithAnotherStateIsAnError() throws Exception {
        Uri page = Uri.parse(startedUrl());
        deliver(Uri.parse(browse(page).replace("state=" + page.getQueryParameter("state"), "state=forged")));

        WebAuthResponse result = (WebAuthResponse) shadowOf(auth.get()).getResultIntent().getSerializableExtra("RESULT");
        assertTrue(((WebAuthResponse.ResultError) result).getError() instanceof ApiException.UnsupportedMediaType);
        assertEquals(null, driver.backend.last("/v1/auth/token"));
    }

    /** The URL the SDK opened in the browser (the started status of the flow). */
    private String startedUrl() {
        EntryPointAuthFragment fragment = (EntryPointAuthFragment) auth.get().getSupportFragmentManager()
                .findFragmentById(jp.caldato.sdk.android.R.id.nav_web_auth_activity).getChildFragmentManager().getFragments().get(0);
        Object status = ((app.event.ValueBox<?>) fragment.getViewModel().getStatusEvent().getValue()).getValue();
        return ((EntryPointAuthStatus.AuthStarted) status).getUrl();
    }

    /** The browser: opens the page on the auth host (served by the backend stand-in) and follows it back to the app. */
    private static String browse(Uri page) throws Exception {
        URL url = new URL("http://127.0.0.1:" + Backend.PORT + page.getEncodedPath() + "?" + page.getEncodedQuery());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            Matcher refresh = Pattern.compile("url=([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(refresh.find());
            return refresh.group(1).replace("&amp;", "&");
        }
    }

    /** The system hands the redirect to the activity that claims its scheme; that one passes it on to the flow. */
    private void deliver(Uri redirect) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo receiver = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull("no activity for " + redirect, receiver);
        view.setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name);
        Activity hop = Robolectric.buildActivity(Class.forName(receiver.activityInfo.name).asSubclass(Activity.class), view).setup().get();
        Intent back = shadowOf(hop).getNextStartedActivity();
        assertEquals(AuthorizationManagementActivity.class.getName(), back.getComponent().getClassName());
        auth.pause().newIntent(back).resume();
        AppDriver.until(auth.get()::isFinishing, Duration.ofSeconds(10));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
