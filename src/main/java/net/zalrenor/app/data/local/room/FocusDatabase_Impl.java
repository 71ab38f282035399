/*
 * Implements the Room database. It builds the open helper that creates, validates and drops the
 * PracticeLogs, Reminders and Presets tables, sets up change tracking over those tables and hands
 * out DAO instances. Room drives the delegate: createAllTables and then onCreate for a new file,
 * migrations and then onValidateSchema for an older one, and onOpen every time. onOpen stores the
 * open database and starts the invalidation tracker before user callbacks run. clearAllTables
 * empties all three tables together, and the three DAO getters share this object as their lock.
 */
package net.zalrenor.app.data.local.room;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.base.db.PracticeLogDao;
import app.base.db.PracticeLogDaoImpl;
import app.base.db.PresetDao;
import app.base.db.PresetDaoImpl;
import app.base.db.ReminderDao;
import app.base.db.ReminderDaoImpl;

public final class FocusDatabase_Impl extends FocusDatabase {
  /**
   * Volatile so that the unlocked read in each getter sees a DAO only after its constructor has
   * finished; the fields stay null until first requested.
   */
  public volatile PracticeLogDao _practiceLogDao;
  public volatile ReminderDao _reminderDao;
  public volatile PresetDao _presetDao;

  /**
   * Builds the delegate that Room calls to create, open, migrate and validate, then wraps it in a
   * SupportSQLiteOpenHelper using the configuration's context and database name.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration conf) {
    // 3 is the schema version, and it equals the highest migration target above. The first string
    // must equal the identity_hash written into room_master_table in createAllTables().
    final RoomOpenHelper _openCallback = new RoomOpenHelper(conf, new RoomOpenHelper.Delegate(3) {
      // Room calls this when it falls back to a destructive migration. After the drops, each
      // callback's onDestructiveMigration runs, and Room then rebuilds the tables through
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PracticeLogs`");
        _db.execSQL("DROP TABLE IF EXISTS `Reminders`");
        _db.execSQL("DROP TABLE IF EXISTS `Presets`");
        List<RoomDatabase.Callback> callbacks = FocusDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            FocusDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a brand-new file; it only notifies callbacks, because the
      // tables already exist by then.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> callbacks = FocusDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            FocusDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialized on the same handle.
        // Both steps happen before the callbacks' onOpen, so those callbacks see a ready database.
        FocusDatabase_Impl.this.mDatabase = _db;
        FocusDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> callbacks = FocusDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            FocusDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These statements must match the expected columns built in onValidateSchema() exactly. A type, name or
        // NOT NULL change in only one place makes the check fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PracticeLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER NOT NULL, `type` TEXT NOT NULL, `duration` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `comment` TEXT NOT NULL, `breathTech` TEXT NOT NULL, `dayGroup` TEXT NOT NULL)");
        // Matches MIGRATION_1_2 character for character, so a migrated file and a new one end up
        // with the same Reminders layout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER NOT NULL, `type` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `remindBefore` INTEGER NOT NULL, `message` TEXT NOT NULL, `mon` INTEGER NOT NULL, `tue` INTEGER NOT NULL, `wed` INTEGER NOT NULL, `thu` INTEGER NOT NULL, `fri` INTEGER NOT NULL, `sat` INTEGER NOT NULL, `sun` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        // Likewise matches MIGRATION_2_3 for Presets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `startSound` TEXT NOT NULL, `startSoundName` TEXT NOT NULL, `middleSound` TEXT NOT NULL, `middleSoundName` TEXT NOT NULL, `endSound` TEXT NOT NULL, `endSoundName` TEXT NOT NULL, `backgroundSound` TEXT NOT NULL, `backgroundSoundName` TEXT NOT NULL, `prepareDuration` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `otherSounds` TEXT NOT NULL, `otherSoundsName` TEXT NOT NULL, `inhale` INTEGER NOT NULL, `hold1` INTEGER NOT NULL, `exhale` INTEGER NOT NULL, `hold2` INTEGER NOT NULL)");
        // One row with id 42 holds the identity hash. INSERT OR REPLACE keeps it a single row when
        // createAllTables() runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47b89c3028ef8f1f8af3db94044bdc2f')");
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops any triggers Room uses to keep FTS tables in sync; none of these three tables is
        // declared as FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table's expected structure with what TableInfo.read finds in the file, in
      // the order PracticeLogs, Reminders, Presets. The first mismatch returns a failed result
      // whose message names the table, its model class and both structures, so later tables go
      // unchecked. Room then stops with an error rather than use the file.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 9 matches the nine PracticeLogs columns; the Reminders and Presets maps below
        // use 15 and 20 the same way.
        final HashMap<String, TableInfo.Column> _columnsPracticeLogs = new HashMap<String, TableInfo.Column>(9);
        // The arguments are the name, declared type, NOT NULL flag, primary key position (1 for
        // id, 0 for ordinary columns), default value and a source flag. The map key must equal the
        // column name.
        _columnsPracticeLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPracticeLogs.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsPracticeLogs.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPracticeLogs.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsPracticeLogs.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
        _columnsPracticeLogs.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        _columnsPracticeLogs.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
        _columnsPracticeLogs.put("breathTech", new TableInfo.Column("breathTech", "TEXT", true, 0, null, 1));
        _columnsPracticeLogs.put("dayGroup", new TableInfo.Column("dayGroup", "TEXT", true, 0, null, 1));
        // Empty sets, because these tables declare no foreign keys or indices, so the expected
        // TableInfo compares against none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeLogs = new TableInfo("PracticeLogs", _columnsPracticeLogs, _foreignKeysPracticeLogs, _indicesPracticeLogs);
        // TableInfo.read inspects the live table through SQLite's table metadata; a missing table
        // reads back with no columns and so fails the equals check.
        final TableInfo _existingPracticeLogs = TableInfo.read(_db, "PracticeLogs");
        if (! _infoPracticeLogs.equals(_existingPracticeLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "PracticeLogs(net.zalrenor.app.data.models.PracticeLog).\n"
                  + " Expected:\n" + _infoPracticeLogs + "\n"
                  + " Found:\n" + _existingPracticeLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsReminders = new HashMap<String, TableInfo.Column>(15);
        _columnsReminders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReminders.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsReminders.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("remindBefore", new TableInfo.Column("remindBefore", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsReminders.put("mon", new TableInfo.Column("mon", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("tue", new TableInfo.Column("tue", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("wed", new TableInfo.Column("wed", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("thu", new TableInfo.Column("thu", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("fri", new TableInfo.Column("fri", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("sat", new TableInfo.Column("sat", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("sun", new TableInfo.Column("sun", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminders = new TableInfo("Reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders);
        final TableInfo _existingReminders = TableInfo.read(_db, "Reminders");
        if (! _infoReminders.equals(_existingReminders)) {
          return new RoomOpenHelper.ValidationResult(false, "Reminders(net.zalrenor.app.data.models.Reminder).\n"
                  + " Expected:\n" + _infoReminders + "\n"
                  + " Found:\n" + _existingReminders);
        }
        final HashMap<String, TableInfo.Column> _columnsPresets = new HashMap<String, TableInfo.Column>(20);
        _columnsPresets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPresets.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPresets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPresets.put("startSound", new TableInfo.Column("startSound", "TEXT", true, 0, null, 1));
        _columnsPresets.put("startSoundName", new TableInfo.Column("startSoundName", "TEXT", true, 0, null, 1));
        _columnsPresets.put("middleSound", new TableInfo.Column("middleSound", "TEXT", true, 0, null, 1));
        _columnsPresets.put("middleSoundName", new TableInfo.Column("middleSoundName", "TEXT", true, 0, null, 1));
        _columnsPresets.put("endSound", new TableInfo.Column("endSound", "TEXT", true, 0, null, 1));
        _columnsPresets.put("endSoundName", new TableInfo.Column("endSoundName", "TEXT", true, 0, null, 1));
        _columnsPresets.put("backgroundSound", new TableInfo.Column("backgroundSound", "TEXT", true, 0, null, 1));
        _columnsPresets.put("backgroundSoundName", new TableInfo.Column("backgroundSoundName", "TEXT", true, 0, null, 1));
        _columnsPresets.put("prepareDuration", new TableInfo.Column("prepareDuration", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("otherSounds", new TableInfo.Column("otherSounds", "TEXT", true, 0, null, 1));
        _columnsPresets.put("otherSoundsName", new TableInfo.Column("otherSoundsName", "TEXT", true, 0, null, 1));
        _columnsPresets.put("inhale", new TableInfo.Column("inhale", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("hold1", new TableInfo.Column("hold1", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("exhale", new TableInfo.Column("exhale", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("hold2", new TableInfo.Column("hold2", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresets = new TableInfo("Presets", _columnsPresets, _foreignKeysPresets, _indicesPresets);
        final TableInfo _existingPresets = TableInfo.read(_db, "Presets");
        if (! _infoPresets.equals(_existingPresets)) {
          return new RoomOpenHelper.ValidationResult(false, "Presets(net.zalrenor.app.data.models.Preset).\n"
                  + " Expected:\n" + _infoPresets + "\n"
                  + " Found:\n" + _existingPresets);
        }
        // All three tables matched, so the open continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "47b89c3028ef8f1f8af3db94044bdc2f", "1022805314a96615bd26038f2f18ac8a");
    Context context = conf.context;
    String name = conf.name;
    // The context is checked only after the delegate is built, and a null context throws before
    // any helper exists.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    // The factory from the configuration decides the concrete helper; a null name there gives an
    // in-memory database.
    return conf.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * No FTS shadow tables or views exist, so both maps are empty. The tracker watches the three
   * tables by name, and a write to any of them notifies observers registered for that table.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PracticeLogs","Reminders","Presets");
  }

  /**
   * No auto-migrations are declared, so every version step needs either a Migration supplied to
   * the builder, such as the two in FocusDatabase, or a destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Each DAO is listed with an empty converter list, so Room requires no type converter instances
   * for them.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PracticeLogDao.class, Collections.emptyList());
    _typeConvertersMap.put(ReminderDao.class, Collections.emptyList());
    _typeConvertersMap.put(PresetDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Empties the three tables in one transaction; the schema and room_master_table stay.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls back all three, so the tables are never left partly cleared.
      super.beginTransaction();
      // DELETE does not reset AUTOINCREMENT counters: if the highest id was 57, the next row
      // inserted still gets 58.
      _db.execSQL("DELETE FROM `PracticeLogs`");
      _db.execSQL("DELETE FROM `Reminders`");
      _db.execSQL("DELETE FROM `Presets`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  // Each DAO is created lazily, once per database instance
  @Override
  public PracticeLogDao practiceLogDao() {
    // Fast path without locking once the DAO exists.
    if (_practiceLogDao != null) {
      return _practiceLogDao;
    } else {
      // This instance is the lock for all three getters. The second null check inside stops two
      // threads that both saw null from building two DAOs.
      synchronized(this) {
        if(_practiceLogDao == null) {
          _practiceLogDao = new PracticeLogDaoImpl(this);
        }
        return _practiceLogDao;
      }
    }
  }

  @Override
  public PresetDao presetDao() {
    // Same double-checked pattern as practiceLogDao, for PresetDaoImpl.
    if (_presetDao != null) {
      return _presetDao;
    } else {
      synchronized(this) {
        if(_presetDao == null) {
          _presetDao = new PresetDaoImpl(this);
        }
        return _presetDao;
      }
    }
  }

  @Override
  public ReminderDao reminderDao() {
    // Same double-checked pattern, for ReminderDaoImpl.
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDaoImpl(this);
        }
        return _reminderDao;
      }
    }
  }
}
