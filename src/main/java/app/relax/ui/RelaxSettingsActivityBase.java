/*
 * Supplies the Hilt component for the relax settings activity. The injector is registered in the
 * constructor, the component manager is created once on first demand, and default view models are
 * built by Hilt's activity factory.
 */
package app.relax.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ThemedAdActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RelaxSettingsActivityBase extends ThemedAdActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public RelaxSettingsActivityBase() {
    super();
    this.addOnContextAvailableListener(new RelaxSettingsActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read outside the lock skips synchronization once the manager exists. The inner
    // check keeps racing first calls from creating two managers.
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
