/*
 * Fills the view model's reminder for the editing screen: a fresh default one when the id is 0,
 * otherwise the stored row looked up by id.
 */
package app.reminder.coroutines

import java.util.Calendar
import net.zalrenor.app.data.models.Reminder
import net.zalrenor.app.features.reminder.ReminderAddingViewModel

suspend fun ReminderIdAvailableCoroutine(viewModel: ReminderAddingViewModel, remindId: Int, date: String) {

    // Create a new reminder
    if (remindId == 0) {
        val rightNow = Calendar.getInstance()
        val currentHour = rightNow.get(Calendar.HOUR_OF_DAY)
        val currentMinute = rightNow.get(Calendar.MINUTE)
        // Id 0 marks a reminder not yet saved. Its time defaults to the current hour and minute
        // (for example 14 and 5 at five past two in the afternoon), and every flag is set to true.
        val defaultReminder = Reminder(
                        0,
                        System.currentTimeMillis(),
                        date,
                        currentHour,
                        currentMinute,
                        0,
                        "",
                        true, true, true, true, true, true, true, true)
        viewModel.mutableReminder.value = defaultReminder
    }

    // Edit an existing reminder
    else {
        // postValue may be called off the main thread and delivers the value later, unlike the
        // direct setter used for the new reminder.
        viewModel.mutableReminder.postValue(
                viewModel.reminderRepository.getReminder(remindId))
    }
}
