/*
 * Wires the reminder list activity into Hilt. The constructor schedules injection for when the
 * context is ready, the component manager is created on the first request, and Hilt's activity
 * factory backs default view model creation.
 */
package app.reminder.coroutines;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ThemedAdActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ReminderListActivityBase extends ThemedAdActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public ReminderListActivityBase() {
    super();
    this.addOnContextAvailableListener(new ReminderListActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Once the volatile field is set, callers return without locking. The repeated null check
    // inside the lock stops concurrent first calls from creating two managers.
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
