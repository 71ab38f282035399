/*
 * Robolectric tests write practice logs straight into the app database and open the meditation
 * statistics screen. They check its streaks, totals, averages and the bar chart of the last 30
 * days. log builds each row the way the timer service groups sessions by day. open polls the main
 * looper until the chart has data, because loading runs off the main thread. The database is
 * closed after each test.
 */
package net.zalrenor.app.features.meditation

import android.os.Looper
import android.widget.TextView
import app.base.prefs.PreferenceStore
import app.module.AppModule
import com.github.mikephil.charting.charts.BarChart
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import net.zalrenor.app.data.models.PracticeLog
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Meditation statistics from the practice logs: chart, streaks, aggregates (S4, J11). */
@RunWith(RobolectricTestRunner::class)
class MeditationStatisticsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same database the statistics screen reads, so logs inserted here are the ones it counts.
     */
    private val db = AppModule.provideDatabase(app)

    @After
    fun close() = db.close()

    /** A session of `minutes` started `daysAgo` days before `from`, grouped by day as the timer service writes it. */
    private fun log(daysAgo: Int, minutes: Int, from: Calendar = Calendar.getInstance()) = runBlocking {
        // Clones so the caller's Calendar is not moved. Every session starts at 8 o'clock on its
        // day.
        val day = (from.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -daysAgo); set(Calendar.HOUR_OF_DAY, 8) }
        // The group key is day-month-year, with Calendar's zero-based month.
        val group = "${day[Calendar.DAY_OF_MONTH]}-${day[Calendar.MONTH]}-${day[Calendar.YEAR]}"
        val start = day.timeInMillis
        // minutes * 60_000L is done in Long, so a long session cannot overflow Int.
        db.practiceLogDao().insert(PracticeLog(createdDate = start, type = "TIMER_TYPE_MEDITATION", startTime = start, endTime = start + minutes * 60_000L, dayGroup = group))
    }

    private fun open(): MeditationStatisticsActivity {
        val screen = Robolectric.buildActivity(MeditationStatisticsActivity::class.java).setup().get()
        // Polls up to 1000 times, 10 ms apart, until the chart holds data, and throws an error if
        // it never does.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.findViewById<BarChart>(R.id.chart).data != null) return screen
            Thread.sleep(10)
        }
        error("statistics not loaded")
    }

    private fun MeditationStatisticsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsStreaksTotalsAndTheLast30DaysChart() {
        // The logs total 10 + 1 + 2 + 3 = 16 minutes over 4 sessions, so the average is 4:00 and
        // the longest session is 10:00. Only today is followed by no gap, and yesterday is empty,
        // so both streaks are 1.
        log(4, 10); log(2, 1); log(0, 2); log(0, 3)
        val screen = open()
        assertEquals("1", screen.text(R.id.tvStreak))
        assertEquals("1", screen.text(R.id.tvLongestStreak))
        assertEquals("4:00", screen.text(R.id.tvAvg))
        assertEquals("16:00", screen.text(R.id.tvTotal))
        assertEquals("10:00", screen.text(R.id.tvLongest))
        assertEquals("4", screen.text(R.id.tvNumOfSessions))
        val chart = screen.findViewById<BarChart>(R.id.chart)
        val bars = chart.data!!.dataSets[0]
        val today = Calendar.getInstance()
        // Bar 29 is today, labelled day-month with the month shifted to one-based.
        assertEquals("${today[Calendar.DAY_OF_MONTH]}-${today[Calendar.MONTH] + 1}", chart.xAxis.valueFormatter.getFormattedValue(29f))
        assertEquals(30, bars.values.size)
        // Each bar holds the day's milliseconds plus 400. Four days ago is 600,000 + 400, and
        // today is 2 + 3 minutes, or 300,000 + 400. Days without sessions sit at 400.
        assertEquals(listOf(600_400f, 400f, 60_400f, 400f, 300_400f), bars.values.takeLast(5).map { it.y })
        // The formatter shows whole minutes and an empty label for days without sessions.
        assertEquals(listOf("10m", "", "1m", "", "5m"), bars.values.takeLast(5).map { bars.valueFormatter.getFormattedValue(it.y) })
        // The screen also stores the longest streak it found.
        assertEquals(1, PreferenceStore(app).getValue<Int>("LONGEST_STREAK", 0))
    }

    @Test
    fun streakCountsConsecutiveDaysAndKeepsTheLongestRun() {
        // A fixed day is used, so the runs below do not depend on the day the test runs.
        val june = Calendar.getInstance().apply { set(2024, Calendar.JUNE, 20) }
        // Logs on days 5, 4, 3, 1 and 0 before it leave a gap at day 2. The latest run (1, 0) is 2
        // and the longest run (5, 4, 3) is 3.
        for (daysAgo in listOf(5, 4, 3, 1, 0)) log(daysAgo, 1, june)
        val broken = open()
        assertEquals("2", broken.text(R.id.tvStreak))
        assertEquals("3", broken.text(R.id.tvLongestStreak))
        // Filling day 2 joins all six days into one run, and both counts become 6.
        log(2, 1, june)
        val whole = open()
        assertEquals("6", whole.text(R.id.tvStreak))
        assertEquals("6", whole.text(R.id.tvLongestStreak))
    }
}
