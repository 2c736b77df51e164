/*
 * Checks how the splash acts on the general list kept in the backend's JSON state, which each test
 * edits before the app asks for it. A version-up item makes the splash show a dialog, newer terms
 * send the member to a forced agreement, and the list service stores what the server returns. The
 * member helper signs in and sets the agreed and onboarding flags so only the list decides where
 * the splash goes.
 */
package net.velnebex.passport.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.api.ServerListRequest;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.model.GeneralList;
import net.velnebex.passport.android.service.GeneralListService;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The general list the splash loads: version-up dialog, forced re-agreement, and the list service's stored copy. */
@RunWith(AppTestRunner.class)
public class GeneralListTest {

    @Test
    public void recommendedUpdateAsksOnceThenGoesOn() throws Exception {
        AppDriver driver = member();
        config(driver).put(item("recommendvupdialog", "New version", "", "Please update the app"));
        // Following for just one second leaves the splash on top, so the dialog is awaited with
        // until, which runs the looper but opens no activities.
        FragmentActivity splash = (FragmentActivity) driver.run(AppDriver.intentFor(null), Duration.ofSeconds(1));
        assertTrue(AppDriver.until(() -> dialog(splash) != null, Duration.ofSeconds(20)));
        // The item's third option is the message the dialog shows.
        assertEquals("Please update the app", ((TextView) dialog(splash).getDialog().findViewById(R.id.tv_version_up_msg)).getText().toString());

        dialog(splash).getDialog().findViewById(R.id.btn_later).performClick();
        // After "later" the splash moves on, and follow opens what it starts until MainActivity is
        // on top.
        assertEquals(MainActivity.class, driver.follow(Duration.ofSeconds(30), MainActivity.class).getClass());
        // "later" keeps the app's version: the next start does not ask again
        Activity again = driver.run(AppDriver.intentFor(null), Duration.ofSeconds(30), MainActivity.class);
        assertEquals(MainActivity.class, again.getClass());
    }

    @Test
    public void newerTermsAskTheMemberToAgreeAgain() throws Exception {
        AppDriver driver = member();
        // Raises option1 of the first terms entry to "2", which the test expects to bring the
        // member back to the agreement screen with the forcedAgreement extra.
        driver.backend.state.getJSONObject("generalList").getJSONArray("terms_of_use").getJSONObject(0).put("option1", "2");
        Activity top = driver.run(AppDriver.intentFor(null), Duration.ofSeconds(30), AgreementActivity.class);
        assertEquals(AgreementActivity.class, top.getClass());
        assertTrue(top.getIntent().getBooleanExtra("forcedAgreement", false));
    }

    @Test
    public void listServiceStoresTheServerList() throws Exception {
        AppDriver driver = new AppDriver();
        driver.startAsMember();
        config(driver).put(item("userdefaulticonurl", "", "", ""));
        // Runs the service the app started during startAsMember; null here would mean the app
        // never started it.
        assertNotNull(driver.runService(GeneralListService.class));
        ServerListRequest stored = new ServerListRequest(RuntimeEnvironment.getApplication(), ServerListRequest.TYPE_MASTER);
        stored.params.put("start", "1"); // the service stores its first page under its page request
        // The size of 2 and the item at index 1 assume the backend's config holds one item before
        // the one added above; until polls because the stored copy can appear after runService
        // returns.
        assertTrue(AppDriver.until(() -> stored.getConfig() != null && stored.getConfig().getList().size() == 2, Duration.ofSeconds(20)));
        GeneralList config = stored.getConfig();
        assertEquals("userdefaulticonurl", ((GeneralItem) config.getList().get(1)).getCode());
    }

    private static AppDriver member() throws Exception {
        AppDriver driver = new AppDriver();
        Member.signIn(driver.backend);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isAgree", true).putBoolean("onBoardingFlg", true).commit();
        return driver;
    }

    /**
     * Returns the live array in the backend state, so put calls change what the app is served
     * next.
     */
    private static JSONArray config(AppDriver driver) throws Exception {
        return driver.backend.state.getJSONObject("generalList").getJSONArray("config");
    }

    private static JSONObject item(String code, String title, String link, String message) throws Exception {
        // Name and Code both get the code, and option4 stays empty.
        return new JSONObject().put("Name", code).put("Code", code).put("option1", title).put("option2", link).put("option3", message).put("option4", "");
    }

    private static DialogFragment dialog(FragmentActivity splash) {
        // Null while the splash has no fragments yet or no child under the dialog's tag, so until
        // can poll without failing.
        return splash.getSupportFragmentManager().getFragments().isEmpty() ? null : (DialogFragment) splash.getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().findFragmentByTag("VersionUpDialogPromotionFragment");
    }
}
