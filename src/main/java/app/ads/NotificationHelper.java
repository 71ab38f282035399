/*
 * Creates the app's notification channels on construction and builds notifications for them.
 * buildNotification() requires a channel id, which on API 26 and later must name one of the
 * channels created here for the notification to be shown. The text and the tap intent are optional
 * and are left unset when null.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import net.zalrenor.focus_alarm_timer_reminder.R;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationHelper {
  public final Context context;
  public final NotificationManager notificationManager;

  public final Notification buildNotification(String title, String text, String channelId, PendingIntent pendingIntent) {
    Intrinsics.checkNotNullParameter(channelId, "channelId");
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, channelId);
    builder.setSmallIcon(R.mipmap.ic_launcher);
    builder.setContentTitle(title);
    // Null text leaves the notification with a title only.
    if (text != null) {
      builder.setContentText(text);
    }
    builder.setChannelId(channelId);
    if (pendingIntent != null) {
      builder.setContentIntent(pendingIntent);
    }
    Notification notification = builder.build();
    Intrinsics.checkNotNullExpressionValue(notification, "builder.build()");
    return notification;
  }

  public NotificationHelper(Context context, NotificationManager notificationManager) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
    this.context = context;
    this.notificationManager = notificationManager;
    // Channels exist only from API 26 onward. Importance 2 is IMPORTANCE_LOW and 4 is
    // IMPORTANCE_HIGH, so the two reminder channels rank above the status channel.
    if (Build.VERSION.SDK_INT >= 26) {
      notificationManager.createNotificationChannel(new NotificationChannel("App channel",
          "For receiving app status", 2));
      notificationManager.createNotificationChannel(new NotificationChannel("Meditation reminder",
          "Remind to meditate daily", 4));
      notificationManager.createNotificationChannel(new NotificationChannel("Breathing practicing reminder",
          "Remind to practice breathing daily", 4));
    }
  }
}
