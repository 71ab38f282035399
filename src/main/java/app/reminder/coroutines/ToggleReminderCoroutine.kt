/*
 * Flips a reminder's active flag, stores the change, then sets or removes its alarm to match the
 * new state.
 */
package app.reminder.coroutines

import net.zalrenor.app.data.models.Reminder
import net.zalrenor.app.features.reminder.ReminderListViewModel
import net.zalrenor.app.features.reminder.services.AlarmGeneratorService

suspend fun ToggleReminderCoroutine(viewModel: ReminderListViewModel, reminder: Reminder) {
    val reminderRepository = viewModel.reminderRepository

    // The passed object is changed in place, so the caller's instance also shows the new state.
    reminder.isActive = !reminder.isActive
    reminderRepository.database.reminderDao().update(reminder)

    // Checked after the flip, so a reminder that was inactive now gets an alarm.
    if (reminder.isActive) {
        AlarmGeneratorService
                .generateAlarmForReminder(viewModel.appContext, reminder.id)
    } else {
        AlarmGeneratorService
                .removeAlarmForReminder(viewModel.appContext, reminder.id)
    }
}
