/*
 * Queued-work service that reads a reminder id and launches remindNotification with it in
 * GlobalScope, returning without waiting for the coroutine.
 */
package net.zalrenor.app.features.reminder.services;

import android.content.Intent;
import android.util.Log;

import app.data.repo.ReminderRepository;
import app.reminder.coroutines2.RemindCoroutineKt;
import app.reminder.coroutines2.RemindServiceBase;
import app.ads.NotificationHelper;

import kotlinx.coroutines.GlobalScope;

public final class RemindService extends RemindServiceBase {
  public NotificationHelper taskNotifier;

  public ReminderRepository reminderRepository;


  @Override
  public void onHandleWork(Intent intent) {
    // A missing reminder_id gives 0 here, and it is passed on unchecked. ReminderAlarmReceiver
    // drops id 0 before enqueueing.
    Integer reminderId = intent.getIntExtra("reminder_id", 0);
    Log.e("TaskNotifier", "reminder notifier service on new intent -> " + reminderId);
    kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> RemindCoroutineKt.remindNotification(this, reminderId, c));
  }

}
