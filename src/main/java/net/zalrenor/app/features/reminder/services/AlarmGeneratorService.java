/*
 * Queued-work service that schedules and cancels reminder alarms with AlarmManager. Its static
 * helpers build an intent with an extra_action string and enqueue it under job id 19. onHandleWork
 * reads that action and either launches a coroutine for per-reminder or today's alarms, or itself
 * sets the daily broadcast to MainAlarmReceiver at midnight. Each reminder alarm is a broadcast
 * PendingIntent to ReminderAlarmReceiver, keyed by the reminder id as request code, which is how
 * scheduling and cancelling find the same alarm.
 */
package net.zalrenor.app.features.reminder.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.data.repo.ReminderRepository;
import app.reminder.coroutines2.AlarmGeneratorServiceBase;
import app.reminder.coroutines2.CreateAlarmCoroutineKt;
import app.reminder.coroutines2.GenerateTodayAlarmsCoroutineKt;
import app.reminder.coroutines2.RemoveAlarmCoroutineKt;

import net.zalrenor.app.data.models.Reminder;
import net.zalrenor.app.features.reminder.receivers.MainAlarmReceiver;
import net.zalrenor.app.features.reminder.receivers.ReminderAlarmReceiver;

import androidx.core.app.JobIntentService;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.GlobalScope;

public final class AlarmGeneratorService extends AlarmGeneratorServiceBase {
  /**
   * Used both as the PendingIntent flags value and as the fallback reminder_id when the extra is
   * absent.
   */
  public final static int DEFAULT_FLAG = 0;
  /**
   * Read only through null checks that throw UninitializedPropertyAccessException, so it must be
   * assigned before any alarm is set or cancelled.
   */
  public AlarmManager alarmManager;

  public ReminderRepository reminderRepository;

