/*
 * Tells the paging diff which presets are the same entry by comparing their ids. A matched entry
 * needs rebinding only when Preset's own equals reports a change.
 */
package app.preset.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import net.zalrenor.app.data.models.Preset;

/**
 * Differentiate the old list of presets with new one.
 */
public final class PresetDiffCallback extends DiffUtil.ItemCallback<Preset> {
  @Override
  public boolean areContentsTheSame(Preset oldItem, Preset newItem) {
    return Objects.equals(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(Preset oldItem, Preset newItem) {
    boolean same;
    if (oldItem.getId() == newItem.getId()) {
      same = true;
    } else {
      same = false;
    }

    return same;
  }
}
