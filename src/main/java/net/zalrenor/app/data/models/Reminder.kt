/*
 * Holds a reminder's time of day, per-weekday flags and active flag, and decides whether it should
 * still fire today. getScheduleTimeForToday turns hour and minute into today's timestamp, and
 * isTodayAlarmAndNotPassed checks that timestamp against the current time, the active flag and the
 * flag for the current weekday.
 */
package net.zalrenor.app.data.models

import java.util.Calendar
import java.util.Date

data class Reminder(
        val id: Int = 0,
        var createdDate: Long = System.currentTimeMillis(),
        var type: String = "TIMER_TYPE_MEDITATION",
        var hour: Int = 0,
        var minute: Int = 0,
        var remindBefore: Int = 0,
        var message: String = "",
        var mon: Boolean = true,
        var tue: Boolean = true,
        var wed: Boolean = true,
        var thu: Boolean = true,
        var fri: Boolean = true,
        var sat: Boolean = true,
        var sun: Boolean = true,
        var isActive: Boolean = true,
) {
    /**
     * Uses the device's default time zone and today's date, so hour 7 and minute 30 give today at
     * 07:30:00.000, even when that moment has already passed.
     */
    fun getScheduleTimeForToday(): Long {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal[Calendar.HOUR_OF_DAY] = hour
        cal[Calendar.MINUTE] = minute
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * Returns true only when the reminder is active, flagged for the current weekday and its time
     * is now or later; for example, at 08:00 on a Monday with mon true, a 07:30 reminder gives
     * false and a 09:00 reminder gives true.
     */
    fun isTodayAlarmAndNotPassed(): Boolean {
        val cal = Calendar.getInstance()
        cal.time = Date()
        when (cal[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> if (mon && isActive && getScheduleTimeForToday() >= System.currentTimeMillis()) return true
            Calendar.TUESDAY -> if (tue && isActive && getScheduleTimeForToday() >= System.currentTimeMillis()) return true
            Calendar.WEDNESDAY -> if (wed && isActive && getScheduleTimeForToday() >= System.currentTimeMillis()) return true
            Calendar.THURSDAY -> if (thu && isActive && getScheduleTimeForToday() >= System.currentTimeMillis()) return true
            Calendar.FRIDAY -> if (fri && isActive && getScheduleTimeForToday() >= System.currentTimeMillis()) return true
            Calendar.SATURDAY -> if (sat && isActive && getScheduleTimeForToday() >= System.currentTimeMillis()) return true
            Calendar.SUNDAY -> if (sun && isActive && getScheduleTimeForToday() >= System.currentTimeMillis()) return true
            else -> if (isActive && getScheduleTimeForToday() >= System.currentTimeMillis()) return true
        }
        return false
    }

    companion object {
        /**
         * Equals the default id of 0 used by the constructor.
         */
        const val SCHEDULE_ID_NONE = 0
    }


}
