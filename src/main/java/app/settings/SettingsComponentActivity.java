/*
 * Base for SettingsActivity: the SettingsInjector passed to y in the constructor casts g()'s
 * result to SettingsInjection and injects this object.
 */
package app.settings;

import r.p.t0;

import app.base2.ThemedAdActivity;

/**
 * Lazily creates the component manager and injects the activity once its context is available.
 */
public abstract class SettingsComponentActivity extends ThemedAdActivity implements s.a.b.b {
    public volatile s.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object g() {
        // The double null check around componentLock, with the volatile field, yields a single
        // componentManager per activity, even under concurrent g() calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new s.a.a.c.c.a(this);
            }
        }
        return componentManager.g();
    }

    @Override
    public t0.b A() {
        return d.e.b.d.a.b0(this);
    }

    public SettingsComponentActivity() { y(new SettingsInjector(this)); }
}
