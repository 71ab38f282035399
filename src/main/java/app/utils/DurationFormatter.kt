/*
 * Gives all screens one duration text by handing milliseconds to the duration picker library's
 * formatter.
 */
@file:JvmName("DurationFormatter")

package app.utils

import mobi.upod.timedurationpicker.TimeDurationUtil

/**
 * The one text form of a duration in milliseconds, for the timers, the presets and the
 * statistics: the duration picker's own "m:ss", or "h:mm:ss" from one hour on, so a label reads
 * the same before and after the picker edits it. Java calls it as DurationFormatter.format.
 */
@JvmName("format")
fun formatTime(millis: Long): String = TimeDurationUtil.formatHoursMinutesSeconds(millis)

/**
 * Kotlin-side shorthand returning exactly formatTime(this).
 */
fun Long.millisToString(): String = formatTime(this)
