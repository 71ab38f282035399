package app.data.repo;

import app.base.prefs.PreferenceStore;
import kotlin.coroutines.Continuation;
import net.zalrenor.app.data.local.room.FocusDatabase;
import net.zalrenor.app.data.models.Reminder;

import androidx.paging.PagingConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderRepository {
   public final FocusDatabase database;
   public final PagingConfig config;

   public ReminderRepository(PreferenceStore preferences, FocusDatabase room) {
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(room, "room");
      this.database = room;
      this.config = new PagingConfig(30, 3, false);
   }

   /**
    * Delegates to the reminder DAO. The trailing Continuation parameter is the Kotlin suspend
    * convention, so callers must invoke this from a coroutine.
    */
   public final Object getReminder(int id, Continuation<? super Reminder> continuation) {
      return this.database.reminderDao().findById(id, continuation);
   }
}
