package app.reminder.coroutines2;

import net.zalrenor.app.features.reminder.services.RemindService;

public abstract class RemindServiceBase extends r.i.b.g implements s.a.b.b {
  public volatile s.a.a.c.c.e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object g() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // lock keeps creation to one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new s.a.a.c.c.e(this);
        }
      }
    }
    return componentManager.g();
  }

  @Override
  public void onCreate() {
    // Injection happens once, and before super.onCreate(), so dependencies are ready when the
    // service starts.
    if (!injected) {
      injected = true;
      ((RemindServiceInjector) g()).injectRemindService((RemindService) this);
    }
    super.onCreate();
  }
}
