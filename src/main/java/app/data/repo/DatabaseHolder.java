/*
 * Keeps the Room database passed in, exposing it through a final public field.
 */
package app.data.repo;

import app.base.prefs.PreferenceStore;
import net.zalrenor.app.data.local.room.FocusDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseHolder {
   public final FocusDatabase database;

   public DatabaseHolder(PreferenceStore preferences, FocusDatabase room) {
      // Either null argument throws here, naming the parameter.
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(room, "room");
      this.database = room;
   }
}
