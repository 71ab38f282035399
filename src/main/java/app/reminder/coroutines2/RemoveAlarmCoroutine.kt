package app.reminder.coroutines2

import net.zalrenor.app.features.reminder.services.AlarmGeneratorService

suspend fun AlarmGeneratorService.removeAlarmOfThisReminder(localReminderId: Int) {
    // An unknown id cancels nothing and raises no error.
    reminderRepository.getReminder(localReminderId)?.let { reminder ->
        cancelExistingAlarm(reminder)
    }
}
