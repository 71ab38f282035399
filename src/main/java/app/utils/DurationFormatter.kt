@file:JvmName("DurationFormatter")

package app.utils

import java.util.Locale

/**
 * The one text form of a duration in milliseconds, for the timers, the presets and the
 * statistics: "mm:ss", or "h:mm:ss" from one hour on. Java calls it as DurationFormatter.format.
 */
@JvmName("format")
fun formatTime(millis: Long): String {
    val seconds = millis / 1000
    val hours = seconds / 3600
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
    else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}

fun Long.millisToString(): String = formatTime(this)
