package app.auth;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ThemedAdActivity;

/**
 * Lazily creates the component manager and injects the activity once its context is available.
 */
public abstract class MainComponentActivity extends ThemedAdActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field and the re-check under componentLock mean one component manager per
        // activity, even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    }

    public MainComponentActivity() { addOnContextAvailableListener(new MainInjector(this)); }
}
