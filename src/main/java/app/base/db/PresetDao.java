package app.base.db;

import net.zalrenor.app.data.models.Preset;

import r.u.v0;

import u.l;
import u.n.d_2;

public interface PresetDao {
  /**
   * Pages are keyed by Integer and filtered by preset type.
   */
  v0<Integer, Preset> getPresetsPagingSource(String type);

  Object insertPreset(Preset preset, d_2<? super Long> continuation);

  Object updatePreset(Preset preset, d_2<? super l> continuation);

  Object deletePreset(Preset preset, d_2<? super l> continuation);

  /**
   * Looks up a single preset by its integer id.
   */
  Object getPresetById(int id, d_2<? super Preset> continuation);
}
