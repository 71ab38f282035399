/*
 * Injects the daily reminder adding activity when its context becomes available, using the
 * activity's component cast to the adding entry point.
 */
package app.reminder.coroutines;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import net.zalrenor.app.features.reminder.DailyReminderAddingActivity;

public class DailyReminderAddingInjector implements OnContextAvailableListener {
  public final DailyReminderAddingActivityBase activity;

  public DailyReminderAddingInjector(DailyReminderAddingActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    DailyReminderAddingActivityBase base = this.activity;
    // The flag is set before injecting, so only the first context event reaches the component.
    if (!base.injected) {
      base.injected = true;
      ((DailyReminderAddingEntryPoint)base.generatedComponent()).injectDailyReminderAddingActivity((DailyReminderAddingActivity)base);
    }

  }
}
