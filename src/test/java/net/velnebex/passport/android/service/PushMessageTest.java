package net.velnebex.passport.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.other.CouponFragment;
import net.velnebex.passport.android.view.activity.MujiPinpointNotificationActivity;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;
import net.velnebex.passport.android.view.fragment.favorite.Member;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

/** A push message (a Pinpoint campaign) shows a notification; opening it starts the app at the message's target. */
@RunWith(AppTestRunner.class)
public class PushMessageTest {

    @Test
    public void campaignPushShowsNotificationThatOpensTarget() throws Exception {
        AppDriver driver = new AppDriver();
        Activity top = tap(driver, "mujipassport://coupon", ModalActivity.class);
        assertEquals(MujiPinpointNotificationActivity.class, driver.opened.get(0).getClass());
        assertTrue(driver.opened.stream().anyMatch(a -> a instanceof MainActivity
                && "mujipassport://coupon".equals(a.getIntent().getStringExtra("target"))));
        assertEquals(CouponFragment.class, top.getIntent().getSerializableExtra("fragmentClass"));
    }

    /** With the app not running, a tap on a tab target ends on the main screen showing that tab. */
    @Test
    public void tapOpensTheFavouritesTab() throws Exception {
        assertTrue(AppDriver.screen(tapTab("mujipassport://favorite")) instanceof FavoriteFragment);
    }

    @Test
    public void tapOpensTheCardTab() throws Exception {
        assertTrue(AppDriver.screen(tapTab("mujipassport://passport")) instanceof MembershipCardFragment);
    }

    /** A target the app has no tab for (a web page) opens the default tab, the net store. */
    @Test
    public void tapOnAWebPageTargetOpensTheDefaultTab() throws Exception {
        assertTrue(AppDriver.screen(tapTab("https://www.example.com/sale")) instanceof VelvaZaFragment);
    }

    /** The user taps the push and stays on the main screen a few seconds: it keeps the target it opened with. */
    private static MainActivity tapTab(String target) throws Exception {
        AppDriver driver = new AppDriver();
        tap(driver, target, MainActivity.class);
        MainActivity main = (MainActivity) driver.follow(Duration.ofSeconds(5));
        assertEquals(target, main.getIntent().getStringExtra("target"));
        return main;
    }

    /** A member's device gets a campaign push with the target while the app is not open; the user taps it. */
    private static Activity tap(AppDriver driver, String target, Class<? extends Activity> until) throws Exception {
        Member.signIn(driver.backend);
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isAgree", true).putBoolean("onBoardingFlg", true).commit();
        // the user allows notifications; the app is not open: the system reports its process as cached
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        Bundle data = new Bundle();
        data.putString("pinpoint.campaign.campaign_id", "cmp1");
        data.putString("pinpoint.notification.title", "Spring sale");
        data.putString("pinpoint.notification.body", "Coupons for you");
        data.putString("target", target);
        Robolectric.setupService(MujiFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppDriver.until(() -> !shadowOf(manager).getAllNotifications().isEmpty(), Duration.ofSeconds(20)));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Spring sale", notification.extras.getString(Notification.EXTRA_TITLE));

        return driver.run(shadowOf(notification.contentIntent).getSavedIntent(), Duration.ofSeconds(40), until);
    }

    /**
     * The splash starts the FCM registration service; the token FCM holds for the app on this device (in the store
     * FirebaseMessaging keeps what Play services issued) reaches Pinpoint's notification client.
     */
    @Test
    public void splashRegistersThePushToken() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new File(app.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString("|T|" + app.getString(R.string.gcm_defaultSenderId)
                + "|*", "{\"token\":\"fcm-1\",\"appVersion\":\"1\",\"timestamp\":" + System.currentTimeMillis() + "}").commit();
        AppDriver driver = new AppDriver();
        driver.startAsMember();
        MujiFcmRegistrationIntentService[] service = new MujiFcmRegistrationIntentService[1];
        assertTrue(AppDriver.until(() -> (service[0] = (MujiFcmRegistrationIntentService) driver.runService(MujiFcmRegistrationIntentService.class)) != null, Duration.ofSeconds(10)));
        assertTrue(AppDriver.until(() -> service[0].pinpointManager != null, Duration.ofSeconds(20)));
        assertEquals("fcm-1", service[0].pinpointManager.getNotificationClient().getDeviceToken());
    }
}
