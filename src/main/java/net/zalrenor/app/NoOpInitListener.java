package net.zalrenor.app;

import d.e.b.c.a.y.b;
import d.e.b.c.a.y.c;

/**
 * Has no state, so the single shared INSTANCE serves every caller.
 */
public final class NoOpInitListener implements c {
    public static final NoOpInitListener INSTANCE = new NoOpInitListener();

    // The initialization status is ignored
    @Override // d.e.b.c.a.y.c
    public final void a(b status) {
    }
}
