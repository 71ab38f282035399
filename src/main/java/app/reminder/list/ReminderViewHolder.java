/*
 * A bare holder that caches no views, so ReminderAdapter runs findViewById on every bind.
 */
package app.reminder.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
  public ReminderViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
  }
}
