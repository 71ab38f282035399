package app.data.repo;

import app.base.prefs.PreferenceStore;
import kotlin.coroutines.Continuation;
import net.zalrenor.app.data.local.room.FocusDatabase;
import net.zalrenor.app.data.models.Reminder;

import r.u.n0;

import u.p.c.k;

public final class ReminderRepository {
   public final FocusDatabase database;
   public final n0 config;

   public ReminderRepository(PreferenceStore preferences, FocusDatabase room) {
      k.e(preferences, "preferences");
      k.e(room, "room");
      this.database = room;
      this.config = new n0(30, 3, false, 0, 0, 0, 56);
   }

   /**
    * Delegates to the preset DAO. The trailing Continuation parameter is the Kotlin suspend
    * convention, so callers must invoke this from a coroutine.
    */
   public final Object getReminder(int id, Continuation<? super Reminder> continuation) {
      return this.database.presetDao().getById(id, continuation);
   }
}
