/*
 * Feeds each paging snapshot from the flow into the list activity's adapter.
 */
package app.reminder.coroutines

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import net.zalrenor.app.data.models.Reminder
import net.zalrenor.app.features.reminder.ReminderListActivity

suspend fun RemindersLoadedCoroutine(activity: ReminderListActivity, reminders: Flow<PagingData<Reminder>>) {
    // collectLatest cancels an unfinished submit when a newer snapshot arrives.
    reminders.collectLatest {
        activity.adapter.submitData(it)
    }
}
