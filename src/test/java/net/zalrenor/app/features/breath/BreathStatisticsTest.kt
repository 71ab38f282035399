/*
 * Checks the breathing statistics screen against practice logs written straight into the database.
 * openWith goes through BreathActivity's statistics button, inserts logs through a first
 * statistics screen's repository, then opens a second screen on the same intent so it reads them.
 * Month numbers in day() are zero-based, as in Calendar. The chart is drawn onto a recording
 * Canvas, so bar count and label texts can be read back without pixels.
 */
package net.zalrenor.app.features.breath

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import java.util.Calendar
import net.zalrenor.app.data.models.PracticeLog
import net.zalrenor.app.features.TimerScreens
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Breathing statistics from the practice log: streaks, totals and the chart of the last 30 days. */
@RunWith(RobolectricTestRunner::class)
class BreathStatisticsTest {
    private val screens = TimerScreens()

    @After
    fun closeScreens() = screens.closeAll()

    /**
     * Sets 10:00 on the given date while seconds and milliseconds stay as now. Month is
     * zero-based, so (2024, 5, 10) is 10 June 2024.
     */
    private fun day(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { set(year, month, day, 10, 0) }

    /**
     * endTime is startTime plus the given seconds, and that span is what the screen totals.
     * duration stays fixed at 300 000 in every log. dayGroup keeps Calendar's zero-based month, so
     * 10 June 2024 becomes "10-5-2024".
     */
    private fun log(at: Calendar, seconds: Long) = PracticeLog(
        createdDate = at.timeInMillis, type = "TIMER_TYPE_BREATH", duration = 300_000L, startTime = at.timeInMillis,
        endTime = at.timeInMillis + seconds * 1000, breathTech = "4-2-4-0",
        dayGroup = "${at[Calendar.DAY_OF_MONTH]}-${at[Calendar.MONTH]}-${at[Calendar.YEAR]}")

    /** Opens the statistics as the breathing screen does, with these logs in the database. */
    private fun openWith(vararg logs: PracticeLog): BreathStatisticsActivity {
        screens.open(BreathActivity::class.java).findViewById<View>(R.id.btnStatistics).performClick()
        // Taking the intent the breathing screen started means the statistics screen gets whatever
        // extras that button adds.
        val intent = shadowOf(screens.app).nextStartedActivity
        val first = screens.open(BreathStatisticsActivity::class.java, intent)
        // Room refuses the main thread, so inserts go through onDisk. The first screen is used
        // only for its repository.
        screens.onDisk { logs.forEach { first.logRepository.database.practiceLogDao().insert(it) } }
        // A fresh screen reads the logs just inserted. idleFor(0) then runs its queued disk reads
        // and their posted results.
        return screens.open(BreathStatisticsActivity::class.java, intent).also { screens.idleFor(0) }
    }

    private fun BreathStatisticsActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsStreaksTotalsAndTheDailyBars() {
        val now = Calendar.getInstance()
        val screen = openWith(log(day(2024, 5, 10), 30), log(day(2024, 5, 12), 60), log(day(2024, 5, 13), 90),
            log(now, 60), log(now, 60))

        // Today's two sessions give a current streak of 1. 12 and 13 June are consecutive, giving
        // the longest streak of 2, while 10 June stands alone.
        assertEquals(listOf("1", "2"), listOf(screen.text(R.id.tvStreak), screen.text(R.id.tvLongestStreak)))
        // The screen also writes both streaks back to the preferences, under LAST_STREAK and
        // LONGEST_STREAK.
        assertEquals(listOf(1, 2), listOf(screens.prefs.getInt("LAST_STREAK", 0), screens.prefs.getInt("LONGEST_STREAK", 0)))
        // Five sessions of 30, 60, 90, 60 and 60 s total 300 s, shown as "5:00". The average is
        // 300 / 5 = 60 s, shown as "1:00", and the longest is 90 s, shown as "1:30".
        assertEquals(listOf("1:00", "5:00", "1:30", "5"),
            listOf(R.id.tvAvg, R.id.tvTotal, R.id.tvLongest, R.id.tvNumOfSessions).map { screen.text(it) })

        // Seven bars show, the last week: today's two sessions sum to one bar of 2 minutes
        val chart = screen.findViewById<BarChart>(R.id.chart)
        // The chart has no window here, so it is measured and laid out at an exact 700 × 400
        // before drawing.
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 700, 400)
        val texts = mutableListOf<String>()
        var bars = 0
        // The overrides record instead of paint. Each drawText adds its string and each drawRect
        // counts one bar.
        chart.draw(object : Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) { bars++ }
        })
        assertEquals(7, bars)
        // Only today's bar has a value label. The two 60 s sessions sum to 120 s, labelled "2m",
        // and the six earlier days show empty text.
        assertEquals(listOf("", "", "", "", "", "", "2m"), texts.take(7))
        // The axis labels add 1 to Calendar's month, unlike dayGroup, so the last label is today
        // as day-month with a one-based month.
        assertEquals("${now[Calendar.DAY_OF_MONTH]}-${now[Calendar.MONTH] + 1}", texts.last())
    }

    @Test
    fun streakRunsOnConsecutiveDaysAcrossANewYearAndTheLongestNeverShrinks() {
        screens.prefs.edit().putInt("LONGEST_STREAK", 5).commit()
        // 31 December 2023, then 1 and 2 January 2024 (month 11, then 0). They count as
        // consecutive, so the streak is 3 across the year change.
        val screen = openWith(log(day(2023, 11, 31), 60), log(day(2024, 0, 1), 60), log(day(2024, 0, 2), 60))
        assertEquals("3", screen.text(R.id.tvStreak))
        // A stored longest streak of 5 beats the 3 computed here and is kept, not replaced.
        assertEquals("5", screen.text(R.id.tvLongestStreak))
    }
}
