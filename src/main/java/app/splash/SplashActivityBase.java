package app.splash;

import app.base2.ThemedAdActivity;

import r.p.t0;

/**
 * The component manager is created lazily on first g() call. Injection is done through the
 * callback registered in the constructor.
 */
public abstract class SplashActivityBase extends ThemedAdActivity implements s.a.b.b {
  public volatile s.a.a.c.c.a componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public SplashActivityBase() {
    // Registered in the constructor so the injecting callback is in place before a() is ever
    // called.
    y(new SplashActivityComponentCallback(this));
  }

  @Override
  public final Object g() {
    // Double-checked locking, relying on the volatile field, so at most one manager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new s.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.g();
  }

  @Override
  public t0.b A() {
    return d.e.b.d.a.b0(this);
  }
}
