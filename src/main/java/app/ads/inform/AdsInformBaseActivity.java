package app.ads.inform;

import r.p.t0;

import app.base2.ThemedAdActivity;

public abstract class AdsInformBaseActivity extends ThemedAdActivity implements s.a.b.b {
    /**
     * Volatile so the unlocked null check sees a fully built instance.
     */
    public volatile s.a.a.c.c.a componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards against a second injection; the flag is not reset anywhere here.
     */
    public boolean injected = false;

    public AdsInformBaseActivity() {
        // Registered once per instance, before any subclass constructor body runs.
        y(new AdsInformContextListener(this));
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

        // The lock is taken only while the manager is still null.
        return componentManager.g();
    }

    @Override
    public t0.b A() {
        return d.e.b.d.a.b0(this);
    }
}
