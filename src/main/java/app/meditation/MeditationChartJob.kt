/*
 * Builds a bar chart of meditation practice time over the last 30 days. It makes one date key per
 * day and queries the practice log DAO for meditation logs with each key. It sums the durations
 * into one bar per day. It then adds a value formatter and a single colour, and gives the
 * activity's chart the bars. The axis gets a MeditationDateAxisFormatter built from the same key
 * list, so each index maps to its day.
 */
package app.meditation

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import mobi.upod.timedurationpicker.TimeDurationUtil
import net.zalrenor.app.features.meditation.MeditationStatisticsActivity
import net.zalrenor.focus_alarm_timer_reminder.R
import java.util.Calendar

class MeditationChartJob(
        private val activity: MeditationStatisticsActivity,
        private val color: Int,
        private val chart: XAxis
) {

    suspend operator fun invoke() {

        val xValues = ArrayList<String>()

        val calendar = Calendar.getInstance()

        // Stepping back 30 days and adding one day before each key makes the last key today and
        // the first the day 29 days ago.
        calendar.add(Calendar.DAY_OF_MONTH, -30)

        for (i in 1..30) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            // The month is kept zero-based here, and MeditationDateAxisFormatter adds one when
            // labelling.
            xValues.add("${calendar.get(Calendar.DAY_OF_MONTH)}-${calendar.get(Calendar.MONTH)}-${calendar.get(Calendar.YEAR)}")
        }

        val mindLogs = xValues.mapIndexed { index, date ->

            val mindLogs = activity.logRepository.database.practiceLogDao().getLogsByDateAndType("TIMER_TYPE_MEDITATION", date)

            // The 400 ms base makes an empty day a small bar that the formatter leaves unlabelled.
            // Two logs of 20000 ms give 40400, shown as 40 seconds.
            var timeSpent = 400L
            mindLogs.forEach {
                timeSpent += (it.endTime - it.startTime)
            }

            return@mapIndexed BarEntry(index.toFloat(), timeSpent.toFloat())
        }

        val barDataSet = BarDataSet(mindLogs, "Practice Logs").also {

            with(it) {
                this.setValueTextColor(color)

                // not show yaxis with value <= 400 millis -> almost zero
                this.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {

                        // Values of 60000 or more fall through to the hours-and-minutes format
                        // below.
                        if (value > 400 && value < 60_000) return activity.getString(R.string.time_in_seconds, value.toLong() / 1000) // show in seconds
                        else{
                            if (value <= 400) return "" // no value
                        }

                        // value >= 60 seconds
                        return TimeDurationUtil.formatHoursMinutes(value.toLong())
                    }
                })

                // single color
                it.colors.clear()
                it.colors.add(color)
            }

        }

        val barData = BarData(barDataSet)

        // The formatter indexes this same list, so an x value outside 0 to 29 would fall outside
        // it.
        chart.setValueFormatter(MeditationDateAxisFormatter(xValues))

        with(MeditationStatisticsActivity.getViews(activity)) {
            this.chart.setData(barData)
            this.chart.setVisibleXRangeMaximum(7F) // show 7 bars at once -> then need to scroll to see the rest
            // Showing 7 of 30 bars and moving to x 23 shows the most recent week, indices 23 to
            // 29.
            this.chart.moveViewToX(23F)
            this.chart.invalidate()
        }
    }

}
