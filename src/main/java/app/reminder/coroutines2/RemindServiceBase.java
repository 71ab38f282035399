/*
 * Uses the same lazy component and one-time injection as the other service bases, here for
 * RemindService. The component manager is created once under the lock, and onCreate() injects
 * through RemindServiceInjector before calling super.onCreate(). The cast requires the running
 * instance to be a RemindService.
 */
package app.reminder.coroutines2;

import net.zalrenor.app.features.reminder.services.RemindService;

public abstract class RemindServiceBase extends androidx.core.app.JobIntentService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((RemindServiceInjector) generatedComponent()).injectRemindService((RemindService) this);
    }
    super.onCreate();
  }
}
