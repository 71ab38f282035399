/*
 * Tells ReminderAdapter's paging diff which reminders are the same entry and whether their shown
 * data changed.
 */
package app.reminder.list;

import net.zalrenor.app.data.models.Reminder;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil-style callback for reminders: areContentsTheSame() compares whole objects, areItemsTheSame() only ids.
 */
public final class ReminderDiffCallback extends DiffUtil.ItemCallback {
  @Override
  public boolean areContentsTheSame(Object oldObject, Object newObject) {
    Reminder reminder = (Reminder) oldObject;
    Reminder newReminder = (Reminder) newObject;
    Intrinsics.checkNotNullParameter(reminder, "oldItem");
    Intrinsics.checkNotNullParameter(newReminder, "newItem");
    // Delegates to Reminder's equals() after the null checks.
    return Intrinsics.areEqual(reminder, newReminder);
  }

  @Override
  public boolean areItemsTheSame(Object oldObject, Object newObject) {
    Reminder reminder = (Reminder) oldObject;
    Reminder newReminder = (Reminder) newObject;
    Intrinsics.checkNotNullParameter(reminder, "oldItem");
    Intrinsics.checkNotNullParameter(newReminder, "newItem");
    // DiffUtil asks areContentsTheSame() only for pairs that this method accepts. So two reminders
    // with the same id but edited fields are rebound in place rather than removed and inserted.
    return reminder.getId() == newReminder.getId();
  }
}
