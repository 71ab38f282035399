/*
 * Exercises the app's database, as the app module opens it under Robolectric, through its DAOs and
 * through the repository and paging lookups that read it. Each test inserts rows and then checks
 * filtering by timer type, ordering and the aggregate queries; firstPage pulls one loaded page out
 * of a PagingSource so lookups compare against plain lists, and the database is closed after each
 * test.
 */
package app.base.db

import androidx.paging.PagingSource
import org.robolectric.RuntimeEnvironment
import app.base.prefs.PreferenceStore
import app.data.repo.DatabaseHolder
import app.data.repo.PreferenceLookup
import app.data.repo.ReminderLookup
import app.data.repo.ReminderRepository
import app.data.repo.RepositoryModule
import app.module.AppModule
import kotlinx.coroutines.runBlocking
import net.zalrenor.app.data.local.room.FocusDatabase
import net.zalrenor.app.data.models.PracticeLog
import net.zalrenor.app.data.models.Preset
import net.zalrenor.app.data.models.Reminder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's DAOs, repositories and paging lookups on the database the app module opens. */
@RunWith(RobolectricTestRunner::class)
class FocusDaoTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceStore(context)
    private val db: FocusDatabase = AppModule.provideDatabase(context)

    @After
    fun close() = db.close()

    /**
     * A refresh load with no key and a load size of 30 covers every row in these small tests; the
     * cast to Page makes an Error or Invalid result fail the test with ClassCastException.
     */
    private fun <T : Any> PagingSource<Int, T>.firstPage(): List<T> = runBlocking {
        (load(PagingSource.LoadParams.Refresh(null, 30, false)) as PagingSource.LoadResult.Page).data
    }

    @Test
    fun presetsListedByTypeNewestFirstAndEditedById() = runBlocking {
        val dao = db.presetDao()
        val oldId = dao.insert(Preset(createdDate = 1, name = "old")).toInt()
        dao.insert(Preset(createdDate = 2, name = "new"))
        dao.insert(Preset(createdDate = 3, name = "breath", type = "TIMER_TYPE_BREATH"))
        val lookup = PreferenceLookup(RepositoryModule(prefs, db), "TIMER_TYPE_MEDITATION")
        // Only the two meditation presets appear, newest createdDate first; the breath preset's
        // type filters it out.
        assertEquals(listOf("new", "old"), lookup.invoke().firstPage().map { it.name })

        dao.update(dao.getById(oldId)!!.apply { name = "renamed" })
        assertEquals("renamed", dao.getById(oldId)!!.name)
        dao.delete(dao.getById(oldId)!!)
        assertNull(dao.getById(oldId))
    }

    @Test
    fun remindersListedByTypeAndFoundById() = runBlocking {
        val dao = db.reminderDao()
        val id = dao.insertAndGetId(Reminder(hour = 7, message = "morning")).toInt()
        dao.insertAndGetId(Reminder(hour = 21, message = "evening"))
        dao.insertAndGetId(Reminder(hour = 9, type = "TIMER_TYPE_BREATH", message = "breathe"))
        val repository = ReminderRepository(prefs, db)
        val meditation = ReminderLookup(repository, "TIMER_TYPE_MEDITATION").invoke().firstPage()
        // The breath reminder is left out of the meditation lookup, while getAllReminders below
        // counts all three rows whatever their type.
        assertEquals(listOf("evening", "morning"), meditation.map { it.message })
        assertEquals(3, dao.getAllReminders().size)

        dao.update(repository.getReminder(id)!!.apply { isActive = false })
        assertEquals(false, repository.getReminder(id)!!.isActive)
        dao.delete(repository.getReminder(id)!!)
        assertNull(repository.getReminder(id))
    }

    @Test
    fun practiceLogsGroupedByDayWithStatisticsPerType() = runBlocking {
        val dao = DatabaseHolder(prefs, db).database.practiceLogDao()
        fun log(day: String, start: Long, end: Long, type: String = "TIMER_TYPE_MEDITATION") =
            PracticeLog(createdDate = start, type = type, startTime = start, endTime = end, dayGroup = day)
        dao.insert(log("1-0-2024", 0, 60_000))
        dao.insert(log("1-0-2024", 100_000, 220_000))
        dao.insert(log("2-0-2024", 300_000, 330_000))
        dao.insert(log("1-0-2024", 0, 999_000, "TIMER_TYPE_BREATH"))

        // Three meditation logs over two days give two day groups; the breath log shares day
        // 1-0-2024 but not the type.
        assertEquals(listOf("1-0-2024", "2-0-2024"), dao.getLogsByType("TIMER_TYPE_MEDITATION").map { it.dayGroup })
        assertEquals(2, dao.getLogsByDateAndType("TIMER_TYPE_MEDITATION", "1-0-2024").size)
        // Meditation durations are 60_000, 120_000 and 30_000, so the total is 210_000, the
        // average 210_000 / 3 = 70_000 and the longest 120_000; the breath log's 999_000 counts in
        // none of them.
        assertEquals(70_000L, dao.getAverageDuration("TIMER_TYPE_MEDITATION"))
        assertEquals(210_000L, dao.getTotalDuration("TIMER_TYPE_MEDITATION"))
        assertEquals(120_000L, dao.getLongestDuration("TIMER_TYPE_MEDITATION"))
        assertEquals(3, dao.getSessionCount("TIMER_TYPE_MEDITATION"))
        assertEquals(1, dao.getSessionCount("TIMER_TYPE_BREATH"))
        // No countdown rows exist, so the total comes back null rather than zero.
        assertNull(dao.getTotalDuration("TIMER_TYPE_COUNTDOWN"))
    }
}
