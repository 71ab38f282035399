/*
 * Holds the Room database and one paging configuration; PreferenceLookup reaches the database
 * through this holder's field.
 */
package app.data.repo;

import app.base.prefs.PreferenceStore;
import net.zalrenor.app.data.local.room.FocusDatabase;

import androidx.paging.PagingConfig;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryModule {
   public final FocusDatabase database;
   public final PagingConfig config;

   public RepositoryModule(PreferenceStore preferences, FocusDatabase room) {
      Intrinsics.checkNotNullParameter(preferences, "preferences");
      Intrinsics.checkNotNullParameter(room, "room");
      this.database = room;
      // By the paging library's constructor this means page size 30, prefetch distance 3,
      // placeholders off.
      this.config = new PagingConfig(30, 3, false);
   }
}
