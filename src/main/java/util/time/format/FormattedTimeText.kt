package util.time.format

import app.utils.formatTime

/** The preset screen's name for the one duration text. */
fun getFormattedTimeText(millis: Long): String = formatTime(millis)
