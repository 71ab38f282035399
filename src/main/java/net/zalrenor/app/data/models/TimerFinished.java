package net.zalrenor.app.data.models;

/**
 * Event for when the timer time is over.
 */
public final class TimerFinished {
}
