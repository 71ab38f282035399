package net.zalrenor.app.features.relax

import android.net.Uri
import android.view.View
import android.widget.TextView
import mobi.upod.timedurationpicker.TimeDurationPicker
import net.zalrenor.app.features.TimerScreens
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xyz.meltavan.ultimateringtonepicker.RingtonePickerDialog
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtoneEntry

/** The relax screen: a session playing the chosen song, the song and duration, the settings. */
@RunWith(RobolectricTestRunner::class)
class RelaxTest {
    private val screens = TimerScreens()

    @After
    fun closeScreens() = screens.closeAll()

    private fun RelaxActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun sessionPlaysTheSongWhileCountingDown() {
        val song = "android.resource://${screens.app.packageName}/${R.raw.bell_01_touching}"
        screens.prefs.edit().putLong("RELAX_DURATION", 4000L).putLong("RELAX_PREPARE_DURATION", 1000L)
            .putString("RELAX_SONG", song).commit()
        val screen = screens.open(RelaxActivity::class.java)
        screen.findViewById<View>(R.id.btnAction).performClick()
        assertEquals(listOf("ACTION_TOGGLE_RELAX_TIMER"), screens.deliverServiceCommands())
        screens.idleFor(500)
        assertEquals(screen.getString(R.string.start_in, "0s"), screen.text(R.id.tvTimer))
        screens.idleFor(1500)
        assertEquals("0:03", screen.text(R.id.tvTimer))
        assertEquals(song, screens.timerService.bellPlayer.currentUri)

        screen.findViewById<View>(R.id.btnAction).performClick()
        screens.deliverServiceCommands()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvPaused).visibility)
        screen.findViewById<View>(R.id.btnAction).performClick()
        screens.deliverServiceCommands()
        screens.idleFor(4000)
        assertEquals(screen.getString(R.string.finished), screen.text(R.id.tvTimer))
        assertEquals(false, screens.prefs.getBoolean("IS_TIMER_STARTED", true))
        val logs = screens.onDisk { screens.timerService.logRepository.database.practiceLogDao().getLogsByType("TIMER_TYPE_RELAX") }
        assertTrue(logs.isEmpty())
    }

    @Test
    fun songAndDurationAreChosenAndStored() {
        val screen = screens.open(RelaxActivity::class.java)
        assertEquals(screen.getString(R.string.no_sound), screen.text(R.id.tvSongName))
        screen.findViewById<View>(R.id.laSong).performClick()
        screens.tapListItem(0)
        assertEquals(null, screens.prefs.getString("RELAX_SONG", null))

        screen.findViewById<View>(R.id.laSong).performClick()
        screens.tapListItem(1)
        assertNotNull(screen.supportFragmentManager.fragments.single { it is RingtonePickerDialog })
        screen.onRingtonePicked(listOf(RingtoneEntry(Uri.parse("content://media/external/audio/media/3"), "Rain")))
        assertEquals("content://media/external/audio/media/3", screens.prefs.getString("RELAX_SONG", null))
        assertEquals("Rain", screens.prefs.getString("RELAX_SONG_NAME", null))
        assertEquals("Rain", screen.text(R.id.tvSongName))

        screen.findViewById<View>(R.id.tvTimer).performClick()
        screens.latestDialog().findViewById<TimeDurationPicker>(R.id.timeDurationInput).duration = 1_200_000L
        screens.latestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(1_200_000L, screens.prefs.getLong("RELAX_DURATION", 0))
        assertEquals("20:00", screen.text(R.id.tvTimer))
    }

    @Test
    fun settingsChangePreparationAndCycleTheChannel() {
        val screen = screens.open(RelaxSettingsActivity::class.java)
        assertEquals("3s", screen.findViewById<TextView>(R.id.tvPreparation).text.toString())
        screen.findViewById<View>(R.id.btnPreparationAdd).performClick()
        assertEquals(4000L, screens.prefs.getLong("RELAX_PREPARE_DURATION", 0))
        repeat(5) { screen.findViewById<View>(R.id.btnPreparationSub).performClick() }
        assertEquals(0L, screens.prefs.getLong("RELAX_PREPARE_DURATION", -1))

        val channels = screen.resources.getStringArray(R.array.channels)
        assertEquals(channels[1], screen.findViewById<TextView>(R.id.tvAmbientChannel).text.toString())
        screen.findViewById<View>(R.id.btnAmbientAdd).performClick()
        screen.findViewById<View>(R.id.btnAmbientSub).performClick()
        assertEquals(0, screens.prefs.getInt("RELAX_BACKGROUND_CHANNEL", -1))
        assertEquals(channels[0], screen.findViewById<TextView>(R.id.tvAmbientChannel).text.toString())
    }
}
