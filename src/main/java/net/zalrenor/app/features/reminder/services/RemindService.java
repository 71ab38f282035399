package net.zalrenor.app.features.reminder.services;

import android.content.Intent;
import android.util.Log;

import app.data.repo.ReminderRepository;
import app.reminder.coroutines2.RemindCoroutine;
import app.reminder.coroutines2.RemindServiceBase;
import app.ads.NotificationHelper;

import v.a.y0;

public final class RemindService extends RemindServiceBase {
  public NotificationHelper taskNotifier;

  public ReminderRepository reminderRepository;


  @Override
  public void handleIntent(Intent intent) {
    // A missing reminder_id becomes 0 and is still passed on. ReminderAlarmReceiver never starts
    // this service with 0.
    Integer reminderId = intent.getIntExtra("reminder_id", 0);
    Log.e("TaskNotifier", "reminder notifier service on new intent -> " + reminderId);
    d.e.b.d.a.x0(y0.h, null, null, new RemindCoroutine(this, reminderId, null), 3, null);
  }

}
