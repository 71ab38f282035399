/*
 * Builds a version 1 database file by hand, with only the PracticeLogs table and one row, then
 * opens it through the app's provider. Room sees the older version, migrates it, and the test
 * checks that the row survived, that the newer tables exist and start empty, and that the file
 * ends at version 3. provideDatabase must open the same file name, focus_database, or the
 * hand-made file is never seen.
 */
package net.zalrenor.app.data.local.room

import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.module.AppModule
import kotlinx.coroutines.runBlocking
import net.zalrenor.app.data.models.Preset
import net.zalrenor.app.data.models.Reminder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A database file from version 1 (practice logs only) opens at the current version with its rows. */
@RunWith(RobolectricTestRunner::class)
class FocusDatabaseMigrationTest {
    @Test
    fun version1FileMigratesAndKeepsItsLogs() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // SQLite cannot create a file in a directory that does not exist, so the databases folder
        // is made first.
        val file = context.getDatabasePath("focus_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `PracticeLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER NOT NULL, `type` TEXT NOT NULL, `duration` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `comment` TEXT NOT NULL, `breathTech` TEXT NOT NULL, `dayGroup` TEXT NOT NULL)")
            // The stored duration column is 0 while endTime minus startTime is 61000 − 1000 =
            // 60000. The total asserted below can only come from the times.
            v1.execSQL("INSERT INTO PracticeLogs VALUES (1, 5, 'TIMER_TYPE_MEDITATION', 0, 1000, 61000, '', '', '3-4-2023')")
            // Sets SQLite's user_version to 1, which Room reads as the file's schema version and
            // migrates from.
            v1.version = 1
        }
        val db = AppModule.provideDatabase(context)
        val logs = db.practiceLogDao().getLogsByType("TIMER_TYPE_MEDITATION")
        assertEquals(listOf("3-4-2023"), logs.map { it.dayGroup })
        assertEquals(60_000L, db.practiceLogDao().getTotalDuration("TIMER_TYPE_MEDITATION"))
        // An id of 1 from each insert shows that the migration created the reminder and preset
        // tables and that they start empty.
        assertEquals(1L, db.reminderDao().insertAndGetId(Reminder()))
        assertEquals(1L, db.presetDao().insert(Preset()))
        assertEquals(3, db.openHelper.readableDatabase.version)
        db.close()
    }
}
