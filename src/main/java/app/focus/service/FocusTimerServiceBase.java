package app.focus.service;

import android.app.Service;

import net.zalrenor.app.features.services.FocusTimerService;

import s.a.a.c.c.e;

public abstract class FocusTimerServiceBase extends Service implements s.a.b.b {
  public volatile e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object g() {
    // Double-checked locking: the volatile field makes the unlocked check reliable, and the lock
    // ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new e(this);
        }
      }
    }
    return componentManager.g();
  }

  @Override
  public void onCreate() {
    // The flag keeps injection to one time, and it happens before super.onCreate() runs.
    if (!injected) {
      injected = true;
      ((FocusTimerServiceInjector) g()).injectFocusTimerService((FocusTimerService) this);
    }
    super.onCreate();
  }
}
