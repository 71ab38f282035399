/*
 * Storage operations for reminders: insert one or delete one.
 */
package app.reminder.coroutines;

import net.zalrenor.app.data.models.Reminder;

public interface ReminderDao {
  void insert(Reminder reminder);

  void delete(Reminder reminder);
}
