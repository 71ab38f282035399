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

import r.w.g;
import r.w.m;
import r.w.n;
import r.w.o;

import app.base.db.PracticeLogDao;
import app.base.db.PracticeLogDaoImpl;
import app.base.db.PresetDao;
import app.base.db.PresetDaoImpl;
import app.base.db.ReminderDao;
import app.base.db.ReminderDaoImpl;

/**
 * Creates, drops and checks the three tables, and hands out one DAO of each kind per database
 * instance.
 */
public final class FocusDatabase_Impl extends FocusDatabase {
  /**
   * volatile so the unlocked read in each DAO getter sees a fully constructed instance.
   */
  public volatile PracticeLogDao _practiceLogDao;
  public volatile ReminderDao _reminderDao;
  public volatile PresetDao _presetDao;

  @Override
  public r.y.a.c d(g conf) {
    // 3 is the schema version, and it equals the highest migration target above. The first string
    // must equal the identity_hash written into room_master_table in a().
    final o _openCallback = new o(conf, new o.a(3) {
      @Override
      public void b(r.y.a.b _db) {
        // Drops all three tables, so every stored log, reminder and preset is lost.
        _db.j("DROP TABLE IF EXISTS `PracticeLogs`");
        _db.j("DROP TABLE IF EXISTS `Reminders`");
        _db.j("DROP TABLE IF EXISTS `Presets`");
        List<n.b> callbacks = FocusDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(FocusDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(r.y.a.b _db) {
        List<n.b> callbacks = FocusDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(FocusDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(r.y.a.b _db) {
        // The handle is stored before the other calls here and before the callbacks receive it.
        FocusDatabase_Impl.this.a_4 = _db;
        FocusDatabase_Impl.this.j(_db);
        List<n.b> callbacks = FocusDatabase_Impl.this.h;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            FocusDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void a(r.y.a.b _db) {
        // These statements must match the expected columns built in g() exactly. A type, name or
        // NOT NULL change in only one place makes the check fail.
        _db.j("CREATE TABLE IF NOT EXISTS `PracticeLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER NOT NULL, `type` TEXT NOT NULL, `duration` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `comment` TEXT NOT NULL, `breathTech` TEXT NOT NULL, `dayGroup` TEXT NOT NULL)");
        _db.j("CREATE TABLE IF NOT EXISTS `Reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER NOT NULL, `type` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `remindBefore` INTEGER NOT NULL, `message` TEXT NOT NULL, `mon` INTEGER NOT NULL, `tue` INTEGER NOT NULL, `wed` INTEGER NOT NULL, `thu` INTEGER NOT NULL, `fri` INTEGER NOT NULL, `sat` INTEGER NOT NULL, `sun` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        _db.j("CREATE TABLE IF NOT EXISTS `Presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `startSound` TEXT NOT NULL, `startSoundName` TEXT NOT NULL, `middleSound` TEXT NOT NULL, `middleSoundName` TEXT NOT NULL, `endSound` TEXT NOT NULL, `endSoundName` TEXT NOT NULL, `backgroundSound` TEXT NOT NULL, `backgroundSoundName` TEXT NOT NULL, `prepareDuration` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `otherSounds` TEXT NOT NULL, `otherSoundsName` TEXT NOT NULL, `inhale` INTEGER NOT NULL, `hold1` INTEGER NOT NULL, `exhale` INTEGER NOT NULL, `hold2` INTEGER NOT NULL)");
        // One row with id 42 holds the identity hash. INSERT OR REPLACE keeps it a single row when
        // a() runs again.
        _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47b89c3028ef8f1f8af3db94044bdc2f')");
      }

      @Override
      public void e(r.y.a.b _db) {
      }

      @Override
      public void f(r.y.a.b _db) {
        r.w.w.b.a(_db);
      }

      @Override
      public o.b g(r.y.a.b _db) {
        // Each table is checked in turn: build the expected columns, read the actual table,
        // compare them. The first mismatch returns false with both descriptions, and later tables
        // are not checked. The capacities 9, 15 and 20 equal each table's column count.
        final HashMap<String, r.w.w.c.a> _columnsPracticeLogs = new HashMap<String, r.w.w.c.a>(9);
        // id is the only column given 1 as the fourth argument, in line with its PRIMARY KEY in
        // the create statement.
        _columnsPracticeLogs.put("id", new r.w.w.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsPracticeLogs.put("createdDate", new r.w.w.c.a("createdDate", "INTEGER", true, 0, null, 1));
        _columnsPracticeLogs.put("type", new r.w.w.c.a("type", "TEXT", true, 0, null, 1));
        _columnsPracticeLogs.put("duration", new r.w.w.c.a("duration", "INTEGER", true, 0, null, 1));
        _columnsPracticeLogs.put("startTime", new r.w.w.c.a("startTime", "INTEGER", true, 0, null, 1));
        _columnsPracticeLogs.put("endTime", new r.w.w.c.a("endTime", "INTEGER", true, 0, null, 1));
        _columnsPracticeLogs.put("comment", new r.w.w.c.a("comment", "TEXT", true, 0, null, 1));
        _columnsPracticeLogs.put("breathTech", new r.w.w.c.a("breathTech", "TEXT", true, 0, null, 1));
        _columnsPracticeLogs.put("dayGroup", new r.w.w.c.a("dayGroup", "TEXT", true, 0, null, 1));
        final HashSet<r.w.w.c.b> _foreignKeysPracticeLogs = new HashSet<r.w.w.c.b>(0);
        final HashSet<r.w.w.c.d_2> _indicesPracticeLogs = new HashSet<r.w.w.c.d_2>(0);
        final r.w.w.c _infoPracticeLogs = new r.w.w.c("PracticeLogs", _columnsPracticeLogs, _foreignKeysPracticeLogs, _indicesPracticeLogs);
        final r.w.w.c _existingPracticeLogs = r.w.w.c.a(_db, "PracticeLogs");
        if (! _infoPracticeLogs.equals(_existingPracticeLogs)) {
          return new o.b(false, "PracticeLogs(net.zalrenor.app.data.models.PracticeLog).\n"
                  + " Expected:\n" + _infoPracticeLogs + "\n"
                  + " Found:\n" + _existingPracticeLogs);
        }
        final HashMap<String, r.w.w.c.a> _columnsReminders = new HashMap<String, r.w.w.c.a>(15);
        _columnsReminders.put("id", new r.w.w.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsReminders.put("createdDate", new r.w.w.c.a("createdDate", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("type", new r.w.w.c.a("type", "TEXT", true, 0, null, 1));
        _columnsReminders.put("hour", new r.w.w.c.a("hour", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("minute", new r.w.w.c.a("minute", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("remindBefore", new r.w.w.c.a("remindBefore", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("message", new r.w.w.c.a("message", "TEXT", true, 0, null, 1));
        _columnsReminders.put("mon", new r.w.w.c.a("mon", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("tue", new r.w.w.c.a("tue", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("wed", new r.w.w.c.a("wed", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("thu", new r.w.w.c.a("thu", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("fri", new r.w.w.c.a("fri", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("sat", new r.w.w.c.a("sat", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("sun", new r.w.w.c.a("sun", "INTEGER", true, 0, null, 1));
        _columnsReminders.put("isActive", new r.w.w.c.a("isActive", "INTEGER", true, 0, null, 1));
        final HashSet<r.w.w.c.b> _foreignKeysReminders = new HashSet<r.w.w.c.b>(0);
        final HashSet<r.w.w.c.d_2> _indicesReminders = new HashSet<r.w.w.c.d_2>(0);
        final r.w.w.c _infoReminders = new r.w.w.c("Reminders", _columnsReminders, _foreignKeysReminders, _indicesReminders);
        final r.w.w.c _existingReminders = r.w.w.c.a(_db, "Reminders");
        if (! _infoReminders.equals(_existingReminders)) {
          return new o.b(false, "Reminders(net.zalrenor.app.data.models.Reminder).\n"
                  + " Expected:\n" + _infoReminders + "\n"
                  + " Found:\n" + _existingReminders);
        }
        final HashMap<String, r.w.w.c.a> _columnsPresets = new HashMap<String, r.w.w.c.a>(20);
        _columnsPresets.put("id", new r.w.w.c.a("id", "INTEGER", true, 1, null, 1));
        _columnsPresets.put("createdDate", new r.w.w.c.a("createdDate", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("type", new r.w.w.c.a("type", "TEXT", true, 0, null, 1));
        _columnsPresets.put("name", new r.w.w.c.a("name", "TEXT", true, 0, null, 1));
        _columnsPresets.put("startSound", new r.w.w.c.a("startSound", "TEXT", true, 0, null, 1));
        _columnsPresets.put("startSoundName", new r.w.w.c.a("startSoundName", "TEXT", true, 0, null, 1));
        _columnsPresets.put("middleSound", new r.w.w.c.a("middleSound", "TEXT", true, 0, null, 1));
        _columnsPresets.put("middleSoundName", new r.w.w.c.a("middleSoundName", "TEXT", true, 0, null, 1));
        _columnsPresets.put("endSound", new r.w.w.c.a("endSound", "TEXT", true, 0, null, 1));
        _columnsPresets.put("endSoundName", new r.w.w.c.a("endSoundName", "TEXT", true, 0, null, 1));
        _columnsPresets.put("backgroundSound", new r.w.w.c.a("backgroundSound", "TEXT", true, 0, null, 1));
        _columnsPresets.put("backgroundSoundName", new r.w.w.c.a("backgroundSoundName", "TEXT", true, 0, null, 1));
        _columnsPresets.put("prepareDuration", new r.w.w.c.a("prepareDuration", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("duration", new r.w.w.c.a("duration", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("otherSounds", new r.w.w.c.a("otherSounds", "TEXT", true, 0, null, 1));
        _columnsPresets.put("otherSoundsName", new r.w.w.c.a("otherSoundsName", "TEXT", true, 0, null, 1));
        _columnsPresets.put("inhale", new r.w.w.c.a("inhale", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("hold1", new r.w.w.c.a("hold1", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("exhale", new r.w.w.c.a("exhale", "INTEGER", true, 0, null, 1));
        _columnsPresets.put("hold2", new r.w.w.c.a("hold2", "INTEGER", true, 0, null, 1));
        final HashSet<r.w.w.c.b> _foreignKeysPresets = new HashSet<r.w.w.c.b>(0);
        final HashSet<r.w.w.c.d_2> _indicesPresets = new HashSet<r.w.w.c.d_2>(0);
        final r.w.w.c _infoPresets = new r.w.w.c("Presets", _columnsPresets, _foreignKeysPresets, _indicesPresets);
        final r.w.w.c _existingPresets = r.w.w.c.a(_db, "Presets");
        if (! _infoPresets.equals(_existingPresets)) {
          return new o.b(false, "Presets(net.zalrenor.app.data.models.Preset).\n"
                  + " Expected:\n" + _infoPresets + "\n"
                  + " Found:\n" + _existingPresets);
        }
        // Reached only when all three tables matched.
        return new o.b(true, null);
      }
    }, "47b89c3028ef8f1f8af3db94044bdc2f", "1022805314a96615bd26038f2f18ac8a");
    Context context = conf.b;
    String name = conf.c;
    // Checked before the factory is built. A null context throws here instead of failing later.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    r.y.a.g.c factory = (r.y.a.g.c) conf.a;
    return new r.y.a.g.b(context, name, _openCallback, false);
  }

  @Override
  public m c() {
    // There are no shadow tables or views. Only the three named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m(this, _shadowTablesMap, _viewTables, "PracticeLogs","Reminders","Presets");
  }

  @Override
  public List<r.w.u.a> e() {
    return Arrays.asList();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> f() {
    // Each DAO maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PracticeLogDao.class, Collections.emptyList());
    _typeConvertersMap.put(ReminderDao.class, Collections.emptyList());
    _typeConvertersMap.put(PresetDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Each DAO is created lazily, once per database instance
  @Override
  public PracticeLogDao practiceLogDao() {
    // The fast path takes no lock once the DAO exists.
    if (_practiceLogDao != null) {
      return _practiceLogDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing here never create two instances.
        if(_practiceLogDao == null) {
          _practiceLogDao = new PracticeLogDaoImpl(this);
        }
        return _practiceLogDao;
      }
    }
  }

  @Override
  public PresetDao presetDao() {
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
