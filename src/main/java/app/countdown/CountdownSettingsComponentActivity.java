package app.countdown;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ThemedAdActivity;

/**
 * Lazily creates the component manager and injects the activity once its context is available.
 */
public abstract class CountdownSettingsComponentActivity extends ThemedAdActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second null check under componentLock create only one
        // s.a.a.c.c.a per activity, even when g() calls race.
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

    public CountdownSettingsComponentActivity() { addOnContextAvailableListener(new CountdownSettingsInjector(this)); }
}
