/*
 * Contract for Preset storage. It provides a PagingSource filtered by type for paged lists, plus
 * suspend-style insert, update, delete and lookup by id.
 */
package app.base.db;

import net.zalrenor.app.data.models.Preset;

import androidx.paging.PagingSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PresetDao {
  /**
   * Takes no Continuation: the PagingSource is returned directly and loads pages when the pager
   * asks for them.
   */
  PagingSource<Integer, Preset> getPresetsPagingSource(String type);

  Object insert(Preset preset, Continuation<? super Long> continuation);

  Object update(Preset preset, Continuation<? super Unit> continuation);

  Object delete(Preset preset, Continuation<? super Unit> continuation);

  Object getById(int id, Continuation<? super Preset> continuation);
}
