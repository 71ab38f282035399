package app.reminder.coroutines

import net.zalrenor.app.data.models.Reminder
import net.zalrenor.app.features.reminder.ReminderAddingViewModel

suspend fun ReminderDeleteCoroutine(viewModel: ReminderAddingViewModel, reminder: Reminder) {
    val reminderRepository = viewModel.reminderRepository

    // Navigation waits until the delete returns, so leaving never races it.
    reminderRepository.database.reminderDao().delete(reminder)
    viewModel.navigator.navigateUp()
}
