package app.reminder.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import u.p.c.k;

/**
 * Bare holder for a reminder row. It caches no views; binding looks them up.
 */
public final class ReminderViewHolder extends RecyclerView.a0 {
  public ReminderViewHolder(View itemView) {
    super(itemView);
    k.e(itemView, "itemView");
  }
}
