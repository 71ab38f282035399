/*
 * Abstract base activity for MeditationActivity. At construction it passes a
 * MeditationActivityContextListener to y. It builds one s.a.a.c.c.a per instance on demand, and
 * g() returns that object's g() result for the listener to cast.
 */
package app.meditation;

import app.base2.ThemedAdActivity;
import r.p.t0;

public abstract class MeditationBaseActivity extends ThemedAdActivity implements s.a.b.b {
    public volatile s.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public MeditationBaseActivity() {
        y(new MeditationActivityContextListener(this));
    }

    @Override
    public final Object g() {
        // This is double-checked locking: the volatile field and the second check under
        // componentLock mean that concurrent first calls create only one instance.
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
