package app.base;

/**
 * Abstract with no members; concrete subclasses must implement both listed interfaces.
 */
public abstract class BaseDataSource implements s.a.a.c.b.c.b, s.a.b.a {
}
