/*
 * Drives a pass code change from the security settings through the web flow and back. The menu
 * item makes the settings activity start AuthorizationManagementActivity for a result, and the
 * test builds that activity from the captured intent and reads the page URL its view model
 * publishes. browse then fetches that page from the local backend to find the way back into the
 * app, which is delivered to the auth activity as a new intent. The finished activity's result is
 * handed back to settings by hand, and only then can the finish dialog appear.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.event.ValueBox;
import backend.Backend;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingSecurityBinding;
import jp.caldato.sdk.android.ui.web.AuthorizationManagementActivity;
import jp.caldato.sdk.android.ui.web.SimpleAuthStatus;
import jp.caldato.sdk.android.ui.web.WebSimpleAuthViewModel;

/** Security settings: the pass code is changed on the web page (the browser is the test); the screen then confirms it. */
@RunWith(AppTestRunner.class)
public class SettingSecurityFragmentTest {

    /**
     * Provides the driver, and the backend whose pages browse reads.
     */
    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void passCodeChangeIsConfirmed() throws Exception {
        FragmentActivity settings = (FragmentActivity) Screens.openSettings(session.driver);
        assertTrue(Screens.tap(screen(settings).requireView(), settings.getString(R.string.coin_plus_settings_security_setting)));
        Screens.waitFor(session.driver, () -> screen(settings) instanceof SettingSecurityFragment && screen(settings).getView() != null);
        ((CaldaToFragmentSettingSecurityBinding) DataBindingUtil.getBinding(screen(settings).requireView())).settingSecurityMenuPasscode.performClick();
        // Runs the main looper's pending work, so the activity start triggered by the click is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The intent of this start-for-result is used twice: to build the auth activity and to
        // answer the original request in receiveResult.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).getNextStartedActivity(); // started here, not by the driver
        // setup takes the auth activity through create, start and resume, which starts the web
        // flow.
        ActivityController<AuthorizationManagementActivity> auth = Robolectric.buildActivity(AuthorizationManagementActivity.class, request).setup();
        // the page the flow opens (only in a signed Chrome, which the test device lacks: the test is the browser)
        WebSimpleAuthViewModel flow = new ViewModelProvider(auth.get()).get(WebSimpleAuthViewModel.class);
        // The status event holds a ValueBox, and the flow is ready once its value is AuthStarted,
        // which carries the page URL.
        Screens.waitFor(session.driver, () -> ((ValueBox<?>) flow.getStatusEvent().getValue()).getValue() instanceof SimpleAuthStatus.AuthStarted);
        Uri page = Uri.parse(((SimpleAuthStatus.AuthStarted) ((ValueBox<?>) flow.getStatusEvent().getValue()).getValue()).getUrl());
        assertEquals("/web/change-pin/entry", page.getPath());
        // Pausing, delivering the way back as a VIEW intent aimed at the auth activity and then
        // resuming plays the part of the browser returning to the app.
        auth.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(browse(page))).setClass(settings, AuthorizationManagementActivity.class)).resume();
        Screens.waitFor(session.driver, () -> auth.get().isFinishing());
        // The auth activity was built apart from settings, so its result code and intent are
        // handed to settings here as the answer to the original request.
        shadowOf(settings).receiveResult(request, shadowOf(auth.get()).getResultCode(), shadowOf(auth.get()).getResultIntent());
        // The finish dialog is looked up by its tag in the security fragment's child fragment
        // manager.
        Screens.waitFor(session.driver, () -> screen(settings).getChildFragmentManager().findFragmentByTag("setting_security_passcode_change_finish_dialog") != null);

        DialogFragment done = (DialogFragment) screen(settings).getChildFragmentManager().findFragmentByTag("setting_security_passcode_change_finish_dialog");
        assertTrue(AppDriver.texts(done.requireDialog().getWindow().getDecorView()).contains(settings.getString(R.string.coin_plus_update_pass_code_message)));
    }

    /**
     * Looked up on each call, because the primary navigation fragment changes as the settings
     * navigate.
     */
    private static Fragment screen(FragmentActivity settings) {
        return settings.getSupportFragmentManager().findFragmentById(R.id.nav_setting_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The browser: opens the page and follows its way back to the app. */
    private static String browse(Uri page) throws Exception {
        // The page's path and query are sent to the local backend on Backend.PORT in their encoded
        // form, so the query is not decoded on the way.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.PORT + page.getEncodedPath() + "?"
                + page.getEncodedQuery()).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // The page's HTML holds its way back as url= followed by the target and a closing
            // quote; the pattern takes every character up to that quote.
            Matcher refresh = Pattern.compile("url=([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(refresh.find());
            // HTML writes ampersands as &amp;, so they are turned back to restore the query: for
            // example a=1&amp;b=2 becomes a=1&b=2.
            return refresh.group(1).replace("&amp;", "&");
        }
    }
}
