/*
 * Loads the breath-practice logs, styles the statistics chart and hands drawing to BreathChartJob,
 * then works out day-based streaks and shows them with duration figures in the activity's views.
 * The log list is read once, and the streaks walk adjacent pairs of it. The average, total,
 * longest session and session count come from separate DAO queries. Streak values are written to
 * preferenceHelper and the text views read them back from there, so LONGEST_STREAK carries over
 * from earlier loads.
 */
package app.breath

import android.graphics.Color
import app.utils.formatTime as formatDuration
import app.utils.formatTime as formatDurationAverage
import app.utils.resolveColorAttr as resolveThemeColor
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.zalrenor.app.features.breath.BreathStatisticsActivity
import net.zalrenor.focus_alarm_timer_reminder.R

private const val TIMER_TYPE_BREATH = "TIMER_TYPE_BREATH"
private const val LAST_STREAK = "LAST_STREAK"
private const val LONGEST_STREAK = "LONGEST_STREAK"

class LoadStatisticsCoroutine(private val activity: BreathStatisticsActivity) {
    suspend fun load() {
        val database = activity.logRepository.database

        val practiceList = database.practiceLogDao().getLogsByType(TIMER_TYPE_BREATH)

        // With no logs the method stops before any chart styling or text update, so the views keep
        // their previous contents.
        if (practiceList.isEmpty()) return

        val chartColor = resolveThemeColor(activity, R.attr.colorAccent, Color.YELLOW)

        activity.views.chart.xAxis.setDrawGridLines(false)
        activity.views.chart.description = Description().apply { isEnabled = false }
        activity.views.chart.legend.isEnabled = false

        val xAxis = activity.views.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(false)
        xAxis.textColor = chartColor

        activity.views.chart.axisLeft.isEnabled = false
        activity.views.chart.axisRight.isEnabled = false
        activity.views.chart.setDrawBorders(false)
        activity.views.chart.setDrawGridBackground(false)

        // The styling above is applied before the chart job is started, and the job gets the same
        // accent color and axis object.
        GlobalScope.launch(Dispatchers.Main) { BreathChartJob(activity,chartColor, xAxis)() }
        val preferenceHelper = activity.preferenceHelper
        val currentCalendar = Calendar.getInstance()
        // The streak counts days, so a single log is a streak of 1.
        var currentStreak = 1

        if (practiceList.size < 2) {
            preferenceHelper.putValue(LAST_STREAK, currentStreak)
        } else {
            // A streak continues while each log falls on the calendar day after the previous one
            for (i in 0 until practiceList.size - 1) {
                // Pairs are compared in the order the DAO returns them. With logs on days 10, 11,
                // 12 and 14 the streak goes 2, then 3, then resets to 1, leaving LAST_STREAK at 1
                // and LONGEST_STREAK at 3 or more.
                currentCalendar.timeInMillis = practiceList[i].startTime
                val dayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR)
                val year = currentCalendar.get(Calendar.YEAR)
                currentCalendar.timeInMillis = practiceList[i + 1].startTime
                // The day before the next log, in the year before when the next log is on 1 January
                currentCalendar.add(Calendar.DATE, -1)
                val previousDayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR)
                // Only a difference of exactly one day counts, e.g. day 45 then day 46, or 31
                // December then 1 January, extends the run; two logs on day 45 reset it to 1.
                if (previousDayOfYear == dayOfYear && currentCalendar.get(Calendar.YEAR) == year) {
                    currentStreak++
                    preferenceHelper.putValue(LAST_STREAK, currentStreak)
                    val longestStreak = preferenceHelper.getValue(LONGEST_STREAK, 0)
                    // When the current run does not beat the stored maximum, that maximum is
                    // written back unchanged, so this method never lowers LONGEST_STREAK.
                    if (longestStreak < currentStreak) {
                        preferenceHelper.putValue(LONGEST_STREAK, currentStreak)
                    } else {
                        preferenceHelper.putValue(LONGEST_STREAK, longestStreak)
                    }
                } else {
                    // A break first saves the run that just ended as the longest if it beats the
                    // stored value, then starts a new run of 1.
                    val longestStreak = preferenceHelper.getValue(LONGEST_STREAK, 0)
                    if (longestStreak < currentStreak) {
                        preferenceHelper.putValue(LONGEST_STREAK, currentStreak)
                    } else {
                        preferenceHelper.putValue(LONGEST_STREAK, longestStreak)
                    }
                    currentStreak = 1
                    preferenceHelper.putValue(LAST_STREAK, currentStreak)
                }
            }
        }

        // Both values are read with a default of 1, which shows when LONGEST_STREAK has never been
        // written, for example on a first load with a single log.
        activity.views.tvStreak.text = preferenceHelper.getValue(LAST_STREAK, 1).toString()

        activity.views.tvLongestStreak.text = preferenceHelper.getValue(LONGEST_STREAK, 1).toString()

        val average = database.practiceLogDao().getAverageDuration(TIMER_TYPE_BREATH)
        // A null result from the DAO is shown as a zero duration. Both format names are aliases of
        // the same app.utils.formatTime import.
        activity.views.tvAvg.text = formatDurationAverage(average ?: 0)

        val total = database.practiceLogDao().getTotalDuration(TIMER_TYPE_BREATH)
        activity.views.tvTotal.text = formatDuration(total ?: 0)

        val longest = database.practiceLogDao().getLongestDuration(TIMER_TYPE_BREATH)
        activity.views.tvLongest.text = formatDuration(longest ?: 0)

        val sessionCount =
            database.practiceLogDao().getSessionCount(TIMER_TYPE_BREATH)
        activity.views.tvNumOfSessions.text = sessionCount.toString()
    }
}
