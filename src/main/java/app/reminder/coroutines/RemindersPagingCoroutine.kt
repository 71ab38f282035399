/*
 * Builds a Pager over reminders of the given type from the repository's paging config and emits
 * its flow into a LiveData scope.
 */
package app.reminder.coroutines

import androidx.lifecycle.LiveDataScope
import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.zalrenor.app.data.models.Reminder
import app.data.repo.ReminderLookup
import net.zalrenor.app.features.reminder.ReminderListViewModel

// Reminder List ViewModel
suspend fun RemindersPagingCoroutine(scope: LiveDataScope<Flow<PagingData<Reminder>>>, pager: ReminderListViewModel, type: String) {
    val reminderRepository = pager.reminderRepository
    // The factory builds a fresh ReminderLookup and calls it on every invocation, because Pager
    // asks for a new paging source each time the data is invalidated.
    val pagerPaging = Pager(
            config = reminderRepository.config,
            pagingSourceFactory = {
                ReminderLookup(
                        reminderRepository,
                        type
                )()
            }
    )
    scope.emit(pagerPaging.flow)
}
