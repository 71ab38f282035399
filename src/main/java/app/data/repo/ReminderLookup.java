package app.data.repo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that runs the preset DAO query only when invoked. The key is fixed at
 * construction.
 */
public final class ReminderLookup extends Lambda implements Function0 {
   public final ReminderRepository owner;
   public final String key;

   public ReminderLookup(ReminderRepository owner, String key) {
      super(0);
      this.owner = owner;
      this.key = key;
   }

   // Runs the DAO query for the captured key.
   @Override
   public Object invoke() {
      return this.owner.database.presetDao().query(this.key);
   }
}
