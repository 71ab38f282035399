/*
 * Builds a bar chart of breathing practice time over the last 30 days. It makes one date key per
 * day and queries the practice log DAO with each key. It sums each day's log durations into one
 * bar. It then sets a value formatter and a single colour, and gives the activity's chart the
 * bars. The axis gets a DateAxisFormatter built from the same key list, so bar index and date
 * label stay in step.
 */
package app.breath

import net.zalrenor.app.features.breath.BreathStatisticsActivity
import net.zalrenor.focus_alarm_timer_reminder.R
import java.util.Calendar

class BreathChartJob(
        private val activity: BreathStatisticsActivity,
        private val color: Int,
        private val chart: com.github.mikephil.charting.components.XAxis
) {

    suspend operator fun invoke() {

        val xValues = ArrayList<String>()

        val calendar = Calendar.getInstance()

        // Going back 30 days and adding one day before each key makes index 0 the day 29 days ago
        // and index 29 today.
        calendar.add(Calendar.DAY_OF_MONTH, -30)

        for (i in 1..30) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            // The month is Calendar's zero-based value, so a March day is stored with month 2.
            // DateAxisFormatter adds one back for display.
            xValues.add("${calendar.get(Calendar.DAY_OF_MONTH)}-${calendar.get(Calendar.MONTH)}-${calendar.get(Calendar.YEAR)}")
        }

        val breathLogs = xValues.mapIndexed { index, date ->

            val logs = activity.logRepository.database.practiceLogDao().getLogsByDateAndType("TIMER_TYPE_BREATH", date)

            // Each bar starts at 400 ms so that empty days still get a bar. The formatter below
            // hides labels at or below 400, so a day with no logs shows no text. For example, one
            // 30000 ms log gives a bar of 30400.
            var timeSpent = 400L
            logs.forEach {
                timeSpent += (it.endTime - it.startTime)
            }

            return@mapIndexed com.github.mikephil.charting.data.BarEntry(index.toFloat(), timeSpent.toFloat())
        }

        val barDataSet = com.github.mikephil.charting.data.BarDataSet(breathLogs, "Practice Logs").also {

            it.setValueTextColor(color)

            it.setValueFormatter(object : com.github.mikephil.charting.formatter.ValueFormatter() {
                override fun getFormattedValue(value: Float): String {

                    // Integer division truncates, so 30400 is shown as 30 seconds.
                    if (value > 400 && value < 60_000) return activity.getString(R.string.time_in_seconds, value.toLong() / 1000) // show in seconds
                    else{
                        if (value <= 400) return "" // no value
                    }

                    // value >= 60 seconds
                    return mobi.upod.timedurationpicker.TimeDurationUtil.formatHoursMinutes(value.toLong())

                }
            })

            // single color
            it.colors.clear()
            it.colors.add(color)
        }

        val barData = com.github.mikephil.charting.data.BarData(barDataSet)

        chart.setValueFormatter(DateAxisFormatter(xValues))

        with(BreathStatisticsActivity.getViews(activity)) {
            this.chart.setData(barData)
            // With 30 bars, moving to x 23 while 7 are visible shows indices 23 to 29, the last
            // seven days.
            this.chart.setVisibleXRangeMaximum(7F) // show 7 bars at once -> then need to scroll to see the rest
            this.chart.moveViewToX(23F)
            this.chart.invalidate()
        }
    }
}
