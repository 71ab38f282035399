package app.base;

import android.app.Application;

import net.zalrenor.app.FCApplication;

public abstract class BaseApplication extends Application implements s.a.b.b {
  /**
   * Final, so subclasses cannot change what g() returns; it always forwards to the delegate.
   */
  @Override public final Object g() {
    return delegate.g();
  }

  /**
   * A field initializer, so the delegate exists once construction finishes, before onCreate runs.
   */
  public final s.a.a.c.c.c delegate =
      new s.a.a.c.c.c(
          new s.a.a.c.c.d_2() {
          });

  @Override
  public void onCreate() {
    // Inject the application before calling super.onCreate().
    AppInitializer appInitializer = (AppInitializer) delegate.g();
    // Both casts must hold: the object from delegate.g() must implement AppInitializer, and the
    // runtime class must be FCApplication, otherwise a ClassCastException is thrown here.
    appInitializer.onAppCreated((FCApplication) this);

    super.onCreate();
  }
}
