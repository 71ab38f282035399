package app.base;

/**
 * Implements AppInitializer, so a concrete subclass must provide onAppCreated alongside the other
 * listed interfaces.
 */
public abstract class BaseRepositoryHolder implements s.a.a.c.c.b.b_2, s.a.a.c.c.e.a, s.a.b.a, AppInitializer {
}
