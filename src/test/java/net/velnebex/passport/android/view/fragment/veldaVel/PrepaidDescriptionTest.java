/*
 * Opens the prepaid description for a member whose account has emailLinked set. It expects that
 * showing the screen sets the isFirstViewPrepaidDescription preference, that tapping its link
 * fetches the account info, and that a CustomTitleListDialogFragment then appears.
 */
package net.velnebex.passport.android.view.fragment.veldaVel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.CustomTitleListDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The prepaid description: seen once it is shown; its link asks the account, and a member with a mail address and no
 * net store link is offered the two prepaid ways.
 */
@RunWith(AppTestRunner.class)
public class PrepaidDescriptionTest {

    @Test
    public void theLinkOffersThePrepaidChoices() throws Exception {
        AppDriver driver = new AppDriver();
        PayMember.agreed(driver.backend, "PREPAID", "PIN");
        // emailLinked is set directly on the backend's account record, which is keyed by the
        // member's barcode number.
        driver.backend.state.getJSONObject("accounts").getJSONObject(PayMember.BARCODE_NO).put("emailLinked", true);
        Activity top = PayMember.open(driver, PrepaidDescriptionFragment.class);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("isFirstViewPrepaidDescription", false));

        top.findViewById(R.id.link_forgot_password_storematee).performClick();
        driver.follow(Duration.ofSeconds(2));
        assertTrue(driver.backend.last("/app/api/mpl/v4/getAccountInfo") != null);
        // The dialog is looked for among the fragments of the screen's parent fragment manager.
        // AppDriver.describe supplies the failure message.
        assertTrue(AppDriver.describe(top), PayMember.screen(top).getParentFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof CustomTitleListDialogFragment));
    }
}
