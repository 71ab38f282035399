package app.reminder.list;

import net.zalrenor.app.data.models.Reminder;

import r.v.b.n;

import u.p.c.k;

/**
 * DiffUtil-style callback for reminders: a() compares whole objects, b() compares only ids.
 */
public final class ReminderDiffCallback extends n.e {
  @Override
  public boolean a(Object oldObject, Object newObject) {
    Reminder reminder = (Reminder) oldObject;
    Reminder reminder2 = (Reminder) newObject;
    k.e(reminder, "oldItem");
    k.e(reminder2, "newItem");
    // Full equality, so a change to any field marks the row as changed.
    return k.a(reminder, reminder2);
  }

  @Override
  public boolean b(Object oldObject, Object newObject) {
    Reminder reminder = (Reminder) oldObject;
    Reminder reminder2 = (Reminder) newObject;
    k.e(reminder, "oldItem");
    k.e(reminder2, "newItem");
    // Matching by id alone means an edited reminder is the same entry, only with new content.
    return reminder.getId() == reminder2.getId();
  }
}
