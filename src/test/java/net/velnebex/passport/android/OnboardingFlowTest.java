package net.velnebex.passport.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import net.velnebex.passport.android.common.MujiApplication;

/** New member: introduction -> terms agreement -> account registration -> onboarding pages -> main screen. */
@RunWith(AppTestRunner.class)
public class OnboardingFlowTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newMemberRegistersAndGoesThroughOnboarding() throws Exception {
        // A new install is a new process: no auth key cached in memory by an earlier test's member.
        MujiApplication.appState.appAuthKey = null;
        AppDriver driver = new AppDriver();
        Activity top = driver.run(AppDriver.intentFor(IntroductionActivity.class.getName()), Duration.ofMillis(500));
        top.findViewById(R.id.introduction_start_button).performClick();
        top = until(driver, AgreementActivity.class);
        top.findViewById(R.id.button_agree).performClick();
        top = until(driver, OnBoardingActivity.class);
        assertTrue(AppDriver.texts(top.getWindow().getDecorView()).contains("Collect miles"));

        // The registration answered a new member; the device keeps its barcode number and auth salt.
        assertNotNull(driver.backend.last("/corporate/app/api/mpl/v4/registAccountApp"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        JSONObject account = driver.backend.state.getJSONObject("accounts").getJSONObject(prefs.getString("barcodeNo", ""));
        assertEquals(account.getString("appAuthSalt"), app.auth2.AuthPrefs.getAppAuthKey(RuntimeEnvironment.getApplication()));
        assertTrue(prefs.getBoolean("isAgree", false));

        click(driver, R.id.intro_btn_next_to_mile_explain);
        Activity page = click(driver, R.id.intro_btn_point_auth_register);
        // The store follow page shows alone: nothing of the benefit page under it is drawn.
        View benefit = FragmentManager.findFragment(page.findViewById(R.id.intro_btn_point_auth_register)).requireView();
        assertTrue(AppDriver.until(() -> page.findViewById(R.id.next_intro_button) != null, Duration.ofSeconds(20)));
        Bitmap drawn = draw(page);
        benefit.setVisibility(View.INVISIBLE);
        assertTrue(drawn.sameAs(draw(page)));
        benefit.setVisibility(View.VISIBLE);
        click(driver, R.id.next_intro_button);

        // The last page marks onboarding done and opens the main screen.
        top = click(driver, R.id.intro_btn_next_to_follow_shop);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs.getBoolean("onBoardingFlg", false));
        assertTrue(top.isFinishing());
    }

    private static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Follows the app until the given screen is on top (at most 20 s, for a loaded machine). */
    private static Activity until(AppDriver driver, Class<? extends Activity> screen) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        Activity top = driver.follow(Duration.ofMillis(200));
        while (top.getClass() != screen && System.currentTimeMillis() < end) {
            top = driver.follow(Duration.ofMillis(200));
        }
        assertEquals(AppDriver.describe(top) + "requests: " + driver.backend.requests.stream().map(r -> r.path).collect(java.util.stream.Collectors.toList()), screen, top.getClass());
        return top;
    }

    /** Waits (at most 20 s) until the view is on the screen on top, then taps it. */
    private static Activity click(AppDriver driver, int id) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        Activity top = driver.follow(Duration.ofMillis(200));
        while (top.findViewById(id) == null && System.currentTimeMillis() < end) {
            top = driver.follow(Duration.ofMillis(200));
        }
        top.findViewById(id).performClick();
        return top;
    }
}
