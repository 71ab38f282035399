package net.zalrenor.app.data.models;

/**
 * A class that represents a tick of the preparing time.
 */
public final class PrepareTickEvent {}
