/*
 * Builds the PendingIntent that a Marketing Cloud notification opens when tapped. It picks
 * MainActivity when MujiApplication reports started activities and SplashActivity otherwise. It
 * passes the message URL as the "target" extra and wraps the intent with a random request code.
 */
package app.marketing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Random;

import app.concurrent.NetUtilsKt;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.SplashActivity;
import net.velnebex.passport.android.common.MujiApplication;

public final class LaunchIntentProvider implements NotificationManager.NotificationLaunchIntentProvider {
    @Override
    public final PendingIntent getNotificationPendingIntent(Context context, NotificationMessage notificationMessage) {
        // A fresh random request code keeps each notification's PendingIntent distinct, so tapping
        // one does not reuse another's extras. Two equal draws would still share one
        // PendingIntent.
        int nextInt = new Random().nextInt();
        String url = notificationMessage.url();
        NetUtilsKt.logCallerTrace();
        Intent intent;
        // An active count above zero means the app is already running
        if (MujiApplication.instance.startedCount > 0) {
            NetUtilsKt.logCallerTrace();
            intent = new Intent(context, (Class<?>) MainActivity.class);
        } else {
            NetUtilsKt.logCallerTrace();
            intent = new Intent(context, (Class<?>) SplashActivity.class);
        }
        intent.setFlags(268468224);
        // TextUtils.isEmpty is true for null as well as "", so a message without a URL opens the
        // activity with no "target" extra.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("target", url);
        }
        return PendingIntent.getActivity(context, nextInt, intent, 201326592);
    }
}
