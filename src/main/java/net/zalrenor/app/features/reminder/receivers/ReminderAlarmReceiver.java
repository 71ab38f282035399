/*
 * Receives a reminder's alarm broadcast and hands its reminder id to RemindService as queued work.
 */
package net.zalrenor.app.features.reminder.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import net.zalrenor.app.features.reminder.services.RemindService;

import androidx.core.app.JobIntentService;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderAlarmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");
    Log.e("xxx", "ReminderAlarmReceiver::onReceive " + intent.getIntExtra("reminder_id", 0) + " <-");
    int reminderId = intent.getIntExtra("reminder_id", 0);
    // 0 is the default for a missing extra, so an intent without reminder_id, or with id 0, is
    // dropped here.
    if (reminderId == 0) return;
    //begin reminding
    Log.e("xxx", "ReminderAlarmReceiver on receive");
    Intent remindIntent = new Intent(context, RemindService.class);
    remindIntent.putExtra("reminder_id", reminderId);
    // JobIntentService expects one fixed job id per service class, and RemindService work is
    // always enqueued with 11.
    JobIntentService.enqueueWork(context, RemindService.class, 11, remindIntent);
  }
}
