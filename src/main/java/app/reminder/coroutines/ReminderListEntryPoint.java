/*
 * A component method that injects the reminder list activity; its injector calls it.
 */
package app.reminder.coroutines;

import net.zalrenor.app.features.reminder.ReminderListActivity;

public interface ReminderListEntryPoint {
  void injectReminderListActivity(ReminderListActivity activity);
}
