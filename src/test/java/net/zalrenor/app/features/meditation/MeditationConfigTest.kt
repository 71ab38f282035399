/*
 * Robolectric tests drive the meditation screen's duration dialog and its bell and background
 * sound choosers. They also cover the meditation settings screen. Every choice is checked in
 * PreferenceStore under its MED_ key and in the label that shows it. Material dialogs are fetched
 * with latestDialog and their list rows are clicked through pick. This needs the main looper idled
 * first so the rows exist. The settings test also follows the reminder link to
 * ReminderListActivity.
 */
package net.zalrenor.app.features.meditation

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.prefs.PreferenceStore
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import mobi.upod.timedurationpicker.TimeDurationPicker
import net.zalrenor.app.features.reminder.ReminderListActivity
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import xyz.meltavan.ultimateringtonepicker.RingtonePickerDialog
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtoneEntry

/** The meditation screen's settings: duration (J8), bells and background sound (S3, J9), settings screen (J10). */
@RunWith(RobolectricTestRunner::class)
class MeditationConfigTest {
    /**
     * A typed preference wrapper over the application; getValue takes a default that also fixes
     * the value's type.
     */
    private val prefs = PreferenceStore(RuntimeEnvironment.getApplication())

    /**
     * Idles the main looper after fetching the newest dialog, so its list has laid out rows before
     * pick looks them up.
     */
    private fun latestDialog() = (ShadowDialog.getLatestDialog() as MaterialDialog).also { shadowOf(Looper.getMainLooper()).idle() }
    private fun MaterialDialog.pick(position: Int) =
        getRecyclerView().findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun durationPickerStoresAndShowsTheDuration() {
        val screen = Robolectric.buildActivity(MeditationActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tvTimer).performClick()
        val picker = latestDialog().getCustomView()
        // 20 × 60,000 ms is 1,200,000 ms, which the label shows as "20:00".
        picker.findViewById<TimeDurationPicker>(R.id.timeDurationInput).setDuration(20 * 60_000L)
        picker.findViewById<Button>(R.id.btnConfirm).performClick()
        assertEquals(20 * 60_000L, prefs.getValue("MED_DURATION", 0L))
        assertEquals("20:00", screen.findViewById<TextView>(R.id.tvTimer).text.toString())
    }

    @Test
    fun soundChoosersStoreTheChosenSoundAndName() {
        val screen = Robolectric.buildActivity(MeditationActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.laEndBell).performClick()
        // The first dialog chooses the source, and position 0 opens the app's bell list as a new
        // dialog.
        latestDialog().pick(0)
        val sounds = latestDialog()
        sounds.pick(2)
        val bell3 = "android.resource://${screen.packageName}/${R.raw.bell_03_tibetan_bowls}"
        // Tapping a row only previews the sound; nothing is stored until OK.
        assertEquals(bell3, screen.soundPlayer.currentUri)
        // OK stores the previewed bell's URI and its name under the MED_END_SOUND keys and shows
        // the name.
        sounds.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(bell3, prefs.getValue("MED_END_SOUND", ""))
        assertEquals(screen.getString(R.string.bell_3), prefs.getValue("MED_END_SOUND_NAME", ""))
        assertEquals(screen.getString(R.string.bell_3), screen.findViewById<TextView>(R.id.tvEndBell).text.toString())

        screen.findViewById<View>(R.id.laBackgroundSound).performClick()
        // Position 1 of the background chooser opens the ringtone picker fragment.
        latestDialog().pick(1)
        // Idling lets the fragment transaction commit before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        // the device's sounds: the ringtone picker opens and hands its pick to the screen
        assertTrue(screen.supportFragmentManager.fragments.single() is RingtonePickerDialog)
        // Calling the screen's callback directly stands for the picker's answer; its URI and title
        // are stored as the background sound.
        screen.onRingtonePicked(mutableListOf(RingtoneEntry(Uri.parse("content://media/audio/7"), "Rain")))
        assertEquals("content://media/audio/7", prefs.getValue("MED_BACKGROUND_SOUND", ""))
        assertEquals("Rain", prefs.getValue("MED_BACKGROUND_SOUND_NAME", ""))
    }

    @Test
    fun settingsChangePreparationChannelsAndOpenReminders() {
        val settings = Robolectric.buildActivity(MeditationSettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.btnPreparationAdd).performClick()
        // One press of add leaves 7000 ms stored.
        assertEquals(7000L, prefs.getValue("MED_PREPARE_DURATION", 0L))
        repeat(8) { settings.findViewById<View>(R.id.btnPreparationSub).performClick() }
        // Eight presses of sub take the preparation to 0, and the -1 default shows that 0 was
        // stored rather than missing.
        assertEquals(0L, prefs.getValue("MED_PREPARE_DURATION", -1L))
        settings.findViewById<View>(R.id.btnSoundAdd).performClick()
        settings.findViewById<View>(R.id.btnAmbientSub).performClick()
        settings.findViewById<View>(R.id.btnAmbientSub).performClick()
        // Both channel indexes are read from their own keys after the add and sub presses above.
        assertEquals(2, prefs.getValue<Int>("MED_SOUND_CHANNEL", -1))
        assertEquals(0, prefs.getValue<Int>("MED_BACKGROUND_CHANNEL", -1))
        // The sound channel label shows the channels array entry at the stored index.
        assertEquals(settings.resources.getStringArray(R.array.channels)[2], settings.findViewById<TextView>(R.id.tvSoundChannel).text.toString())
        settings.findViewById<View>(R.id.tvReminder).performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(ReminderListActivity::class.java.name, next.component!!.className)
        // The reminder list is opened for the meditation timer type.
        assertEquals("TIMER_TYPE_MEDITATION", next.getStringExtra("TIMER_TYPE"))
    }
}
