/*
 * Wraps a reminder query as a zero-argument function capturing a repository and a key; each invoke
 * asks that repository's reminder DAO for a paging source.
 */
package app.data.repo;

import androidx.paging.PagingSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.zalrenor.app.data.models.Reminder;

public final class ReminderLookup extends Lambda<PagingSource<Integer, Reminder>> implements Function0<PagingSource<Integer, Reminder>> {
   /**
    * The database is read through this owner at each invoke.
    */
   public final ReminderRepository owner;
   public final String key;

   public ReminderLookup(ReminderRepository owner, String key) {
      super(0);
      this.owner = owner;
      this.key = key;
   }

   // Runs the DAO query for the captured key.
   @Override
   public PagingSource<Integer, Reminder> invoke() {
      return this.owner.database.reminderDao().pagingByType(this.key);
   }
}
