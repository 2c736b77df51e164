/*
 * Starts the SDK from the splash with a driver of its own instead of the session rule, once with
 * the tutorial flag unset and once with TUTORIAL_COMPLETED already stored in secure preferences.
 * Each test then checks which activity the driver reaches. setUp puts the fake keystore provider
 * first among the security providers before anything reads or writes those preferences, and
 * tearDown calls SdkUser.logOut after each test.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.security.Security;
import java.time.Duration;

import app.storage.FakeAndroidKeyStore;
import app.storage.SecurePreferences;
import app.storage.StorageKey;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.CreateAccountActivity;
import jp.caldato.sdk.android.ui.SplashActivity;
import jp.caldato.sdk.android.ui.TutorialActivity;

/**
 * A fresh SDK start (nobody logged in, the tutorial not seen) shows the tutorial; its last page's start button leads to
 * the account creation start, which marks the tutorial as seen, so the next start goes there directly.
 */
@RunWith(AppTestRunner.class)
public class TutorialScreenTest {

    /**
     * Created anew for each test in setUp; its opened list records the activities started, and its
     * backend logs the requests.
     */
    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        // Position 1 puts the fake keystore ahead of all other providers.
        Security.insertProviderAt(new FakeAndroidKeyStore(), 1);
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        SdkUser.logOut();
    }

    @Test
    public void tutorialLastPageLeadsToAccountCreation() throws Exception {
        // run waits up to 20 seconds for a TutorialActivity to appear.
        FragmentActivity tutorial = (FragmentActivity) driver.run(AppDriver.intentFor(SplashActivity.class.getName()), Duration.ofSeconds(20), TutorialActivity.class);
        assertTrue(AppDriver.describe(tutorial), tutorial instanceof TutorialActivity);
        // the first page asked for the campaign banner
        Screens.waitFor(driver, () -> driver.backend.last("/v1/campaign-banner") != null);
        assertTrue(driver.backend.last("/v1/campaign-banner") != null);
        // The same next button serves every page; after two clicks it shows the start button text,
        // so the third page is the last.
        Button next = ((TutorialActivity) tutorial).tutorialBinding.tutorialBottom.tutorialNextButton;
        next.performClick();
        next.performClick();
        assertEquals(tutorial.getString(R.string.coin_plus_tutorial_start_button), next.getText().toString());

        // On the last page the click leaves the tutorial for account creation.
        next.performClick();
        assertCreateAccountStart(driver.follow(Duration.ofSeconds(20), CreateAccountActivity.class));
        // With false as the default, this assert fails if the flag was never written.
        assertTrue(new SecurePreferences().readBoolean(StorageKey.TUTORIAL_COMPLETED, false));
    }

    @Test
    public void seenTutorialIsSkipped() throws Exception {
        // Writing the flag before the splash starts makes the start skip the tutorial.
        new SecurePreferences().writeBoolean(StorageKey.TUTORIAL_COMPLETED, true);
        assertCreateAccountStart(driver.run(AppDriver.intentFor(SplashActivity.class.getName()), Duration.ofSeconds(20), CreateAccountActivity.class));
        assertTrue(driver.opened.toString(), driver.opened.stream().noneMatch(TutorialActivity.class::isInstance));
    }

    /**
     * Checks both the activity class and that the primary fragment of its navigation host is the
     * start page of account creation.
     */
    private static void assertCreateAccountStart(android.app.Activity activity) {
        assertTrue(AppDriver.describe(activity), activity instanceof CreateAccountActivity && ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_create_account_fragment).getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof CreateAccountStartFragment);
    }
}
