/*
 * Immutable value holding a single long remaining count, fixed at construction.
 */
package net.zalrenor.app.data.models;

public final class PreparingTimePass {
  private final long remaining;

  public PreparingTimePass(final long remaining) {
    this.remaining = remaining;
  }

  public final long getRemaining() {
    return remaining;
  }
}