  /**
   * Throws instead of returning null when reminderRepository has not been assigned.
   */
  public final ReminderRepository getReminderRepository() {
    ReminderRepository repository = this.reminderRepository;
    if (repository == null) {
      Intrinsics.throwUninitializedPropertyAccessException("reminderRepository");
      throw null;
    } else {
      return repository;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Log.e("xxx", "All work complete");
  }

  /**
   * A null extra_action does nothing, and an unrecognised one falls out of the switch and is only
   * logged. The coroutine cases return as soon as launch has started their coroutine, without
   * waiting for it.
   */
  @Override
  public void onHandleWork(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    String action = intent.getStringExtra("extra_action");
    if (action != null) {
      switch (action) {
        case "GENERATE_TODAY_ALARMS": {
          kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> GenerateTodayAlarmsCoroutineKt.generateTodayAlarms(this, c));
          return;
        }
        case "ACTION_REMOVE_ALARM_OF_A_REMINDER": {
          // A missing reminder_id defaults to DEFAULT_FLAG, which is 0, and is still passed on to
          // the removal coroutine.
          int reminderId = intent.getIntExtra("reminder_id", DEFAULT_FLAG);
          kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> RemoveAlarmCoroutineKt.removeAlarmOfThisReminder(this, reminderId, c));
          return;
        }
        case "GENERATE_DAILY_SCHEDULER_ALARM": {
          boolean forNextDay = intent.getBooleanExtra("FOR_NEXT_DAY", false);
          // Same request code 17 and target as the alarm set below, so this detects whether the
          // daily alarm is still pending. MainAlarmReceiver cancels it on firing so that this
          // check lets the next one through.
          boolean alarmExists = PendingIntent.getBroadcast(this, 17, new Intent(this, MainAlarmReceiver.class), PendingIntent.FLAG_NO_CREATE) != null;
          String message;
          Intent intent1;
          PendingIntent pendingIntent;
          Calendar calendar;
          if (!alarmExists) {
            intent1 = new Intent(this, MainAlarmReceiver.class);
            calendar = Calendar.getInstance();
            if (forNextDay) {
              //add 1 day
              calendar.add(Calendar.DATE, 1);
            }
            // The time is cleared to 00:00:00 after the optional day shift. Example: at 14:30,
            // forNextDay true gives tomorrow 00:00:00, while false gives today's 00:00:00, which
            // has already passed.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            pendingIntent = PendingIntent.getBroadcast(this, 17, intent1, DEFAULT_FLAG);
            // setExactAndAllowWhileIdle exists from API 23 and can fire during Doze; older
            // versions use setExact instead.
            if (Build.VERSION.SDK_INT >= 23) {
              AlarmManager alarmManager = this.alarmManager;
              if (alarmManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alarmManager");
                throw null;
              }
              alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
              AlarmManager alarmManager = this.alarmManager;
              if (alarmManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alarmManager");
                throw null;
              }

              alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
            StringBuilder builder = new StringBuilder();
            message = "Main alarm is NOT scheduled yet. Scheduled it at ";
            builder.append(message);
            // Formatted in the device's default locale; the message is only logged.
            SimpleDateFormat f = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
            builder.append(f.format(calendar.getTimeInMillis()));
            message = builder.toString();
          } else {
            message = "Main alarm is SCHEDULED";
          }

          Log.e("xxx", message);
          return;
        }
        case "ACTION_GENERATE_ALARM_FOR_A_REMINDER": {
          int reminderId = intent.getIntExtra("reminder_id", DEFAULT_FLAG);
          kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> CreateAlarmCoroutineKt.createAlarmForThisReminder(this, reminderId, c));
          return;
        }
        default:
          break;
      }
      Log.e("xxx", "Not supported action: " + action);
    }
  }

  /**
   * PendingIntent matching ignores extras, so the request code (the reminder id) is what tells
   * reminders apart. FLAG_NO_CREATE yields null when no alarm exists, and then nothing happens.
   */
  public final void cancelExistingAlarm(Reminder reminder) {
    Intent intent = new Intent(this, ReminderAlarmReceiver.class);
    intent.putExtra("reminder_id", reminder.getId());
    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, reminder.getId(), intent, PendingIntent.FLAG_NO_CREATE);
    if (pendingIntent != null) {
      Log.e("xxx", "This task has scheduled, cancel it now before re-schedule");
      AlarmManager alarmManager = this.alarmManager;
      if (alarmManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("alarmManager");
        throw null;
      }

      // Both are cancelled: the AlarmManager entry so it no longer fires, and the PendingIntent
      // itself so later FLAG_NO_CREATE lookups return null.
      alarmManager.cancel(pendingIntent);
      pendingIntent.cancel();
    }

  }

  /**
   * Replaces any earlier alarm for the reminder with one at getScheduleTimeForToday, an
   * epoch-milliseconds time as RTC_WAKEUP uses. Cancelling first and then creating with
   * FLAG_UPDATE_CURRENT leaves one current PendingIntent per reminder id.
   */
  public static final void scheduleReminderAlarm(AlarmGeneratorService service, Reminder reminder) {

    Log.e("xxx", "-> " + reminder.getId() + ". " + reminder.getHour() + ":" + reminder.getMinute() +
            " => " + reminder.getMessage() + " ==> " + reminder.getScheduleTimeForToday() + " \n");
    // should delete alarms if it has been added before
    service.cancelExistingAlarm(reminder);
    // Set up the broadcast that starts the reminding.
    Intent alarmIntent = new Intent(service, ReminderAlarmReceiver.class);
    alarmIntent.putExtra("reminder_id", reminder.getId());
    PendingIntent pendingIntent = PendingIntent
            .getBroadcast(service, reminder.getId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    Log.e("xxx", "alarmIntent = " + alarmIntent);
    Log.e("xxx", "pendingIntent = " + pendingIntent);
    // Human-readable trigger time in US locale, used only for the log.
    String time = (new SimpleDateFormat("LLLL, dd, y, h.mm", Locale.US))
            .format(new Date(reminder.getScheduleTimeForToday()));
    Intrinsics.checkNotNullExpressionValue(time, "fmt.format(Date(this))");
    Log.e("xxx", "time = " + time);
    int sdk = Build.VERSION.SDK_INT;

    // Read once here, and both branches below throw if it is still null.
    AlarmManager alarmManager = service.alarmManager;
    if (sdk >= 23) {
      if (alarmManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("alarmManager");
        throw null;
      }

      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.getScheduleTimeForToday(), pendingIntent);
    } else {
      if (alarmManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("alarmManager");
        throw null;
      }
      alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminder.getScheduleTimeForToday(), pendingIntent);
    }

  }

  /**
   * Enqueues ACTION_GENERATE_ALARM_FOR_A_REMINDER for this id; the alarm itself is created later
   * by the coroutine that onHandleWork launches.
   */
  public static final void generateAlarmForReminder(Context context, int reminderId) {
    Intrinsics.checkNotNullParameter(context, "context");
    Log.e("xxx", "generateAlarmForThisReminder::called > " + reminderId + " <");
    Intent alarmIntent = new Intent(context, AlarmGeneratorService.class);
    alarmIntent.putExtra("reminder_id", reminderId);
    alarmIntent.putExtra("extra_action", "ACTION_GENERATE_ALARM_FOR_A_REMINDER");
    // Every enqueue for this service uses job id 19, as JobIntentService expects one id per
    // service class.
    JobIntentService.enqueueWork(context, AlarmGeneratorService.class, 19, alarmIntent);
  }

  /**
   * Enqueues ACTION_REMOVE_ALARM_OF_A_REMINDER; the removal runs later in a coroutine launched
   * from onHandleWork.
   */
  public static final void removeAlarmForReminder(Context context, int reminderId) {
    Intrinsics.checkNotNullParameter(context, "context");
    Log.e("xxx", "removeAlarmOfThisReminder::called");
    Intent alarmIntent = new Intent(context, AlarmGeneratorService.class);
    alarmIntent.putExtra("reminder_id", reminderId);
    alarmIntent.putExtra("extra_action", "ACTION_REMOVE_ALARM_OF_A_REMINDER");
    JobIntentService.enqueueWork(context, AlarmGeneratorService.class, 19, alarmIntent);
  }


  /**
   * Enqueues GENERATE_DAILY_SCHEDULER_ALARM. nextDay true moves the midnight trigger to tomorrow,
   * and nothing new is set while the daily alarm is still pending.
   */
  public static final void scheduleDailyAlarm(Context context, boolean nextDay) {
    Intrinsics.checkNotNullParameter(context, "context");
    Log.e("xxx", "scheduleDailyAlarm::called");
    Intent alarmIntent = new Intent(context, AlarmGeneratorService.class);
    alarmIntent.putExtra("extra_action", "GENERATE_DAILY_SCHEDULER_ALARM");
    alarmIntent.putExtra("FOR_NEXT_DAY", nextDay);
    JobIntentService.enqueueWork(context, AlarmGeneratorService.class, 19, alarmIntent);
  }

}
