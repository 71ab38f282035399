package app.reminder.coroutines2

import net.zalrenor.app.features.reminder.services.AlarmGeneratorService

suspend fun AlarmGeneratorService.createAlarmForThisReminder(localReminderId: Int) {
    // An unknown id schedules nothing and raises no error.
    reminderRepository.getReminder(localReminderId)?.let { reminder ->
        AlarmGeneratorService.scheduleReminderAlarm(this, reminder)
    }
}
