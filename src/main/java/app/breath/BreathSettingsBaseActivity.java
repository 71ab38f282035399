/*
 * Abstract base whose constructor hands a BreathSettingsInjectorListener to y and whose g() lazily
 * builds one s.a.a.c.c.a per instance and returns its g(), which that listener casts to
 * BreathSettingsInjector to inject a BreathSettingsActivity.
 */
package app.breath;

import r.p.t0;

import app.base2.ThemedAdActivity;

public abstract class BreathSettingsBaseActivity extends ThemedAdActivity implements s.a.b.b {
    /**
     * Volatile so the unlocked null check never sees a half-built manager.
     */
    public volatile s.a.a.c.c.a componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BreathSettingsBaseActivity() {
        y(new BreathSettingsInjectorListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object g() {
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
