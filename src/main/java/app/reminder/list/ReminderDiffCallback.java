package app.reminder.list;

import net.zalrenor.app.data.models.Reminder;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil-style callback for reminders: a() compares whole objects, b() compares only ids.
 */
public final class ReminderDiffCallback extends DiffUtil.ItemCallback {
  @Override
  public boolean areContentsTheSame(Object oldObject, Object newObject) {
    Reminder reminder = (Reminder) oldObject;
    Reminder reminder2 = (Reminder) newObject;
    Intrinsics.checkNotNullParameter(reminder, "oldItem");
    Intrinsics.checkNotNullParameter(reminder2, "newItem");
    // Full equality, so a change to any field marks the row as changed.
    return Intrinsics.areEqual(reminder, reminder2);
  }

  @Override
  public boolean areItemsTheSame(Object oldObject, Object newObject) {
    Reminder reminder = (Reminder) oldObject;
    Reminder reminder2 = (Reminder) newObject;
    Intrinsics.checkNotNullParameter(reminder, "oldItem");
    Intrinsics.checkNotNullParameter(reminder2, "newItem");
    // Matching by id alone means an edited reminder is the same entry, only with new content.
    return reminder.getId() == reminder2.getId();
  }
}
