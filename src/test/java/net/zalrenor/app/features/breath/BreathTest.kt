/*
 * Drives the breathing screen and its neighbours through TimerScreens. A session starts from the
 * action button, and its phases follow the paused clock in 100 ms steps. Pausing, resuming and
 * closing go through the timer service, which then stores a practice log. The other tests cover
 * the duration pickers, the technique carousel that stores a pattern and reopens the breathing
 * screen, and the settings screen's preparation steps and reminder link. Phase lengths sit in the
 * shared preferences in milliseconds.
 */
package net.zalrenor.app.features.breath

import android.content.Intent
import android.view.View
import android.widget.TextView
import mobi.upod.timedurationpicker.TimeDurationPicker
import net.zalrenor.app.features.TimerScreens
import net.zalrenor.app.features.reminder.ReminderListActivity
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The breathing screen: a session with its phases and practice log, the phase lengths, the techniques and the settings. */
@RunWith(RobolectricTestRunner::class)
class BreathTest {
    private val screens = TimerScreens()

    @After
    fun closeScreens() = screens.closeAll()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Moves time in 100 ms steps, one frame each, so animations advance the way frames would.
     * Division truncates, so pass(150) moves only 100 ms.
     */
    private fun pass(millis: Long) = repeat((millis / 100).toInt()) { screens.idleFor(100) }
    /**
     * Reads the phase label through the decor view; an empty label means no session is running.
     */
    private val BreathActivity.step get() = window.decorView.text(R.id.tvStep)

