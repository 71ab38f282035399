package net.zalrenor.app.data.models;

/**
 * Immutable event carrying the timer's remaining time at one pass.
 */
public final class TimePass {
  private final long remaining;

  public TimePass(final long remaining) {
    this.remaining = remaining;
  }

  /**
   * The remaining time of the timer.
   */
  public final long getRemaining() {
    return remaining;
  }
}
