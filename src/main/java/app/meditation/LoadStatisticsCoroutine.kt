/*
 * Fills the meditation statistics screen from stored meditation logs. It reads the logs once and
 * stops if there are none. Otherwise it styles the chart and hands drawing to MeditationChartJob
 * on the main dispatcher without waiting for it. It then walks the logs to compute the current and
 * longest day streaks, saving both in preferences before showing them. Finally it asks the DAO for
 * the average, total and longest durations and the session count, and writes each into its text
 * view.
 */
package app.meditation

import android.annotation.SuppressLint
import android.graphics.Color
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import app.utils.formatTime as formatAverage
import app.utils.formatTime as formatDuration
import app.utils.resolveColorAttr
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.zalrenor.app.features.meditation.MeditationStatisticsActivity
import net.zalrenor.focus_alarm_timer_reminder.R

@SuppressLint("SetTextI18n")
suspend fun MeditationStatisticsActivity.LoadStatisticsCoroutine() {
    val totalListItems = logRepository.database.practiceLogDao().getLogsByType(
        "TIMER_TYPE_MEDITATION")

    // With no logs nothing is styled or written, so every view keeps what its layout gave it.
    if (totalListItems.isEmpty()) {
        return
    }
    val themeColor: Int = resolveColorAttr(
        this,
        R.attr.colorAccent,
        Color.YELLOW
    )

    // CHART PORTION
    views.chart.xAxis.setDrawGridLines(false)
    val chartDesc = Description()
    chartDesc.isEnabled = false
    views.chart.description = chartDesc

    views.chart.legend.isEnabled = false

    val xAxis = views.chart.xAxis
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.setDrawAxisLine(false)
    xAxis.textColor = themeColor

    views.chart.axisLeft.isEnabled = false
    views.chart.axisRight.isEnabled = false

    views.chart.setDrawBorders(false)
    views.chart.setDrawGridBackground(false)

    // The launched job is not awaited, so the streak and totals below are computed while the chart
    // may still be filling.
    GlobalScope.launch(Dispatchers.Main) {
        MeditationChartJob(this@LoadStatisticsCoroutine, themeColor, xAxis)()
    }

    // Starts at 1 because any single log is a run of one day.
    var countTodayStreak = 1
    val calendar = Calendar.getInstance()
    when {
        (totalListItems.size < 2) -> {
            // Streak is always '1'
            preferenceHelper.putValue("LAST_STREAK", countTodayStreak)
        }
        else -> {
            // Checks each adjacent pair, size minus one checks in all. A run only grows when the
            // later entry falls on the day after the earlier one, so the result depends on the
            // list being ordered by start time. Example: logs on 5, 6 and 8 March give 2 after the
            // first pair and a stored longest of at least 2, then reset to 1, leaving LAST_STREAK
            // at 1.
            for (iLog in 0..totalListItems.size - 2) {
                calendar.timeInMillis = totalListItems[iLog].startTime
                val day1 = calendar[Calendar.DAY_OF_YEAR]
                val year1 = calendar[Calendar.YEAR]
                calendar.timeInMillis = totalListItems[iLog + 1].startTime // day 2
                // The day before day 2, in the year before when day 2 is 1 January
                calendar.add(Calendar.DATE, -1)

                val day2 = calendar[Calendar.DAY_OF_YEAR]
                // Only a gap of exactly one calendar day extends the run, across a new year too.
                // Two logs on the same day count as a break.
                if (day2 == day1 && calendar[Calendar.YEAR] == year1) {
                    /* Streak maintain */
                    countTodayStreak += 1
                    preferenceHelper.putValue("LAST_STREAK", countTodayStreak)
                    // LONGEST_STREAK is raised here as well, so a run still going at the last pair
                    // is counted even though no break follows it.
                    var longestStreak = preferenceHelper.getValue("LONGEST_STREAK", 0)
                    if (longestStreak < countTodayStreak) {
                        longestStreak = countTodayStreak
                    }
                    preferenceHelper.putValue("LONGEST_STREAK", longestStreak)
                } else {
                    /* Streak is cut off */

                    var longestStreak = preferenceHelper.getValue("LONGEST_STREAK", 0)
                    if (longestStreak < countTodayStreak) {
                        longestStreak = countTodayStreak
                    }
                    preferenceHelper.putValue("LONGEST_STREAK", longestStreak)

                    countTodayStreak = 1
                    preferenceHelper.putValue("LAST_STREAK", countTodayStreak)
                }
            }
        }
    }
    // Both values fall back to 1 when the key is missing. With a single log, this function never
    // writes LONGEST_STREAK.
    views.tvStreak.text = "${preferenceHelper.getValue("LAST_STREAK", 1)}"
    views.tvLongestStreak.text = "${preferenceHelper.getValue("LONGEST_STREAK", 1)}"


    val average = logRepository.database.practiceLogDao().getAverageDuration(
        "TIMER_TYPE_MEDITATION"
    )
    // A null average is shown as zero.
    views.tvAvg.text = formatAverage(average ?: 0L)

    val totalDurationInSeconds = logRepository.database.practiceLogDao().getTotalDuration(
        "TIMER_TYPE_MEDITATION"
    ) ?: 0L
    views.tvTotal.text = formatDuration(totalDurationInSeconds)

    val longestDurationInSeconds = logRepository.database.practiceLogDao().getLongestDuration(
        "TIMER_TYPE_MEDITATION"
    ) ?: 0L
    views.tvLongest.text = formatDuration(longestDurationInSeconds)

    val sessionCount = logRepository.database.practiceLogDao().getSessionCount(
        "TIMER_TYPE_MEDITATION"
    )
    views.tvNumOfSessions.text = "$sessionCount"
}
