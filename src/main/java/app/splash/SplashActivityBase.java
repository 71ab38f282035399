package app.splash;

import app.base2.ThemedAdActivity;

import androidx.lifecycle.ViewModelProvider;

/**
 * The component manager is created lazily on the first generatedComponent() call. Injection is done through the
 * callback registered in the constructor.
 */
public abstract class SplashActivityBase extends ThemedAdActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public SplashActivityBase() {
    // Registered in the constructor so the injecting callback is in place before onContextAvailable() is ever
    // called.
    addOnContextAvailableListener(new SplashActivityComponentCallback(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking, relying on the volatile field, so at most one manager is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
