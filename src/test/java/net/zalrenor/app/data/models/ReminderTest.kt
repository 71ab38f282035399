/*
 * Checks Reminder.isTodayAlarmAndNotPassed, the filter the daily alarm job applies. A reminder
 * counts only when it is active, enabled for today's weekday and set to a time later than now.
 * Each false case changes just one of those conditions from a reminder that would otherwise count.
 */
package net.zalrenor.app.data.models

import java.util.Calendar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The daily alarm job schedules only the reminders that are due later today. */
class ReminderTest {
    /**
     * 23:59 is later than the current time for almost the whole day, so only the active flag and
     * the weekday decide the result.
     */
    private fun lateToday(active: Boolean = true) = Reminder(hour = 23, minute = 59, isActive = active)

    @Test
    fun dueTodayOnlyWhenActiveEnabledForTodayAndNotPassed() {
        assertTrue(lateToday().isTodayAlarmAndNotPassed())
        assertFalse(lateToday(active = false).isTodayAlarmAndNotPassed())
        // Midnight has already passed once the day has begun, so this reminder fails on time
        // alone.
        assertFalse(Reminder(hour = 0, minute = 0).isTodayAlarmAndNotPassed())
        val todayOff = lateToday()
        // Calendar.DAY_OF_WEEK runs from SUNDAY to SATURDAY. Only SUNDAY reaches the else branch,
        // which clears today's own flag.
        when (Calendar.getInstance()[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> todayOff.mon = false
            Calendar.TUESDAY -> todayOff.tue = false
            Calendar.WEDNESDAY -> todayOff.wed = false
            Calendar.THURSDAY -> todayOff.thu = false
            Calendar.FRIDAY -> todayOff.fri = false
            Calendar.SATURDAY -> todayOff.sat = false
            else -> todayOff.sun = false
        }
        assertFalse(todayOff.isTodayAlarmAndNotPassed())
    }
}
