/*
 * Lazily builds a Hilt component for the alarm generator JobIntentService and injects the service
 * once. The volatile field and the lock give a single ServiceComponentManager even if
 * generatedComponent() calls race. The injected flag stops a second onCreate() from injecting
 * again. Injection runs before super.onCreate(), so the JobIntentService setup happens after it.
 */
package app.reminder.coroutines2;

import net.zalrenor.app.features.reminder.services.AlarmGeneratorService;

public abstract class AlarmGeneratorServiceBase extends androidx.core.app.JobIntentService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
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
      ((AlarmGeneratorServiceInjector) generatedComponent()).injectAlarmGeneratorService((AlarmGeneratorService) this);
    }
    super.onCreate();
  }
}
