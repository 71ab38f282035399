/*
 * Robolectric tests drive the countdown screen and its settings screen through one shared
 * TimerScreens helper. A test seeds preferences, opens a screen and clicks its views. Clicks only
 * queue commands for the timer service, so deliverServiceCommands must run before the service
 * reacts. idleFor then advances time so the timer text, stored status and window flags can be
 * checked. The helper holds every opened screen and the service, and closeAll releases them after
 * each test.
 */
package net.zalrenor.app.features.countdown

import android.net.Uri
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import mobi.upod.timedurationpicker.TimeDurationPicker
import net.zalrenor.app.data.models.AppSound
import net.zalrenor.app.features.TimerScreens
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xyz.meltavan.ultimateringtonepicker.RingtonePickerDialog
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtoneEntry

/** The countdown screen: a session through the timer service, its duration and end sound, its settings. */
@RunWith(RobolectricTestRunner::class)
class CountdownTest {
    /**
     * One helper per test instance, since JUnit builds a new instance for every test method. It
     * gives the screens, the preferences, the dialogs and the timer service that the tests below
     * share.
     */
    private val screens = TimerScreens()

    /**
     * Runs after every test so that screens and the service opened by one test are closed before
     * the next test starts.
     */
    @After
    fun closeScreens() = screens.closeAll()

