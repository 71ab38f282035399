package app.base;

/**
 * Abstract marker with no members; concrete subclasses inherit the obligation to implement all
 * four listed interfaces.
 */
public abstract class BaseFeatureModule implements s.a.a.b.a, s.a.a.c.c.a.a_2, s.a.a.c.c.b.d_2, s.a.b.a {
}
