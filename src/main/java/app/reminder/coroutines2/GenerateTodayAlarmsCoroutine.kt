/*
 * Schedules an alarm for each stored reminder that is still due later today. Reminders not due
 * today are skipped, and any alarm they already have stays in place.
 */
package app.reminder.coroutines2

import android.util.Log
import net.zalrenor.app.data.models.Reminder
import net.zalrenor.app.features.reminder.services.AlarmGeneratorService

suspend fun AlarmGeneratorService.generateTodayAlarms() {
    val scheduledToday: MutableList<Reminder> = mutableListOf()
    val schedules = reminderRepository.database.reminderDao().getAllReminders()
    scheduledToday.addAll(schedules.filter { it.isTodayAlarmAndNotPassed() })

    val msg = "TODAY SCHEDULES:"
    Log.e("xxx", "*****************************************************************")
    Log.e("xxx", msg)
    for (schedule in scheduledToday) {
        // The success line is logged even when no reminder is due today.
        AlarmGeneratorService.scheduleReminderAlarm(this, schedule)
    }

    Log.e("xxx", "generateAlarmForTodaySchedules::success!")
    Log.e("xxx", "*****************************************************************")
}
