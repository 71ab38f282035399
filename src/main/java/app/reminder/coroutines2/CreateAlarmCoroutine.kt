package app.reminder.coroutines2

import net.zalrenor.app.features.reminder.services.AlarmGeneratorService

suspend fun AlarmGeneratorService.createAlarmForThisReminder(localReminderId: Int) {
    // An unknown id schedules nothing and raises no error.
    // As in the midnight run, only a reminder due later today gets today's alarm; any other loses the alarm it had.
    reminderRepository.getReminder(localReminderId)?.let { reminder ->
        if (reminder.isTodayAlarmAndNotPassed()) AlarmGeneratorService.scheduleReminderAlarm(this, reminder)
        else cancelExistingAlarm(reminder)
    }
}
