package app.base;

import android.app.Application;

import net.zalrenor.app.FCApplication;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Final, so subclasses cannot change what generatedComponent() returns; it always forwards to the delegate.
   */
  @Override public final Object generatedComponent() {
    return delegate.generatedComponent();
  }

  /**
   * A field initializer, so the delegate exists once construction finishes, before onCreate runs.
   */
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager delegate =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this));
            }
          });

  @Override
  public void onCreate() {
    // Inject the application before calling super.onCreate().
    AppInitializer appInitializer = (AppInitializer) delegate.generatedComponent();
    // Both casts must hold: the object from delegate.generatedComponent() must implement AppInitializer, and the
    // runtime class must be FCApplication, otherwise a ClassCastException is thrown here.
    appInitializer.onAppCreated((FCApplication) this);

    super.onCreate();
  }
}
