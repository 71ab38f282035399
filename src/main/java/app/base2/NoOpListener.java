package app.base2;

/**
 * Listener implementation that doesn't do anything.
 */

public final class NoOpListener implements d.e.b.c.a.y.c {
  /**
   * Stateless shared instance; reuse it rather than creating new ones.
   */
  public static final NoOpListener INSTANCE = new NoOpListener();

  @Override
  public final void a(d.e.b.c.a.y.b status) {
  }
}
