/*
 * Field-less marker type; its instances carry no data beyond their class.
 */
package net.zalrenor.app.data.models;

public final class TimerPaused {}
