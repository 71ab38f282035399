/*
 * Handles the daily main alarm: it drops the broadcast PendingIntent that fired it, asks
 * AlarmGeneratorService to schedule the next one, then queues generation of today's reminder
 * alarms.
 */
package net.zalrenor.app.features.reminder.receivers;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import net.zalrenor.app.features.reminder.services.AlarmGeneratorService;

import androidx.core.app.JobIntentService;

import kotlin.jvm.internal.Intrinsics;

public final class MainAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");
    Log.e("xxx", "MainAlarmReceiver::onReceive");
    //stop the current and schedule new main alarm again
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 17, new Intent(context, MainAlarmReceiver.class), PendingIntent.FLAG_NO_CREATE);
    boolean pendingExists = false;
    // With FLAG_NO_CREATE the lookup never creates anything, so pendingIntent is null when nothing
    // matches request code 17.
    if (pendingIntent != null) pendingExists = true;
    Log.e("alarm", "pending intent still exist -> " + pendingExists);
    // The daily-scheduler case in AlarmGeneratorService skips scheduling when this same lookup
    // finds a PendingIntent. Leaving it in place would stop the next day's alarm from being set.
    if (pendingExists) pendingIntent.cancel();
    //schedule alarm for next day event
    AlarmGeneratorService.scheduleDailyAlarm(context, true);
    //generate today's alarms
    Log.e("xxx", "generateAlarmForToday::called");
    Intent generateIntent = new Intent(context, AlarmGeneratorService.class);
    generateIntent.putExtra("extra_action", "GENERATE_TODAY_ALARMS");
    JobIntentService.enqueueWork(context, AlarmGeneratorService.class, 19, generateIntent);
  }

}
