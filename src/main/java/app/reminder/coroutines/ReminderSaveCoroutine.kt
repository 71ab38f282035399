/*
 * Saves the reminder held by the view model. A new one (id 0) is inserted and gets an alarm under
 * the generated id. An existing one is updated, and its alarm is set or removed according to
 * isActive. Each saving path then navigates up.
 */
package app.reminder.coroutines

import net.zalrenor.app.features.reminder.ReminderAddingViewModel
import net.zalrenor.app.features.reminder.services.AlarmGeneratorService

suspend fun ReminderSaveCoroutine(viewModel: ReminderAddingViewModel) {
    // When the view model holds no reminder, nothing is saved and no navigation happens.
    val reminder = viewModel.mutableReminder.value ?: return
    val reminderRepository = viewModel.reminderRepository

    //When it's a new reminder
    if (reminder.id == 0) {
        val reminderId: Long = reminderRepository.database.reminderDao().insertAndGetId(reminder)

        // Uses the id returned by the insert, since the reminder object itself still carries 0.
        AlarmGeneratorService.generateAlarmForReminder(viewModel.appContext, reminderId.toInt())

        viewModel.navigator.navigateUp()
        return
    }

    //When it's an existing reminder
    reminderRepository.database.reminderDao().update(reminder)

    if (reminder.isActive)
        AlarmGeneratorService
                .generateAlarmForReminder(viewModel.appContext, reminder.id)
    else
        AlarmGeneratorService
                .removeAlarmForReminder(viewModel.appContext, reminder.id)

    viewModel.navigator.navigateUp()
}
