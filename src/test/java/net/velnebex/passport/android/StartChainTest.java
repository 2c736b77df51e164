/*
 * Runs the launcher intent through the start chain and checks the screen on top after five
 * seconds. On a fresh install the general list is requested and the introduction follows; with the
 * backend state's maintenance flag set and the isAgree preference stored, MaintenanceActivity
 * shows its notice text.
 */
package net.velnebex.passport.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import net.velnebex.passport.android.view.activity.MaintenanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start chain: launcher -> splash -> general list -> the next screen the app picks. */
@RunWith(AppTestRunner.class)
public class StartChainTest {

    @Test
    public void freshInstallShowsIntroduction() throws Exception {
        AppDriver driver = new AppDriver();
        Activity top = driver.run(AppDriver.intentFor(null), Duration.ofSeconds(5));
        assertNotNull(driver.backend.last("/app/api/mpl/v4/getGeneralList"));
        assertEquals(IntroductionActivity.class, top.getClass());
    }

    /** A fresh install goes to the introduction first; an agreed user sees the maintenance notice (40001). */
    @Test
    public void maintenanceResultOpensMaintenanceScreen() throws Exception {
        AppDriver driver = new AppDriver();
        driver.backend.state.put("maintenance", true);
        // commit() writes synchronously, so the flag is stored before the start chain reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isAgree", true).commit();
        Activity top = driver.run(AppDriver.intentFor(null), Duration.ofSeconds(5));
        assertEquals(MaintenanceActivity.class, top.getClass());
        // The message prints every text found, so a failing run shows what the screen said
        // instead.
        assertTrue(AppDriver.texts(top.getWindow().getDecorView()).toString(),
                AppDriver.texts(top.getWindow().getDecorView()).contains("The service is being maintained. Please try again later."));
    }
}
