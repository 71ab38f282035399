/*
 * Wraps a preset query as a zero-argument function: construction captures an owner and a key, and
 * each invoke asks the owner's preset DAO for a paging source.
 */
package app.data.repo;

import androidx.paging.PagingSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.zalrenor.app.data.models.Preset;

public final class PreferenceLookup extends Lambda<PagingSource<Integer, Preset>> implements Function0<PagingSource<Integer, Preset>> {
   public final RepositoryModule owner;
   public final String key;

   public PreferenceLookup(RepositoryModule owner, String key) {
      // Arity zero, matching Function0 and its no-argument invoke.
      super(0);
      this.owner = owner;
      this.key = key;
   }

   // Runs the DAO query for the captured key.
   @Override
   public PagingSource<Integer, Preset> invoke() {
      return this.owner.database.presetDao().getPresetsPagingSource(this.key);
   }
}
