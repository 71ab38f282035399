/*
 * Deletes a reminder from the database, cancels its alarm and then leaves the screen through the
 * view model's navigator, in that order.
 */
package app.reminder.coroutines

import net.zalrenor.app.data.models.Reminder
import net.zalrenor.app.features.reminder.ReminderAddingViewModel
import net.zalrenor.app.features.reminder.services.AlarmGeneratorService

suspend fun ReminderDeleteCoroutine(viewModel: ReminderAddingViewModel, reminder: Reminder) {
    val reminderRepository = viewModel.reminderRepository

    reminderRepository.database.reminderDao().delete(reminder)
    // A deleted reminder keeps no alarm of its own.
    AlarmGeneratorService.removeAlarmForReminder(viewModel.appContext, reminder.id)
    // Navigating comes last, so the row and the alarm are already gone when the screen closes.
    viewModel.navigator.navigateUp()
}
