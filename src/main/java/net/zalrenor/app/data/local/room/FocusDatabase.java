/*
 * Declares the Room database that gives access to three DAOs, along with the migrations that add
 * the Reminders table at version 2 and the Presets table at version 3. The concrete database class
 * implements the DAO getters and the table setup that these migrations must agree with.
 */
package net.zalrenor.app.data.local.room;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.base.db.PracticeLogDao;
import app.base.db.PresetDao;
import app.base.db.ReminderDao;

public abstract class FocusDatabase extends RoomDatabase {

  public static final FocusDatabase.Companion companion = new FocusDatabase.Companion(null);
  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // This statement must match the Reminders definition used for new databases and for schema
      // validation; any difference makes the file fail validation after migrating. IF NOT EXISTS
      // leaves an existing table untouched.
      database.execSQL("CREATE TABLE IF NOT EXISTS `Reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER NOT NULL, `type` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `remindBefore` INTEGER NOT NULL, `message` TEXT NOT NULL, `mon` INTEGER NOT NULL, `tue` INTEGER NOT NULL, `wed` INTEGER NOT NULL, `thu` INTEGER NOT NULL, `fri` INTEGER NOT NULL, `sat` INTEGER NOT NULL, `sun` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
    }
  };
  public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // The same rule as the step above applies here, for the Presets table and its 20 columns.
      database.execSQL("CREATE TABLE IF NOT EXISTS `Presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `startSound` TEXT NOT NULL, `startSoundName` TEXT NOT NULL, `middleSound` TEXT NOT NULL, `middleSoundName` TEXT NOT NULL, `endSound` TEXT NOT NULL, `endSoundName` TEXT NOT NULL, `backgroundSound` TEXT NOT NULL, `backgroundSoundName` TEXT NOT NULL, `prepareDuration` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `otherSounds` TEXT NOT NULL, `otherSoundsName` TEXT NOT NULL, `inhale` INTEGER NOT NULL, `hold1` INTEGER NOT NULL, `exhale` INTEGER NOT NULL, `hold2` INTEGER NOT NULL)");
    }
  };

  public abstract PracticeLogDao practiceLogDao();

  public abstract PresetDao presetDao();

  public abstract ReminderDao reminderDao();

  public static final class Companion {
    /**
     * The marker parameter is ignored, and the class has no members.
     */
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

  }
}
