package net.zalrenor.app.features.services

import app.base.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The timer service's rules: the log needs a passed preparation, the middle bell rings once, a pause holds the time. */
@RunWith(RobolectricTestRunner::class)
class TimerRulesTest {
    private val driver = TimerServiceDriver()
    private val prefs = PreferenceStore(driver.app)

    @After
    fun close() = driver.close()
    private val toggle = "ACTION_PAUSE_RESUME_MEDITATION_TIMER"

    @Before
    fun shortSession() {
        prefs.putValue("MED_DURATION", 2000L)
        prefs.putValue("MED_PREPARE_DURATION", 1000L)
    }

    @Test
    fun stopDuringPreparationWritesNoLog() {
        driver.send(toggle)
        driver.pass(500)
        driver.send("action_stop_service")
        driver.awaitStop()
        assertEquals(0, driver.meditationLogCount())
    }

    @Test
    fun middleBellRingsOnceAtHalfTime() {
        val service = driver.send(toggle)
        driver.pass(2250)
        val middleBell = "android.resource://${driver.app.packageName}/2131886086"
        assertEquals(middleBell, service.bellPlayer.currentUri)
        prefs.putValue("MED_MIDDLE_SOUND", "android.resource://${driver.app.packageName}/2131886080")
        driver.pass(500)
        assertEquals(middleBell, service.bellPlayer.currentUri)
    }

    @Test
    fun pauseKeepsTheRemainingTime() {
        val service = driver.send(toggle)
        driver.pass(1500)
        driver.send(toggle)
        val left = service.timer!!.getRemainingTime()
        driver.pass(5000)
        assertEquals("TIMER_STATUS_PAUSED", prefs.getValue("TIMER_STATUS", ""))
        assertEquals(left, service.timer!!.getRemainingTime())
        driver.send(toggle)
        driver.pass(100)
        assertEquals(left - 100, service.timer!!.getRemainingTime())
    }
}
