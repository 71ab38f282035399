package net.zalrenor.app.data.models;

/**
 * A class that represents timer start.
 */
public final class TimerStarted {
}
