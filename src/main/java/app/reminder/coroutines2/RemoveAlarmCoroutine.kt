package app.reminder.coroutines2

import net.zalrenor.app.data.models.Reminder
import net.zalrenor.app.features.reminder.services.AlarmGeneratorService

suspend fun AlarmGeneratorService.removeAlarmOfThisReminder(localReminderId: Int) {
    // A deleted reminder's alarm is found by its id alone, the alarm's request code.
    (reminderRepository.getReminder(localReminderId) ?: Reminder(localReminderId)).let { reminder ->
        cancelExistingAlarm(reminder)
    }
}
