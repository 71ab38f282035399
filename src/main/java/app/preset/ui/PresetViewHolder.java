/*
 * A plain row holder that keeps no view references, so the adapter finds the child views on every
 * bind.
 */
package app.preset.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PresetViewHolder extends RecyclerView.ViewHolder {
  public PresetViewHolder(View itemView) {
    super(itemView);
  }
}
