@file:JvmName("DurationFormatter")

package app.util

import app.utils.formatTime

/** The preset list's name for the one duration text (Java calls it as DurationFormatter.format). */
@JvmName("format")
fun formatPresetDuration(millis: Long): String = formatTime(millis)
