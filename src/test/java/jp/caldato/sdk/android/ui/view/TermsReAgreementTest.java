package jp.caldato.sdk.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;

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
        JSONObject agreements = driver.backend.state.getJSONObject("sdk").getJSONObject("agreements");
        agreements.put("IMPORTANT_NOTES_PREPAID", "0");
        Activity home = driver.run(SplashActivity.Companion.createHomeIntent(RuntimeEnvironment.getApplication(), new HomeArgs()), Duration.ofSeconds(6));
        Fragment homeFragment = ((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        Screens.waitFor(driver, () -> homeFragment.getChildFragmentManager().findFragmentByTag("RE_AGREEMENT") != null);
        DialogFragment dialog = (DialogFragment) homeFragment.getChildFragmentManager().findFragmentByTag("RE_AGREEMENT");
        assertTrue(AppDriver.texts(dialog.requireDialog().getWindow().getDecorView()).contains("利用規約が更新されました。"));
        ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity terms = driver.follow(Duration.ofSeconds(3));
        assertTrue(AppDriver.describe(terms), terms instanceof TermsOfServiceReAgreementActivity);
        List<String> texts = AppDriver.texts(terms.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Notes on the prepaid wallet."));

        // the whole text fits on the screen: read to the end, the agree button takes taps
        ViewGroup bottom = terms.findViewById(R.id.termsOfServiceReAgreementBottomView);
        assertTrue(bottom.getChildAt(0).isClickable());
        Screens.tap(terms.getWindow().getDecorView(), "同意する");
        Screens.waitFor(driver, terms::isFinishing);
        assertEquals("1", agreements.getString("IMPORTANT_NOTES_PREPAID"));
        assertTrue(AppDriver.describe(terms), terms.isFinishing());
    }
}