    @Test
    fun sessionRunsThePhasesAndLogsThePattern() {
        // A 5 s session with no preparation and phases of 1 s, 1 s, 1 s and 0 s, so the pattern
        // shown is "1-1-1-0".
        screens.prefs.edit().putLong("BREATH_DURATION", 5000L).putLong("BREATH_PREPARE_DURATION", 0L)
            .putLong("EXTRA_INHALE_DURATION", 1000L).putLong("EXTRA_HOLD_I_DURATION", 1000L)
            .putLong("EXTRA_EXHALE_DURATION", 1000L).putLong("EXTRA_HOLD_II_DURATION", 0L).commit()
        val screen = screens.open(BreathActivity::class.java)
        screen.findViewById<View>(R.id.btnAction).performClick()
        // The click only sends an intent. Nothing runs until deliverServiceCommands hands it to
        // the service.
        assertEquals(listOf("ACTION_TOGGLE_BREATH_TIMER"), screens.deliverServiceCommands())
        screens.idleFor(500)
        assertEquals(screen.getString(R.string.inhale), screen.step)
        assertEquals("1-1-1-0", screen.window.decorView.text(R.id.tvPattern))
        // The circle grows while breathing in, is full while holding, then shrinks (frames every 100 ms)
        pass(600)
        assertEquals(screen.getString(R.string.inhale), screen.step)
        // A scale strictly between 0.1 and 0.9 means the circle is partway through growing,
        // neither at its start nor full.
        assertTrue(screen.findViewById<View>(R.id.pbBreath).scaleX in 0.1f..0.9f)
        pass(1000)
        assertEquals(screen.getString(R.string.hold), screen.step)
        assertEquals(1f, screen.findViewById<View>(R.id.pbBreath).scaleX)
        pass(1000)
        assertEquals(screen.getString(R.string.exhale), screen.step)

        screen.findViewById<View>(R.id.btnAction).performClick()
        screens.deliverServiceCommands()
        // The scale is captured after the pause command takes effect. An unchanged value after 2 s
        // shows the animation froze with the timer.
        val scale = screen.findViewById<View>(R.id.pbBreath).scaleX
        pass(2000)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvPaused).visibility)
        assertEquals(scale, screen.findViewById<View>(R.id.pbBreath).scaleX)
        screen.findViewById<View>(R.id.btnAction).performClick()
        screens.deliverServiceCommands()
        pass(1000) // the rest of the exhale, then the next breath
        assertEquals(screen.getString(R.string.inhale), screen.step)

        screen.findViewById<View>(R.id.btnClose).performClick()
        // Closing sends the stop action. The session's end is what writes the practice log read
        // below.
        assertEquals(listOf("action_stop_service"), screens.deliverServiceCommands())
        assertEquals("", screen.step)
        // The log is read through the service's own repository, off the main thread, as Room
        // requires.
        val logs = screens.onDisk { screens.timerService.logRepository.database.practiceLogDao().getLogsByType("TIMER_TYPE_BREATH") }
        assertEquals("1-1-1-0", logs.single().breathTech)
        assertEquals("practice", screens.timerService.firebaseAnalytics.loggedEvents.single().first)
    }

    @Test
    fun autoStartStartsTheSessionOnceAndNotAgainWhenTheScreenIsRecreated() {
        val screen = screens.open(BreathActivity::class.java, Intent(screens.app, BreathActivity::class.java).putExtra("AUTO_START", true))
        assertEquals(listOf("ACTION_TOGGLE_BREATH_TIMER"), screens.deliverServiceCommands())
        // A rotation: a new screen for the same intent, from the saved state
        Robolectric.buildActivity(BreathActivity::class.java, screen.intent).setup(android.os.Bundle()).pause().stop()
        assertEquals(emptyList<String>(), screens.deliverServiceCommands())
        assertEquals("TIMER_STATUS_RUNNING", screens.prefs.getString("TIMER_STATUS", null))
        screen.findViewById<View>(R.id.btnClose).performClick()
        // Closing stops the running service, so no running timer is left behind in the shared
        // state.
        screens.deliverServiceCommands()
    }

    @Test
    fun phaseLengthsAndTotalDurationAreStored() {
        val screen = screens.open(BreathActivity::class.java)
        // With no stored value the inhale phase shows 4 s.
        assertEquals("4s", screen.window.decorView.text(R.id.tvInhale))
        screen.findViewById<View>(R.id.laHold2).performClick()
        // Setting the picker's duration changes nothing until btnConfirm is clicked. The dialog
        // both stores the value and updates the label.
        screens.latestDialog().findViewById<TimeDurationPicker>(R.id.timeDurationInput).duration = 3000L
        screens.latestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(3000L, screens.prefs.getLong("EXTRA_HOLD_II_DURATION", 0))
        assertEquals("3s", screen.window.decorView.text(R.id.tvHold2))

        screen.findViewById<View>(R.id.tvTimer).performClick()
        // 600 000 ms is 10 minutes, which the timer label shows as minutes and seconds, "10:00".
        screens.latestDialog().findViewById<TimeDurationPicker>(R.id.timeDurationInput).duration = 600_000L
        screens.latestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(600_000L, screens.prefs.getLong("BREATH_DURATION", 0))
        assertEquals("10:00", screen.window.decorView.text(R.id.tvTimer))
    }

    @Test
    fun techniquesWrapAndPlayStartsTheChosenPattern() {
        val screen = screens.open(BreathTechniquesActivity::class.java)
        val card = { screen.window.decorView.text(R.id.tvIndex) }
        // The carousel has three cards and wraps. Previous from card 1 shows 3/3, and two Next
        // clicks from there go 3 → 1 → 2.
        screen.findViewById<View>(R.id.btnPrevious).performClick()
        assertEquals("3/3", card())
        screen.findViewById<View>(R.id.btnNext).performClick()
        screen.findViewById<View>(R.id.btnNext).performClick()
        assertEquals("2/3", card())
        assertEquals(screen.getString(R.string.a478_breathing_technique_pattern), screen.window.decorView.text(R.id.tvTechniquePattern))

        screen.findViewById<View>(R.id.btnPlay).performClick()
        // Play stores the chosen pattern's phases in milliseconds, here 4000, 7000, 8000 and 0,
        // under the same keys the breathing screen reads.
        assertEquals(listOf(4000L, 7000L, 8000L, 0L), listOf("EXTRA_INHALE_DURATION", "EXTRA_HOLD_I_DURATION", "EXTRA_EXHALE_DURATION", "EXTRA_HOLD_II_DURATION").map { screens.prefs.getLong(it, -1) })
        assertTrue(screen.isFinishing)
        val next: Intent = shadowOf(screens.app).nextStartedActivity
        assertEquals(BreathActivity::class.java.name, next.component?.className)
        // The breathing screen opened from that intent sends the toggle command on its own, so the
        // session starts without a click.
        screens.open(BreathActivity::class.java, next)
        assertEquals(listOf("ACTION_TOGGLE_BREATH_TIMER"), screens.deliverServiceCommands())
    }

    @Test
    fun everyTechniquePatternIsFourWholeSeconds() {
        val app = screens.app
        listOf(R.string.box_breathing_technique_pattern, R.string.a478_breathing_technique_pattern, R.string.equal_breathing_technique_pattern).forEach {
            val parts = app.getString(it).split("-")
            assertEquals(4, parts.size)
            // toInt throws NumberFormatException on any part that is not a whole number, which
            // fails the test.
            parts.forEach { part -> part.toInt() }
        }
    }

    @Test
    fun settingsChangePreparationAndOpenTheBreathingReminders() {
        val screen = screens.open(BreathSettingsActivity::class.java)
        // The default preparation is 6 s, and each button press changes it by 1000 ms.
        assertEquals("6s", screen.window.decorView.text(R.id.tvPreparation))
        screen.findViewById<View>(R.id.btnPreparationAdd).performClick()
        assertEquals(7000L, screens.prefs.getLong("BREATH_PREPARE_DURATION", 0))
        // Starting from 7 s, seven presses reach 0 and the eighth leaves it at 0, so the value
        // never goes below zero.
        repeat(8) { screen.findViewById<View>(R.id.btnPreparationSub).performClick() }
        assertEquals(0L, screens.prefs.getLong("BREATH_PREPARE_DURATION", -1))
        assertEquals("0s", screen.window.decorView.text(R.id.tvPreparation))

        screen.findViewById<View>(R.id.tvReminder).performClick()
        val next: Intent = shadowOf(screens.app).nextStartedActivity
        assertEquals(ReminderListActivity::class.java.name, next.component?.className)
        // The reminder list opens filtered by the breathing timer type, which it gets from the
        // TIMER_TYPE extra.
        assertEquals("TIMER_TYPE_BREATH", next.getStringExtra("TIMER_TYPE"))
    }
}
