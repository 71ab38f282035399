package app.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The timers, presets and statistics show durations as mm:ss, and as h:mm:ss from an hour on. */
class DurationFormatterTest {
    @Test
    fun secondsMinutesAndHours() {
        assertEquals("00:00", formatTime(999L))
        assertEquals("00:59", formatTime(59_000L))
        assertEquals("10:00", 600_000L.millisToString())
        assertEquals("1:01:05", formatTime(3_665_000L))
    }
}
