/*
 * Drives the forced stop path through the splash. The test writes the notice texts into the
 * backend state, runs the splash, waits for its FORCED_STOP dialog and confirms it. The forced
 * stop activity then has to show all three texts, and tapping its close view must finish it and
 * bring a splash back. Each step waits on the driver because the dialog, the notice and the next
 * activity appear asynchronously.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.List;

import jp.caldato.sdk.android.databinding.CaldaToFragmentForcedStopBinding;
import jp.caldato.sdk.android.ui.ForcedStopActivity;
import jp.caldato.sdk.android.ui.SplashActivity;

/**
 * A server in forced stop answers the splash's start-up calls with 422 10534: the splash shows the forced stop dialog,
 * its OK opens the forced stop screen with the backend's notice, and its close starts the SDK over at the splash.
 */
@RunWith(AppTestRunner.class)
public class ForcedStopScreenTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void forcedStopDialogOpensTheNoticeAndItsCloseEndsTheSdk() throws Exception {
        AppDriver driver = session.driver;
        // The notice's screen title, message title and text, which the forced stop screen is
        // checked to show.
        driver.backend.state.getJSONObject("sdk").put("forcedStopMessage", new JSONObject().put("screenTitle", "Service stopped")
                .put("messageTitle", "Payments are paused").put("messageText", "All payments are paused until further notice."));
        Activity splash = driver.run(AppDriver.intentFor(SplashActivity.class.getName()), Duration.ofSeconds(1));
        // The splash screen fragment is the first child of the activity's first fragment; the
        // dialog lives in its child fragment manager.
        Fragment splashScreen = ((FragmentActivity) splash).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        Screens.waitFor(driver, () -> splashScreen.getChildFragmentManager().findFragmentByTag("FORCED_STOP") != null);
        DialogFragment dialog = (DialogFragment) splashScreen.getChildFragmentManager().findFragmentByTag("FORCED_STOP");
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits up to three seconds for the ForcedStopActivity that the OK starts.
        Activity stop = driver.follow(Duration.ofSeconds(3), ForcedStopActivity.class);
        assertTrue(AppDriver.describe(stop), stop instanceof ForcedStopActivity);
        // The notice texts can appear after the screen opens, so the title is awaited before all
        // three texts are read.
        Screens.waitFor(driver, () -> AppDriver.texts(stop.getWindow().getDecorView()).contains("Service stopped"));
        List<String> texts = AppDriver.texts(stop.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Service stopped", "Payments are paused", "All payments are paused until further notice.")));

        // The forced stop fragment is the first child of the activity's first fragment; its view
        // holds the data binding with the close view.
        Fragment screen = ((FragmentActivity) stop).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        CaldaToFragmentForcedStopBinding binding = DataBindingUtil.getBinding(screen.requireView());
        binding.forcedStopCloseView.performClick();
        // The activity that follows the close must be a splash, and the stop screen must be
        // finishing.
        Activity next = driver.follow(Duration.ofSeconds(2));
        assertTrue(AppDriver.describe(next), stop.isFinishing() && next instanceof SplashActivity);
    }
}
