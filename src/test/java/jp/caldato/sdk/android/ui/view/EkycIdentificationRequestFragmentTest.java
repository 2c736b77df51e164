/*
 * Checks the eKYC identification request screen reached from the splash: tapping its visible
 * primary button brings up a confirm dialog tagged PICTURE, and confirming it starts a view intent
 * for the application page. The test waits on the screen's child fragment manager for the dialog,
 * then peeks at the started activities until the browser intent shows, and checks that the backend
 * was asked for the application URL. The button helper searches the screen's view tree for the
 * button to tap.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.EkycActivity;
import jp.caldato.sdk.android.ui.SplashActivity;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

/** The eKYC identification request: its button asks first, then opens the application page in the browser. */
@RunWith(AppTestRunner.class)
public class EkycIdentificationRequestFragmentTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void requestButtonOpensTheApplicationPageAfterTheConfirmation() throws Exception {
        // Runs the splash with the flag intent and waits for an EkycActivity, within six seconds.
        Activity ekyc = session.driver.run(SplashActivity.Companion.createFlagIntent(RuntimeEnvironment.getApplication(), false),
                Duration.ofSeconds(6), EkycActivity.class);
        // The activity's first fragment is the nav host; its first child is the shown screen.
        Fragment request = ((FragmentActivity) ekyc).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        assertTrue(AppDriver.describe(ekyc), request instanceof EkycIdentificationRequestFragment);
        button(request.requireView()).performClick();
        Screens.waitFor(session.driver, () -> request.getChildFragmentManager().findFragmentByTag("PICTURE") != null);

        DialogFragment confirm = (DialogFragment) request.getChildFragmentManager().findFragmentByTag("PICTURE");
        assertTrue(AppDriver.texts(confirm.requireDialog().getWindow().getDecorView()).contains(ekyc.getString(R.string.coin_plus_open_browser_message)));
        // Screens.tap reports whether a view with the OK text was found and tapped.
        assertTrue(Screens.tap(confirm.requireDialog().getWindow().getDecorView(), ekyc.getString(R.string.coin_plus_ok)));
        // peekNextStartedActivity leaves the intent queued, so it can be read again below.
        AppDriver.until(() -> shadowOf(ekyc).peekNextStartedActivity() != null, Duration.ofSeconds(20));

        Intent browser = shadowOf(ekyc).peekNextStartedActivity();
        // The backend must have received a request to /v1/ekyc/application-url before the browser
        // starts.
        assertNotNull(session.driver.backend.last("/v1/ekyc/application-url"));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:" + backend.Backend.PORT + "/v1/ekyc/application", String.valueOf(browser.getData()));
    }

    /** The request button: the shown primary button of the screen. */
    private static View button(View view) {
        // Depth-first and pre-order: the view itself is returned when it is a visible
        // PrimaryColorButton; only its own visibility is checked, not its parents'.
        if (view instanceof PrimaryColorButton && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        // Children are searched in order and the first match wins; a view that is not a ViewGroup
        // ends the loop at once, and null comes back when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
