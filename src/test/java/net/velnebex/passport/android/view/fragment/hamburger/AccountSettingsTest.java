/*
 * Checks the user settings and push-notification screens against the fake backend. Each screen
 * opens on its own in a ModalActivity, named by the fragmentClass extra. setUp signs in a member
 * and keeps that member's backend account JSON, which the backend changes in place, so tests read
 * saved values straight from it. The nickname tests share a helper that types a nickname and
 * saves. The push tests cover the flags stored, the rollback after a refused call, and taps made
 * while the status request is still pending. A last test sends a picked photo as the icon.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.favorite.Member;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** My page -> user settings (updateAccount), and the app settings' push switch (updatePushStatus). */
@RunWith(AppTestRunner.class)
public class AccountSettingsTest {

    private AppDriver driver;
    /**
     * The signed-in member's backend account; values the app sends show up here, and tests can
     * edit it to make the backend refuse.
     */
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        account = Member.signIn(driver.backend);
    }

    /**
     * Starts a ModalActivity hosting the given fragment class and waits up to three seconds.
     */
    private Activity open(Class<?> screen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class).putExtra("fragmentClass", screen);
        return driver.run(intent, Duration.ofSeconds(3));
    }

    /**
     * Goes from my page through the account info row to user settings, types the nickname and
     * saves; returns the modal so tests can check the error and the button.
     */
    private Activity userSettingsWithNickname(String nickname) throws Exception {
        Activity top = open(MyPageFragment.class);
        top.findViewById(R.id.mypage_account_info).performClick();
        driver.follow(Duration.ofSeconds(1));
        ((EditText) top.findViewById(R.id.nicknameEditTextView)).setText(nickname);
        top.findViewById(R.id.save_button).performClick();
        driver.follow(Duration.ofSeconds(2));
        return top;
    }

    @Test
    public void aNewNicknameIsSaved() throws Exception {
        userSettingsWithNickname("Hana");
        // The backend receives the nickname as nickName and stores it on the account.
        assertEquals("Hana", driver.backend.last("/app/api/mpl/v4/updateAccount").param("nickName"));
        assertEquals("Hana", account.getString("nickName"));
    }

    @Test
    public void aNicknameOverFifteenCharactersIsRefusedOnScreen() throws Exception {
        // "Hanako-Yamada-16" has 16 characters, one over the limit, so the layout shows an error
        // and no updateAccount request is sent.
        Activity top = userSettingsWithNickname("Hanako-Yamada-16");
        assertNull(driver.backend.last("/app/api/mpl/v4/updateAccount"));
        assertNotNull(((TextInputLayout) top.findViewById(R.id.nicknameEditLayout)).getError());
        // Save stays enabled so the member can correct the name and try again.
        assertTrue(top.findViewById(R.id.save_button).isEnabled());
    }

    @Test
    public void turningPushOffIsSent() throws Exception {
        Activity top = open(AppSettingsFragment.class);
        SwitchCompat push = top.findViewById(R.id.notification_push_switch);
        // The switch starts on for the signed-in member.
        assertTrue(push.isChecked());
        push.setChecked(false);
        driver.follow(Duration.ofSeconds(2));
        // "1" turns a message off.
        assertEquals("1", account.getString("remindMessageFlag"));
        // The campaign flag is still "0" after the push switch goes off.
        assertEquals("0", account.getString("campaignMessageFlag"));
    }

    @Test
    public void aRefusedPushChangeTurnsTheSwitchBack() throws Exception {
        Activity top = open(AppSettingsFragment.class);
        // Changing appAuthSalt on the backend makes the app's next push update be refused.
        account.put("appAuthSalt", "changed-elsewhere");
        SwitchCompat push = top.findViewById(R.id.notification_push_switch);
        push.setChecked(false);
        driver.follow(Duration.ofSeconds(2));
        // After the refusal the switch is back on, nothing is stored and the generic error dialog
        // shows.
        assertTrue(push.isChecked());
        assertFalse(account.has("remindMessageFlag"));
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(top.getString(R.string.error_dialog_message), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void switchesTouchedBeforeTheStatusArrivesKeepTheScreen() throws Exception {
        CountDownLatch touched = new CountDownLatch(1);
        // The status route blocks until the latch opens, for at most five seconds, so the screen
        // is still waiting for getPushStatus when the switches are tapped.
        driver.backend.route("/app/api/mpl/v4/getPushStatus", request -> {
            touched.await(5, TimeUnit.SECONDS);
            return Backend.Response.json(new JSONObject().put("resultCode", 0).put("remindMessageFlag", "1").put("campaignMessageFlag", "0"));
        });
        // Duration.ZERO returns without waiting, leaving the status request in flight.
        Activity top = driver.run(new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("fragmentClass", AppSettingsFragment.class), Duration.ZERO);
        top.findViewById(R.id.notification_push_switch).performClick();
        top.findViewById(R.id.notification_email_switch).performClick();
        // Releasing the latch lets the delayed status arrive; the switches must then keep the
        // states the taps gave them rather than the values in that answer.
        touched.countDown();
        driver.follow(Duration.ofSeconds(2));
        assertFalse(((SwitchCompat) top.findViewById(R.id.notification_push_switch)).isChecked());
        assertTrue(((SwitchCompat) top.findViewById(R.id.notification_email_switch)).isChecked());
    }

    /**
     * NATIVE graphics mode makes Bitmap compress and decode work on real pixels, which the width
     * check at the end depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoPickedFromTheDeviceIsSentAsTheIcon() throws Exception {
        // Writes a 40 by 30 JPEG into the cache directory; its width of 40 is what the final
        // assertion looks for.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity top = open(MyPageFragment.class);
        top.findViewById(R.id.mypage_account_info).performClick();
        driver.follow(Duration.ofSeconds(1));
        top.findViewById(R.id.iconImage).performClick();
        // Idles so the chooser dialog opened by the icon tap is shown.
        shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idle();
        // Item 1 of the chooser starts the picker activity for a result.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Intent picker = shadowOf(top).getNextStartedActivityForResult().intent;
        // Returns the file's URI as the picker's result.
        shadowOf(top).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        top.findViewById(R.id.save_button).performClick();
        driver.follow(Duration.ofSeconds(2));
        // The iconFile parameter holds the image Base64-encoded; decoding it to a width of 40
        // shows the picked photo's pixels reached the request.
        byte[] icon = Base64.decode(driver.backend.last("/app/api/mpl/v4/updateAccount").param("iconFile"), Base64.DEFAULT);
        assertEquals(40, BitmapFactory.decodeByteArray(icon, 0, icon.length).getWidth());
    }
}
