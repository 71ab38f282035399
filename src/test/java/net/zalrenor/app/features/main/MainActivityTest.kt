/*
 * Robolectric tests start MainActivity and check where its tiles and its menu lead. They also
 * check that the queued alarm work schedules an alarm for MainAlarmReceiver. The rest cover when
 * the rating prompt appears and how an answer updates its stored counter and last-ask time. Each
 * call to start builds a new activity through its full lifecycle. next takes the oldest started
 * activity from the application shadow, so every click must be read back once, in order.
 */
package net.zalrenor.app.features.main

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.widget.PopupMenu
import org.robolectric.RuntimeEnvironment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import java.util.concurrent.TimeUnit
import net.zalrenor.app.FCApplication
import net.zalrenor.app.features.breath.BreathActivity
import net.zalrenor.app.features.common.about.AboutActivity
import net.zalrenor.app.features.common.settings.SettingsActivity
import net.zalrenor.app.features.common.troubleshoot.TroubleshootActivity
import net.zalrenor.app.features.countdown.CountdownActivity
import net.zalrenor.app.features.meditation.MeditationActivity
import net.zalrenor.app.features.relax.RelaxActivity
import net.zalrenor.app.features.reminder.receivers.MainAlarmReceiver
import net.zalrenor.app.features.reminder.services.AlarmGeneratorService
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The main menu (J5) and its rating prompt (J6). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The rating prompt keeps its state in the preferences file named after the package, so the
     * tests read and seed that same file.
     */
    private val app = RuntimeEnvironment.getApplication() as FCApplication
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    /**
     * setup moves the activity through create, start and resume, so anything its onCreate queues
     * or shows has already happened.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Consumes the started intent, so two clicks need two calls; with nothing started, the
     * component lookup below fails.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun tilesAndMenuOpenTheirScreens() {
        val main = start()
        // Each tile is paired with the activity class it must open.
        for ((tile, screen) in listOf(R.id.laMed to MeditationActivity::class.java, R.id.laCountdown to CountdownActivity::class.java,
                R.id.laBreath to BreathActivity::class.java, R.id.laRelax to RelaxActivity::class.java)) {
            main.findViewById<android.view.View>(tile).performClick()
            val intent = next()
            assertEquals(screen.name, intent.component!!.className)
            // The breath tile must pass AUTO_START as false; the default of true makes a missing
            // extra fail the check.
            if (screen == BreathActivity::class.java) assertFalse(intent.getBooleanExtra("AUTO_START", true))
        }
        main.findViewById<android.view.View>(R.id.btnMenu).performClick()
        // The popup menu opened by the menu button; its items are fired through the shadow's
        // listener, because a popup item cannot be clicked as a view.
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        for ((item, screen) in listOf(R.id.settings to SettingsActivity::class.java, R.id.about to AboutActivity::class.java,
                R.id.troubleshoot to TroubleshootActivity::class.java)) {
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
            assertEquals(screen.name, next().component!!.className)
        }
    }

    @Test
    fun createSchedulesTheDailyAlarm() {
        start()
        // The system runs the work the main screen queued (JobScheduler here keeps no work items)
        Robolectric.buildService(AlarmGeneratorService::class.java).create().get()
            .onHandleWork(Intent().putExtra("extra_action", "GENERATE_DAILY_SCHEDULER_ALARM"))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        // The scheduled alarm's PendingIntent must carry an intent for MainAlarmReceiver.
        assertEquals(MainAlarmReceiver::class.java.name, shadowOf(alarm!!.operation).savedIntent.component!!.className)
    }

    @Test
    fun ratingPromptAsksWhenDueAndStoresTheAnswer() {
        start()
        // On the first start the prompt only records a positive last-ask time and shows no dialog;
        // the default of -2 makes a missing key fail.
        assertTrue(prefs.getLong("last_ask_time", -2L) > 0)
        assertNull(ShadowDialog.getLatestDialog())

        for (which in listOf(WhichButton.NEGATIVE, WhichButton.POSITIVE)) {
            // Setting the last ask six days back makes the prompt due on the next start, for both
            // the negative and the positive answer.
            prefs.edit().putLong("last_ask_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6)).commit()
            start()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.getActionButton(which).performClick()
            // Either answer stores 5 as the counter; the default of 3 makes a missing value fail.
            assertEquals(5L, prefs.getLong("ask_counter", 3))
            // Either answer also sets the last-ask time to now, within a minute.
            assertTrue(System.currentTimeMillis() - prefs.getLong("last_ask_time", 0) < 60_000)
        }
        // The only activity started during the loop must be a view intent, which follows the
        // positive answer.
        assertEquals(Intent.ACTION_VIEW, next().action)

        // Clears the remembered dialog so the null check below sees only what the next start
        // shows.
        ShadowDialog.reset()
        // With a last-ask time of -1 and a zero counter, starting shows no prompt.
        prefs.edit().putLong("last_ask_time", -1L).putLong("ask_counter", 0).commit()
        start()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
