/*
 * Empty marker class with no fields; only its type conveys meaning.
 */
package net.zalrenor.app.data.models;

public final class TimerResumed {}
