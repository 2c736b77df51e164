/*
 * Turns each incoming push message into a system notification that opens NotificationActivity. The
 * message bundle supplies type, ticker, title, text and target strings. The target, when present,
 * is passed to the activity as an extra, and the title, text and ticker go onto the notification.
 * One id taken from the receive time serves as both the pending intent request code and the
 * notification id.
 */
package net.velnebex.passport.android.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.y;

import com.google.android.gms.gcm.GcmListenerService;

import java.util.Date;

import net.velnebex.passport.android.NotificationActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.ErrorLogger;

/**
 * プッシュ通知受信サービス
 */
public class MujiGcmListenerService extends GcmListenerService {

    // Called when message is received.
    @Override
    public void onMessageReceived(String from, Bundle extras) {

        // Casting the long millisecond time to int keeps only its low 32 bits. Messages received
        // in different milliseconds therefore usually get different ids, so a later notification
        // does not replace an earlier one.
        int id = (int) (new Date().getTime());

        final String type = extras.getString("type");
        String notificationTicker = extras.getString("ticker");
        String notificationTitle = extras.getString("title");
        String notificationText = extras.getString("text");
        final String target = extras.getString("target");

        ErrorLogger.debug();
        ErrorLogger.debug();
        ErrorLogger.debug();
        ErrorLogger.debug();
        ErrorLogger.debug();

        // NotificationActivityのクラスを呼び出すpendingintentを作成
        Intent notificationIntent = new Intent(getApplicationContext(), NotificationActivity.class);
        // Without a target, the intent carries neither the extra nor the NEW_TASK flag.
        if (target != null) {
            notificationIntent.putExtra("target", target);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Because each notification has its own request code, its pending intent stays separate.
        // FLAG_UPDATE_CURRENT then refreshes extras only for the same id and does not overwrite
        // another notification's target.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        y.d builder = new y.d(getApplicationContext());

        // The icon resource depends on the API level: ic_launcher below Lollipop, ic_push from
        // Lollipop on.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            builder.a(R.drawable.ic_launcher);
        } else {
            builder.a(R.drawable.ic_push);
        }

        // 通知エリア表示
        builder.a(notificationTitle);
        builder.b(notificationText);
        builder.c(notificationTicker);
        builder.d = contentIntent;

        builder.a();

        NotificationManager notificationManager = (NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, builder.b());

    }

}
