package app.breath;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ThemedAdActivity;

public abstract class BreathBaseActivity extends ThemedAdActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check sees a fully built instance.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

   public final Object componentLock = new Object();

    /**
     * Guards against a second injection; nothing shown here resets it.
     */
    public boolean injected = false;

    public BreathBaseActivity() {
        // Registered once per instance, before any subclass constructor body runs.
        addOnContextAvailableListener(new BreathInjectorListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        // The lock is taken only while the manager is still null.
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);

    }
}
