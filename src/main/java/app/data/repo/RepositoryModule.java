package app.data.repo;

import app.base.prefs.PreferenceStore;
import net.zalrenor.app.data.local.room.FocusDatabase;

import r.u.n0;

import u.p.c.k;

/**
 * Keeps the Room database and one config object. Both are built once, and each instance builds its
 * own config.
 */
public final class RepositoryModule {
   public final FocusDatabase database;
   public final n0 config;

   public RepositoryModule(PreferenceStore preferences, FocusDatabase room) {
      k.e(preferences, "preferences");
      k.e(room, "room");
      this.database = room;
      this.config = new n0(30, 3, false, 0, 0, 0, 56);
   }
}
