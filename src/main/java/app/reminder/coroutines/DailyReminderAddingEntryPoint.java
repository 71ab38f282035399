/*
 * A component method that injects the daily reminder adding activity once its injector calls it.
 */
package app.reminder.coroutines;

import net.zalrenor.app.features.reminder.DailyReminderAddingActivity;

public interface DailyReminderAddingEntryPoint {
  void injectDailyReminderAddingActivity(DailyReminderAddingActivity activity);
}
