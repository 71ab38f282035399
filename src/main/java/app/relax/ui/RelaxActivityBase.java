/*
 * Gives the relax activity a Hilt component. The constructor registers an injector for when the
 * context is ready, the component manager is built lazily on first request, and view models come
 * from Hilt's activity factory.
 */
package app.relax.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ThemedAdActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RelaxActivityBase extends ThemedAdActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public RelaxActivityBase() {
    super();
    this.addOnContextAvailableListener(new RelaxActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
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
