package app.reminder.coroutines2;

import net.zalrenor.app.features.reminder.services.AlarmGeneratorService;

public abstract class AlarmGeneratorServiceBase extends r.i.b.g implements s.a.b.b {
  public volatile s.a.a.c.c.e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object g() {
    // Double-checked locking: volatile makes the unlocked read see a fully built manager, and the
    // lock stops two threads from creating one each.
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
    // Runs once, before super.onCreate(), so injected fields are set before the base class starts.
    if (!injected) {
      injected = true;
      ((AlarmGeneratorServiceInjector) g()).injectAlarmGeneratorService((AlarmGeneratorService) this);
    }
    super.onCreate();
  }
}
