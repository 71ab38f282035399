/*
 * When the reminder list activity's context becomes available, it casts the activity's component
 * to the list entry point and injects the activity.
 */
package app.reminder.coroutines;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import net.zalrenor.app.features.reminder.ReminderListActivity;

public class ReminderListActivityInjector implements OnContextAvailableListener {
  public final ReminderListActivityBase activity;

  public ReminderListActivityInjector(ReminderListActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    ReminderListActivityBase base = this.activity;
    // The flag is turned on before injecting, so a later call never injects twice.
    if (!base.injected) {
      base.injected = true;
      ((ReminderListEntryPoint)base.generatedComponent()).injectReminderListActivity((ReminderListActivity)base);
    }

  }
}
