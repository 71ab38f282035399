package net.zalrenor.app.data.models;

/**
 * A class that represents timer stop.
 */
public final class TimerStopped {
}
