/*
 * Robolectric tests run whole meditation sessions from the meditation screen through
 * FocusTimerService, using TimerServiceDriver. The driver's deliver hands the screen's queued
 * commands to the service and returns it. pass advances time, awaitPlayed and awaitStop wait for a
 * player or the service to finish, and send posts an action. startScreen stores duration and
 * preparation before the activity is built, because the screen reads them when created. Each test
 * checks the timer text, the stored TIMER_STATUS and the service's players, notification and logs.
 * The driver is closed after each test.
 */
package net.zalrenor.app.features.meditation

import android.app.NotificationManager
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.TextView
import app.base.prefs.PreferenceStore
import net.zalrenor.app.features.services.TimerServiceDriver
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A meditation session from the meditation screen, run by FocusTimerService (S1, J7, J33). */
@RunWith(RobolectricTestRunner::class)
class MeditationSessionTest {
    private val driver = TimerServiceDriver()
    /**
     * Preferences for the driver's application, which is the one the screen and the service read.
     */
    private val prefs = PreferenceStore(driver.app)

    /**
     * Closes the driver after every test, so a running service does not carry into the next test.
     */
    @After
    fun close() = driver.close()

    private fun startScreen(duration: Long = 2000L, preparation: Long = 1000L): MeditationActivity {
        prefs.putValue("MED_DURATION", duration)
        prefs.putValue("MED_PREPARE_DURATION", preparation)
        return Robolectric.buildActivity(MeditationActivity::class.java).setup().get()
    }

    private fun MeditationActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun MeditationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun sessionPreparesRunsPausesResumesAndStopsWithALog() {
        // A raw resource URI is stored as the background sound before the screen opens.
        val background = "android.resource://${driver.app.packageName}/${R.raw.bell_07_in_the_sky}"
        prefs.putValue("MED_BACKGROUND_SOUND", background)
        val screen = startScreen()
        screen.click(R.id.btnAction)
        // Delivering the start command creates the service and returns it, so its players can be
        // inspected.
        val service = driver.deliver()
        // The running notification is looked up by the id it is posted under.
        val notification = shadowOf(driver.app.getSystemService(NotificationManager::class.java)).getNotification(63)
        assertEquals(screen.getString(R.string.meditation_running), shadowOf(notification).contentTitle)
        // The notification's tap opens the meditation screen again.
        assertEquals(MeditationActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // With 500 ms of the 1000 ms preparation left, the label shows "0s".
        driver.pass(500)
        assertEquals(screen.getString(R.string.start_in, "0s"), screen.text(R.id.tvTimer))
        // At 1500 ms the run is 500 ms into its 2000 ms. The 1500 ms left show as "0:01", the
        // start bell plays and the background player holds the chosen sound.
        driver.pass(1000)
        assertEquals("TIMER_STATUS_RUNNING", prefs.getValue("TIMER_STATUS", ""))
        assertEquals("0:01", screen.text(R.id.tvTimer))
        assertEquals("android.resource://${screen.packageName}/${R.raw.bell_01_touching}", service.bellPlayer.currentUri)
        assertEquals(background, service.backgroundPlayer.currentUri)
        driver.awaitPlayed(service.bellPlayer)

        // The action button toggles between pause and resume, and each toggle must be delivered
        // before the status changes.
        screen.click(R.id.btnAction)
        driver.deliver()
        assertEquals("TIMER_STATUS_PAUSED", prefs.getValue("TIMER_STATUS", ""))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvPaused).visibility)
        screen.click(R.id.btnAction)
        driver.deliver()
        assertEquals("TIMER_STATUS_RUNNING", prefs.getValue("TIMER_STATUS", ""))

        // Stopping early resets the status to READY and the label to the full "0:02". It also
        // clears keep-screen-on, writes one practice log, records a practice event and stops the
        // service itself.
        screen.click(R.id.btnClose)
        driver.deliver()
        driver.awaitStop()
        assertEquals("TIMER_STATUS_READY", prefs.getValue("TIMER_STATUS", ""))
        assertEquals("0:02", screen.text(R.id.tvTimer))
        assertEquals(0, screen.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
        assertEquals(1, driver.meditationLogCount())
        assertEquals("practice", service.firebaseAnalytics.loggedEvents.last().first)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    /** The default end bell plays to its end, and its end stops the service. */
    @Test
    fun finishedSessionShowsFinishedAndLogsTheSession() {
        val screen = startScreen()
        screen.click(R.id.btnAction)
        val service = driver.deliver()
        // 3300 ms covers 1000 ms of preparation, the 200 ms the service adds to a preparation, and
        // the 2000 ms run. By then the end bell is playing.
        driver.pass(3300)
        assertEquals("android.resource://${screen.packageName}/${R.raw.bell_01_touching}", service.bellPlayer.currentUri)
        // The service stops only when the end bell has played out.
        driver.awaitStop()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertFinished(screen)
        assertEquals(1, driver.meditationLogCount())
    }

    @Test
    fun aStopMadeWhileTheScreenWasAwayShowsOnReturn() {
        prefs.putValue("MED_DURATION", 2000L)
        prefs.putValue("MED_PREPARE_DURATION", 0L)
        // The controller is kept, not just the activity, so the test can take the screen away and
        // bring it back.
        val screen = Robolectric.buildActivity(MeditationActivity::class.java).setup()
        screen.get().click(R.id.btnAction)
        driver.deliver()
        driver.pass(500)
        // The screen is paused and stopped before the stop arrives, so it misses the change while
        // away.
        screen.pause().stop()
        driver.send("action_stop_service")
        // On return the screen reads the stopped state: the close button is gone and the label
        // shows the full two minutes again.
        screen.start().resume()
        assertEquals(View.GONE, screen.get().findViewById<View>(R.id.btnClose).visibility)
        assertEquals("0:02", screen.get().text(R.id.tvTimer))
    }

    @Test
    fun sessionWithNothingToRunEndsFinished() {
        // With zero duration and zero preparation the session has nothing to count and must go
        // straight to finished.
        val screen = startScreen(duration = 0L, preparation = 0L)
        screen.click(R.id.btnAction)
        driver.deliver()
        driver.awaitStop()
        assertFinished(screen)
    }

    /**
     * The finished state is the stored FINISHED status, the finished text in the label, and a
     * visible big close button.
     */
    private fun assertFinished(screen: MeditationActivity) {
        assertEquals("TIMER_STATUS_FINISHED", prefs.getValue("TIMER_STATUS", ""))
        assertEquals(screen.getString(R.string.finished), screen.text(R.id.tvTimer))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnCloseBig).visibility)
    }
}
