package app.data.repo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that runs the reminder DAO query only when invoked. The key is fixed at
 * construction.
 */
public final class PreferenceLookup extends Lambda implements Function0 {
   public final RepositoryModule owner;
   public final String key;

   public PreferenceLookup(RepositoryModule owner, String key) {
      super(0);
      this.owner = owner;
      this.key = key;
   }

   // Runs the DAO query for the captured key.
   @Override
   public Object invoke() {
      return this.owner.database.reminderDao().query(this.key);
   }
}