    /**
     * Returns the view's text as a String so assertEquals compares it with plain strings rather
     * than with a CharSequence.
     */
    private fun CountdownActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun sessionCountsDownPausesAndEndsWithTimeUp() {
        // commit writes synchronously, so the 3000 ms duration and 1000 ms preparation are stored
        // before the activity reads them when it opens.
        screens.prefs.edit().putLong("COUNTDOWN_DURATION", 3000L).putLong("COUNTDOWN_PREPARE_DURATION", 1000L).commit()
        val screen = screens.open(CountdownActivity::class.java)
        screen.findViewById<View>(R.id.btnAction).performClick()
        // The click only queues the command; deliverServiceCommands hands it to the service and
        // returns the action names. Exactly one toggle is expected.
        assertEquals(listOf("ACTION_TOGGLE_COUNTDOWN_TIMER"), screens.deliverServiceCommands())
        assertEquals("TIMER_TYPE_COUNTDOWN", screens.prefs.getString("TIMER_TYPE", null))
        // After 500 ms of the 1000 ms preparation, 500 ms remain, and the label shows them in
        // whole seconds as "0s".
        screens.idleFor(500)
        assertEquals(screen.getString(R.string.start_in, "0s"), screen.text(R.id.tvTimer))
        // At 1700 ms the run is 700 ms into its 3000 ms, so 2300 ms remain and the label shows
        // "0:02", dropping the part second.
        screens.idleFor(1200)
        assertEquals("0:02", screen.text(R.id.tvTimer))

        // The same action button toggles, so a second click while the timer runs pauses it.
        screen.findViewById<View>(R.id.btnAction).performClick()
        screens.deliverServiceCommands()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvPaused).visibility)
        // Five seconds pass while paused, yet the label still reads "0:02", so no time was taken
        // off.
        screens.idleFor(5000)
        assertEquals("0:02", screen.text(R.id.tvTimer))

        // Resuming leaves 2300 ms, which the next 3000 ms more than cover. The timer therefore
        // reaches time up and stores FINISHED.
        screen.findViewById<View>(R.id.btnAction).performClick()
        screens.deliverServiceCommands()
        screens.idleFor(3000)
        assertEquals(screen.getString(R.string.time_up), screen.text(R.id.tvTimer))
        assertEquals("TIMER_STATUS_FINISHED", screens.prefs.getString("TIMER_STATUS", null))

        // The big close button, shown after time up, returns the status to READY and shows the
        // action button again for a new session.
        screen.findViewById<View>(R.id.btnCloseBig).performClick()
        screens.deliverServiceCommands()
        assertEquals("TIMER_STATUS_READY", screens.prefs.getString("TIMER_STATUS", null))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnAction).visibility)
    }

    @Test
    fun stoppedBeforeTimeUpTheScreenMaySleepAgain() {
        val screen = screens.open(CountdownActivity::class.java)
        screen.findViewById<View>(R.id.btnAction).performClick()
        screens.deliverServiceCommands()
        // The bitwise and keeps only the keep-screen-on bit, so the check ignores every other
        // window flag.
        assertEquals(FLAG_KEEP_SCREEN_ON, screen.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
        screen.findViewById<View>(R.id.btnClose).performClick()
        screens.deliverServiceCommands()
        assertEquals(0, screen.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
    }

    @Test
    fun timeUpWithoutEndSoundStopsTheService() {
        // There is no preparation and the end sound is empty. The 1500 ms idle below therefore
        // covers the whole 1000 ms run, and no sound is left to play once time is up.
        screens.prefs.edit().putLong("COUNTDOWN_DURATION", 1000L).putLong("COUNTDOWN_PREPARE_DURATION", 0L).putString("COUNTDOWN_END_SOUND", "").commit()
        val screen = screens.open(CountdownActivity::class.java)
        screen.findViewById<View>(R.id.btnAction).performClick()
        screens.deliverServiceCommands()
        screens.idleFor(1500)
        assertEquals(screen.getString(R.string.time_up), screen.text(R.id.tvTimer))
        // The default is true, so this passes only if false was actually stored.
        assertFalse(screens.prefs.getBoolean("IS_TIMER_STARTED", true))
        // The service stopped itself because it had nothing left to play.
        assertTrue(shadowOf(screens.timerService).isStoppedBySelf)
    }

    @Test
    fun durationAndEndSoundAreChosenAndStored() {
        val screen = screens.open(CountdownActivity::class.java)
        // Tapping the timer label opens the duration dialog; its picker and confirm button are
        // found in the newest dialog.
        screen.findViewById<View>(R.id.tvTimer).performClick()
        val picker = screens.latestDialog().findViewById<TimeDurationPicker>(R.id.timeDurationInput)
        // 120,000 ms is two minutes, which is shown as "2:00" below.
        picker.duration = 120_000L
        screens.latestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(120_000L, screens.prefs.getLong("COUNTDOWN_DURATION", 0))
        assertEquals("2:00", screen.text(R.id.tvTimer))

        // App sounds: tap one to hear it, OK to keep it
        screen.findViewById<View>(R.id.laWhenDone).performClick()
        // The first item of the chooser leads to the app's own sounds, which open in a new list
        // dialog.
        screens.tapListItem(0)
        // The expected sound is read from the same list the dialog shows, so position 2 here
        // matches the row tapped next.
        val sound = AppSound.getAppSounds(screen)[2]
        screens.tapListItem(2)
        (screens.latestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The stored URI and name both come from the chosen AppSound, and the label shows the
        // name.
        assertEquals(sound.uriString, screens.prefs.getString("COUNTDOWN_END_SOUND", null))
        assertEquals(sound.name, screens.prefs.getString("COUNTDOWN_END_SOUND_NAME", null))
        assertEquals(sound.name, screen.text(R.id.tvSoundName))

        // Device sounds: the ringtone picker hands its pick to the screen
        screen.findViewById<View>(R.id.laWhenDone).performClick()
        // The second item opens the ringtone picker as a fragment instead of a list dialog.
        screens.tapListItem(1)
        assertNotNull(screen.supportFragmentManager.fragments.single { it is RingtonePickerDialog })
        // The test calls the screen's callback directly, as the picker would, with one entry. Its
        // URI and title become the stored end sound and the shown name.
        screen.onRingtonePicked(listOf(RingtoneEntry(Uri.parse("content://media/internal/audio/media/7"), "Chime")))
        assertEquals("content://media/internal/audio/media/7", screens.prefs.getString("COUNTDOWN_END_SOUND", null))
        assertEquals("Chime", screen.text(R.id.tvSoundName))
    }

    @Test
    fun settingsChangePreparationAndCycleTheChannel() {
        val screen = screens.open(CountdownSettingsActivity::class.java)
        // Preparation is shown in whole seconds.
        assertEquals("3s", screen.findViewById<TextView>(R.id.tvPreparation).text.toString())
        screen.findViewById<View>(R.id.btnPreparationAdd).performClick()
        // One press of add raises the stored preparation from the shown 3 s to 4000 ms.
        assertEquals(4000L, screens.prefs.getLong("COUNTDOWN_PREPARE_DURATION", 0))
        repeat(5) { screen.findViewById<View>(R.id.btnPreparationSub).performClick() }
        // The default of -1 tells a stored 0 apart from a missing key. Five presses take 4000 ms
        // down to 0 and no lower.
        assertEquals(0L, screens.prefs.getLong("COUNTDOWN_PREPARE_DURATION", -1))
        assertEquals("0s", screen.findViewById<TextView>(R.id.tvPreparation).text.toString())

        // The channel label is the entry of this array at the stored channel index.
        val channels = screen.resources.getStringArray(R.array.channels)
        assertEquals(channels[0], screen.findViewById<TextView>(R.id.tvAmbientChannel).text.toString())
        screen.findViewById<View>(R.id.btnAmbientAdd).performClick()
        assertEquals(1, screens.prefs.getInt("COUNTDOWN_SOUND_CHANNEL", -1))
        screen.findViewById<View>(R.id.btnAmbientSub).performClick()
        screen.findViewById<View>(R.id.btnAmbientAdd).performClick()
        assertEquals(0, screens.prefs.getInt("COUNTDOWN_SOUND_CHANNEL", -1))
        assertEquals(channels[0], screen.findViewById<TextView>(R.id.tvAmbientChannel).text.toString())
        // performClick returns true only when a click listener ran, and the listener must finish
        // the settings screen.
        assertTrue(screen.findViewById<View>(R.id.btnBack).performClick() && screen.isFinishing)
    }
}
