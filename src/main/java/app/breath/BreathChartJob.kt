package app.breath

import net.zalrenor.app.features.breath.BreathStatisticsActivity
import net.zalrenor.focus_alarm_timer_reminder.R
import java.util.Calendar

class BreathChartJob(
        private val activity: BreathStatisticsActivity,
        private val color: Int,
        private val chart: d.d.a.a.d.h_2
) {

    suspend operator fun invoke() {

        val xValues = ArrayList<String>()

        val calendar = Calendar.getInstance()

        calendar.add(Calendar.DAY_OF_MONTH, -30)

        // Starting 30 days back and stepping forward before each add covers the last 30 days
        // ending today, oldest first. The list index becomes the bar's x position.
        for (i in 1..30) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            xValues.add("${calendar.get(Calendar.DAY_OF_MONTH)}-${calendar.get(Calendar.MONTH)}-${calendar.get(Calendar.YEAR)}")
        }

        val breathLogs = xValues.mapIndexed { index, date ->

            val logs = activity.logRepository.database.practiceLogDao().getLogsByDateAndType("TIMER_TYPE_BREATH", date)

            // The 400 ms floor gives empty days a tiny bar, and the label formatter hides values
            // up to 400. One 5000 ms log gives 5400.
            var timeSpent = 400L
            logs.forEach {
                timeSpent += (it.endTime - it.startTime)
            }

            return@mapIndexed d.d.a.a.e.c(index.toFloat(), timeSpent.toFloat())
        }

        val barDataSet = d.d.a.a.e.b(breathLogs, "Practice Logs").also {

            it.R(color)

            it.e(object : d.d.a.a.f.c() {
                override fun b(value: Float): String {

                    // Integer division drops the remainder here, so 5400 passes 5 to the seconds
                    // string.
                    if (value > 400 && value < 60_000) return activity.getString(R.string.time_in_seconds, value.toLong() / 1000) // show in seconds
                    else{
                        if (value <= 400) return "" // no value
                    }

                    // value >= 60 seconds
                    return w.a.a.a.b(value.toLong())

                }
            })

            // single color
            it.b_3.clear()
            it.b_3.add(color)
        }

        val barData = d.d.a.a.e.a(barDataSet)

        chart.f_3 = DateAxisFormatter(xValues)

        with(BreathStatisticsActivity.getViews(activity)) {
            this.chart.setData(barData)
            this.chart.setVisibleXRangeMaximum(7F) // show 7 bars at once -> then need to scroll to see the rest
            this.chart.p(23F)
            this.chart.invalidate()
        }
    }
}
