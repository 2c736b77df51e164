/*
 * Tests the re-agreement of terms. Before the home starts, the agreed versions in the backend's
 * agreements state are lowered, so the home finds a term due and shows the RE_AGREEMENT dialog.
 * Confirming that dialog opens the re-agreement activity, whose agree button at the bottom takes
 * taps only once the shown text has been read to its end. Each agree tap stores a new agreed
 * version in the same agreements object, which the tests read back. The first test uses a term
 * whose text fits on the screen; the second uses two HTML terms shown in turn in a web view that
 * must be scrolled.
 */
package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.model.HomeArgs;
import jp.caldato.sdk.android.ui.SplashActivity;
import jp.caldato.sdk.android.ui.TermsOfServiceReAgreementActivity;

/** Terms agreed in an older version: the home asks to agree again and the re-agreement screen records the new version. */
@RunWith(AppTestRunner.class)
public class TermsReAgreementTest {

    @Rule public final SdkUser.Session session = new SdkUser.Session();

    @Test
    public void dueTermIsAgreedAgainFromTheHome() throws Exception {
        AppDriver driver = session.driver;
        // The reference is kept because the backend writes the new agreed versions into this same
        // object, which the test reads again at the end.
        JSONObject agreements = driver.backend.state.getJSONObject("sdk").getJSONObject("agreements");
        // Agreed version "0" puts the important notes behind their current version, so they are
        // due when the home starts.
        agreements.put("IMPORTANT_NOTES_PREPAID", "0");
        // The home is started through the splash's home intent, with up to six seconds allowed for
        // it to arrive.
        Activity home = driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        // The home fragment sits one level down, as the first fragment of the first host's child
        // manager, and the dialog is added to the home fragment's own child fragment manager.
        Fragment homeFragment = ((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        Screens.waitFor(driver, () -> homeFragment.getChildFragmentManager().findFragmentByTag("RE_AGREEMENT") != null);
        DialogFragment dialog = (DialogFragment) homeFragment.getChildFragmentManager().findFragmentByTag("RE_AGREEMENT");
        assertTrue(AppDriver.texts(dialog.requireDialog().getWindow().getDecorView()).contains("利用規約が更新されました。"));
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // follow lets the app run for up to three seconds and returns the activity the
        // confirmation opened.
        Activity terms = driver.follow(Duration.ofSeconds(3));
        assertTrue(AppDriver.describe(terms), terms instanceof TermsOfServiceReAgreementActivity);
        List<String> texts = AppDriver.texts(terms.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Notes on the prepaid wallet."));

        // the whole text fits on the screen: read to the end, the agree button takes taps
        ViewGroup bottom = terms.findViewById(R.id.termsOfServiceReAgreementBottomView);
        // Because the text fits without scrolling, the button in the bottom view is clickable from
        // the start.
        assertTrue(bottom.getChildAt(0).isClickable());
        Screens.tap(terms.getWindow().getDecorView(), "同意する");
        Screens.waitFor(driver, terms::isFinishing);
        // Agreeing replaced the lowered "0" with the version now agreed, here "1".
        assertEquals("1", agreements.getString("IMPORTANT_NOTES_PREPAID"));
        assertTrue(AppDriver.describe(terms), terms.isFinishing());
    }

    /** Terms written in HTML are shown one after another in a web view: each takes the agree tap once scrolled to its end. */
    @Test
    public void htmlTermsAreAgreedOnceScrolledToTheirEnd() throws Exception {
        AppDriver driver = session.driver;
        JSONObject agreements = driver.backend.state.getJSONObject("sdk").getJSONObject("agreements");
        // TERMS_OF_SERVICE_PREPAID at "1" and PRIVACY_POLICY_JV at "0" put both terms behind their
        // versions, which the asserts at the end show to be "2" and "1".
        agreements.put("TERMS_OF_SERVICE_PREPAID", "1");
        agreements.put("PRIVACY_POLICY_JV", "0");
        Activity home = driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        Fragment homeFragment = ((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        Screens.waitFor(driver, () -> homeFragment.getChildFragmentManager().findFragmentByTag("RE_AGREEMENT") != null);
        DialogFragment dialog = (DialogFragment) homeFragment.getChildFragmentManager().findFragmentByTag("RE_AGREEMENT");
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity terms = driver.follow(Duration.ofSeconds(3));
        assertTrue(AppDriver.describe(terms), terms instanceof TermsOfServiceReAgreementActivity);

        // the second term replaces the first on the screen already shown
        WebView shown = null;
        for (String type : List.of("TERMS_OF_SERVICE_PREPAID", "PRIVACY_POLICY_JV")) {
            // The previous web view is copied into an effectively final local for the lambda, and
            // the wait ends only once a different web view is shown, so the second round never
            // acts on the first term's view.
            WebView before = shown;
            Screens.waitFor(driver, () -> webView(terms.getWindow().getDecorView()) != before);
            shown = webView(terms.getWindow().getDecorView());
            ViewGroup bottom = terms.findViewById(R.id.termsOfServiceReAgreementBottomView);
            // Before any scrolling the button is not clickable, which shows that the end has not
            // yet been reached.
            assertFalse(type, bottom.getChildAt(0).isClickable());
            // Scrolling down 100 pixels brings the page to its end, and the half-second follow
            // lets the app react to the scroll and enable the button.
            shown.scrollBy(0, 100);
            driver.follow(Duration.ofMillis(500));
            assertTrue(type, bottom.getChildAt(0).isClickable());
            Screens.tap(terms.getWindow().getDecorView(), "同意する");
        }
        Screens.waitFor(driver, terms::isFinishing);
        assertEquals("2", agreements.getString("TERMS_OF_SERVICE_PREPAID"));
        assertEquals("1", agreements.getString("PRIVACY_POLICY_JV"));
    }

    /**
     * Depth-first search for the first WebView under the given view, returning null when there is
     * none; the loop condition stops at once for views that are not ViewGroups.
     */
    private static WebView webView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
