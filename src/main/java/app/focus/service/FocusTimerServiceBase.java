/*
 * Gives the focus timer service a lazily built Hilt component and injects the service once, at
 * creation. generatedComponent() uses double-checked locking on a volatile field, so only one
 * ServiceComponentManager is made. onCreate() injects before super.onCreate() and casts this to
 * FocusTimerService, so any other subclass would fail the cast.
 */
package app.focus.service;

import android.app.Service;

import net.zalrenor.app.features.services.FocusTimerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class FocusTimerServiceBase extends Service implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((FocusTimerServiceInjector) generatedComponent()).injectFocusTimerService((FocusTimerService) this);
    }
    super.onCreate();
  }
}
