/*
 * One test walks biometric registration on a device whose biometric manager reports that it cannot
 * authenticate. The register button must start the system settings for a result. After the
 * settings return cancelled, the modal must show ConfirmBiometricsFragment with an alert bearing
 * the lockout title.
 */
package net.velnebex.passport.android.view.fragment.veldaVel.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.veldaVel.PayMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;

import java.time.Duration;

/** Biometrics of payments: registering leads to the device settings, then to the check, which needs biometric hardware. */
@RunWith(AppTestRunner.class)
public class BiometricsTest {

    @Test
    public void afterTheSettingsTheCheckReportsMissingBiometrics() throws Exception {
        AppDriver driver = new AppDriver();
        // The auth method is empty, so PayMember.agreed stores isPaySettingConfigured as false.
        PayMember.agreed(driver.backend, "PREPAID", "");
        Activity top = PayMember.open(driver, RegisterBiometricsFragment.class);
        ((ShadowBiometricManager) Shadow.extract(top.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        // The shadow biometric manager was set to report no biometrics before this click.
        top.findViewById(R.id.register_biometrics_button).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(top).getNextStartedActivityForResult();
        assertEquals("android.settings.SETTINGS", settings.intent.getAction());

        // The settings activity returns RESULT_CANCELED. The test expects the flow to move on to
        // the check anyway, and the check then reports the missing biometrics.
        shadowOf(top).receiveResult(settings.intent, Activity.RESULT_CANCELED, new Intent());
        driver.follow(Duration.ofSeconds(1));
        assertTrue(PayMember.screen(top) instanceof ConfirmBiometricsFragment);
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(top.getString(R.string.biometric_error_lockout_title), shadowOf(alert).getTitle().toString());
    }
}
