/*
 * Robolectric tests cover the preset list opened for the meditation type, and the adding screen
 * used both to add and to edit presets. They also cover the round trip in which the list's go
 * button returns a preset id to the meditation screen. Rows are inserted through the preset DAO.
 * Screens are then built from the intents the shadows recorded, and await idles the main looper
 * until database and paging work show up in the views. The last test hands the started service
 * command to TimerServiceDriver and checks the remaining time.
 */
package net.zalrenor.app.features.preset

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.prefs.PreferenceStore
import app.module.AppModule
import kotlinx.coroutines.runBlocking
import net.zalrenor.app.data.models.Preset
import net.zalrenor.app.features.meditation.MeditationActivity
import net.zalrenor.app.features.services.FocusTimerService
import net.zalrenor.app.features.services.TimerServiceDriver
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Presets from the meditation screen: list, add, edit, delete, select (J12-J15). */
@RunWith(RobolectricTestRunner::class)
class PresetsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The database the screens read and write, so inserts and lookups here see their changes; it
     * is closed after each test.
     */
    private val db = AppModule.provideDatabase(app)
    private val dao = db.presetDao()

    @After
    fun close() = db.close()

    /** Idles the main looper until the check holds (the database and paging work on their own threads). */
    private fun await(check: () -> Boolean) {
        // Tries up to 1000 times, 10 ms apart, then fails with an error.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun preset(name: String, created: Long, type: String = "TIMER_TYPE_MEDITATION") =
        runBlocking { dao.insert(Preset(createdDate = created, name = name, type = type, startSound = "s:$name", startSoundName = name)).toInt() }

    /**
     * The TIMER_TYPE extra limits the list to meditation presets.
     */
    private fun openList(): PresetListActivity = Robolectric.buildActivity(PresetListActivity::class.java,
        Intent(app, PresetListActivity::class.java).putExtra("TIMER_TYPE", "TIMER_TYPE_MEDITATION")).setup().get()

    private fun PresetListActivity.rows(count: Int): List<View> {
        val list = findViewById<RecyclerView>(R.id.rvPresets)
        // Waits until exactly count rows are attached, then returns them in layout order.
        await { list.childCount == count }
        return (0 until count).map { list.getChildAt(it) }
    }

    private fun PresetListActivity.openNext(click: () -> Unit): PresetAddingActivity {
        click()
        // Builds the adding screen from the intent the click started, then waits until its title
        // is filled, which happens once the screen has loaded.
        return Robolectric.buildActivity(PresetAddingActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
            .also { await { it.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() } }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listShowsTheTypesPresetsNewestFirst() {
        // Creation times 1 and 2 put "New" first. The breath preset is filtered out, so only two
        // rows appear.
        preset("Old", 1); preset("New", 2); preset("Breath", 3, "TIMER_TYPE_BREATH")
        val rows = openList().rows(2)
        assertEquals("New", rows[0].findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Old", rows[1].findViewById<TextView>(R.id.tvName).text.toString())
        // The preset was inserted without a duration, and its row shows 15:00.
        assertEquals(app.getString(R.string.duration) + ": 15:00", rows[0].findViewById<TextView>(R.id.tvDuration).text.toString())
    }

    @Test
    fun addNeedsANameThenInsertsThePreset() {
        val adding = openList().let { list -> list.openNext { list.findViewById<View>(R.id.btnAdd).performClick() } }
        assertEquals(app.getString(R.string.new_preset), adding.text(R.id.tvTitle))
        assertEquals(app.getString(R.string.add), adding.text(R.id.btnSave))
        // Saving with an empty name inserts nothing and moves focus to the name field.
        adding.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(adding.findViewById<View>(R.id.edtPresetName).hasFocus())
        adding.findViewById<TextView>(R.id.edtPresetName).text = "Morning"
        adding.findViewById<View>(R.id.btnSave).performClick()
        await { adding.isFinishing }
        // Id 1 is the first row inserted into the empty table.
        val saved = runBlocking { dao.getById(1) }!!
        assertEquals("Morning", saved.name)
        assertEquals("TIMER_TYPE_MEDITATION", saved.type)
    }

    @Test
    fun rowTapEditsAndUpdatesThePreset() {
        val id = preset("Evening", 1)
        val list = openList()
        val editing = list.openNext { list.rows(1)[0].performClick() }
        // Opening an existing preset turns the save button into Update.
        assertEquals(app.getString(R.string.update), editing.text(R.id.btnSave))
        editing.findViewById<TextView>(R.id.edtPresetName).text = "Night"
        editing.findViewById<View>(R.id.btnSave).performClick()
        await { editing.isFinishing }
        assertEquals("Night", runBlocking { dao.getById(id) }!!.name)
    }

    @Test
    fun deleteAsksThenRemovesThePreset() {
        val id = preset("Noon", 1)
        val list = openList()
        val editing = list.openNext { list.rows(1)[0].performClick() }
        editing.findViewById<View>(R.id.btnDelete).performClick()
        // Cancelling the confirmation keeps the preset.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertEquals("Noon", runBlocking { dao.getById(id) }!!.name)
        editing.findViewById<View>(R.id.btnDelete).performClick()
        // Confirming deletes the preset and finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnDelete).performClick()
        await { editing.isFinishing }
        assertNull(runBlocking { dao.getById(id) })
    }

    /** The session's length is the preset's, as the service counts it: duration, plus preparation with 200 ms added when there is one. */
    @Test
    fun goReturnsThePresetAndTheMeditationScreenStartsWithItsSoundsAndTimings() {
        // 1,200,000 ms of duration plus 3000 ms of preparation plus the 200 ms the service adds
        // gives 1,203,200 ms. The short preset has no preparation, so nothing is added and its
        // length stays 4000 ms.
        val long = Preset(createdDate = 1, name = "Long", startSound = "s:Long", startSoundName = "Long", duration = 1_200_000, prepareDuration = 3_000)
        val short = Preset(createdDate = 2, name = "Short", duration = 4_000, prepareDuration = 0)
        // The index counts presets saved in earlier rounds, so the list shows saved + 1 rows.
        // Newest first puts the one just inserted at row 0.
        for ((saved, chosen) in listOf(long to 1_203_200L, short to 4_000L).withIndex()) {
            val (preset, length) = chosen
            val id = runBlocking { dao.insert(preset) }.toInt()
            val meditation = Robolectric.buildActivity(MeditationActivity::class.java).setup().get()
            meditation.findViewById<View>(R.id.btnPresets).performClick()
            // The presets button starts the list for a result, and the same intent builds the list
            // screen.
            val request = shadowOf(meditation).nextStartedActivityForResult
            val list = Robolectric.buildActivity(PresetListActivity::class.java, request.intent).setup().get()
            list.rows(saved + 1)[0].findViewById<View>(R.id.btnGo).performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
            assertEquals(id, shadowOf(list).resultIntent.getIntExtra("PRESET_ID", 0))

            // The list's result is fed back to the meditation screen.
            shadowOf(meditation).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
            val prefs = PreferenceStore(app)
            // Applying the preset finishes asynchronously, so the test waits for the stored start
            // sound.
            await { prefs.getValue("MED_START_SOUND", "-") == preset.startSound }
            assertEquals(preset.startSoundName, prefs.getValue("MED_START_SOUND_NAME", "-"))
            // peek leaves the service intent queued, so the driver can deliver it next.
            val start = shadowOf(app).peekNextStartedService()
            assertEquals(FocusTimerService::class.java.name, start.component!!.className)
            assertEquals("ACTION_PAUSE_RESUME_MEDITATION_TIMER", start.action)
            val driver = TimerServiceDriver()
            // The delivered command starts the service's timer with the preset's full length.
            assertEquals(length, driver.deliver().timer!!.millisRemaining)
            // Each round closes its driver so the next round starts a fresh service.
            driver.close()
        }
    }
}
