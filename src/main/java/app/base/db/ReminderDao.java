/*
 * Declares the Reminder data operations: a paging source filtered by type, plus lookups and writes
 * that each take a Continuation and return Object.
 */
package app.base.db;

import java.util.List;

import net.zalrenor.app.data.models.Reminder;

import androidx.paging.PagingSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReminderDao {

    PagingSource<Integer, Reminder> pagingByType(final String type);

    Object findById(int id, Continuation<? super Reminder> continuation);

    Object getAllReminders(Continuation<? super List<Reminder>> continuation);

    Object insertAndGetId(Reminder reminder, Continuation<? super Long> continuation);

    Object update(Reminder reminder, Continuation<? super Unit> continuation);

    Object delete(Reminder reminder, Continuation<? super Unit> continuation);
}
