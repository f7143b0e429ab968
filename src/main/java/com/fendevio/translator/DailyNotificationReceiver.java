/*
 * Runs when the alarm from Constants.scheduleDailyNotification fires. It makes sure the
 * notification channel exists, builds a tap action that starts SplashActivity with a FROM_NOTIF
 * extra, and posts the notification under Constants.dailyNotificationId, so
 * Constants.cancelDailyNotification can remove it.
 */
package com.fendevio.translator;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fendevio.translator.voice.R;

/**
 * Posts the daily notification when its alarm fires; tapping it opens the app.
 */
public class DailyNotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "daily";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // changes nothing but its name, so doing this on every alarm does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The FROM_NOTIF extra marks this launch as coming from the notification rather than from
        // the launcher.
        Intent open = new Intent(context, SplashActivity.class).putExtra("FROM_NOTIF", true);
        PendingIntent contentIntent = PendingIntent.getActivity(context, Constants.dailyNotificationId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel removes the notification once it is tapped. Reusing the same id replaces
        // yesterday's notification instead of stacking a second one.
        NotificationManagerCompat.from(context).notify(Constants.dailyNotificationId, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.daily_notification_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }
}
