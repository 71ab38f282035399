/*
 * Hosts Hilt injection for the daily reminder adding activity. Construction registers an injector
 * for context availability, the component manager appears lazily under a lock, and Hilt's activity
 * factory becomes the default source of view models.
 */
package app.reminder.coroutines;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ThemedAdActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DailyReminderAddingActivityBase extends ThemedAdActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public DailyReminderAddingActivityBase() {
    super();
    this.addOnContextAvailableListener(new DailyReminderAddingInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // The first check avoids locking after setup, and the check inside the lock ensures only one
    // manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
  }
}
