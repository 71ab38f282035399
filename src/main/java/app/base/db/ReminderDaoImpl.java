/*
 * Stores and reads Reminder rows in a Room database. The constructor builds one insert, one update
 * and one delete adapter, each binding a Reminder's fields to fixed SQL positions. The write
 * methods run an adapter inside a transaction through CoroutinesRoom.execute. The read methods
 * acquire a pooled RoomSQLiteQuery, map each cursor row back into a Reminder by column name, then
 * close the cursor and release the query. The seven weekday flags and isActive are stored as 1 or
 * 0, and pagingByType passes its bound query to ReminderDataSource, which maps rows the same way
 * one page at a time.
 */
package app.base.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.zalrenor.app.data.models.Reminder;

import androidx.room.util.CursorUtil;
import androidx.paging.LegacyPagingSource;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

public final class ReminderDaoImpl implements ReminderDao {
  /**
   * The single database that all three adapters and every query method run against.
   */
  public final RoomDatabase __db;

  /**
   * Matches rows by id alone, so the other fields of the Reminder passed to delete are never read.
   */
  public final EntityDeletionOrUpdateAdapter<Reminder> __deletionAdapterOfReminder;

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts with the new one is replaced instead of the
   * insert failing.
   */
  public final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  /**
   * Uses UPDATE OR ABORT, so unlike the insert adapter a constraint violation raises an error
   * instead of replacing a row.
   */
  public final EntityDeletionOrUpdateAdapter<Reminder> __updateAdapterOfReminder;

  public ReminderDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database chooses the key. For example,
        // id 0 stores NULL and id 7 stores 7, replacing any row it conflicts with.
        return "INSERT OR REPLACE INTO `Reminders` (`id`,`createdDate`,`type`,`hour`,`minute`,`remindBefore`,`message`,`mon`,`tue`,`wed`,`thu`,`fri`,`sat`,`sun`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Reminder value) {
        // Positions 1 to 15 follow the column list in createQuery one for one, so adding or
        // reordering a column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedDate());
        // A null type is bound as SQL NULL, and the readers below turn a NULL type back into null.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getHour());
        stmt.bindLong(5, value.getMinute());
        stmt.bindLong(6, value.getRemindBefore());
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        // Each weekday flag and isActive is written as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.getMon() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getTue() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getWed() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getThu() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getFri() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getSat() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getSun() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isActive() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
      }
    };
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // A Reminder whose id has no stored row deletes nothing and raises no error.
        return "DELETE FROM `Reminders` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Reminder value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Reminders` SET `id` = ?,`createdDate` = ?,`type` = ?,`hour` = ?,`minute` = ?,`remindBefore` = ?,`message` = ?,`mon` = ?,`tue` = ?,`wed` = ?,`thu` = ?,`fri` = ?,`sat` = ?,`sun` = ?,`isActive` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Reminder value) {
        // The binding matches the insert adapter for positions 1 to 15, so a column change must be
        // made in both adapters.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreatedDate());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getHour());
        stmt.bindLong(5, value.getMinute());
        stmt.bindLong(6, value.getRemindBefore());
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        final int _tmp;
        _tmp = value.getMon() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getTue() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getWed() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getThu() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getFri() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getSat() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getSun() ? 1 : 0;
        stmt.bindLong(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isActive() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        // Position 16 fills the WHERE clause from the same getId as position 1, so update rewrites
        // every other column but never changes the id. For example, a Reminder with id 5 rewrites
        // row 5 only, and if no row 5 exists nothing changes.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public Object delete(final Reminder reminder, final Continuation<? super Unit> arg1) {
    // Passing true makes Room treat the callable as a transactional write, and the Object returned
    // is the suspend result for the Continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.assertNotMainThread();
        // setTransactionSuccessful is reached only if handle returns normally. If it throws,
        // endTransaction in the finally block ends the transaction without success, the delete is
        // rolled back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __deletionAdapterOfReminder.handle(reminder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object findById(final int id, final Continuation<? super Reminder> arg1) {
    // A fresh pooled query with one argument slot is acquired on each call and released in the
    // callable's finally block, so it must not be used after the read finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Reminders WHERE id=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Reminder>() {
      @Override
      public Reminder call() throws Exception {
        // false means the cursor is mapped directly rather than copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of columns returned by SELECT * does not
          // matter, but a missing column makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfRemindBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "remindBefore");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMon = CursorUtil.getColumnIndexOrThrow(_cursor, "mon");
          final int _cursorIndexOfTue = CursorUtil.getColumnIndexOrThrow(_cursor, "tue");
          final int _cursorIndexOfWed = CursorUtil.getColumnIndexOrThrow(_cursor, "wed");
          final int _cursorIndexOfThu = CursorUtil.getColumnIndexOrThrow(_cursor, "thu");
          final int _cursorIndexOfFri = CursorUtil.getColumnIndexOrThrow(_cursor, "fri");
          final int _cursorIndexOfSat = CursorUtil.getColumnIndexOrThrow(_cursor, "sat");
          final int _cursorIndexOfSun = CursorUtil.getColumnIndexOrThrow(_cursor, "sun");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final Reminder _result;
          // Only the first row is mapped. When no row matches, the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final String _tmpType;
            // type and message are the only columns checked for NULL, because they are the only
            // fields mapped to nullable Strings.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final int _tmpRemindBefore;
            _tmpRemindBefore = _cursor.getInt(_cursorIndexOfRemindBefore);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final boolean _tmpMon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMon);
            // Any nonzero stored value reads as true: 1 or 2 gives true, and only 0 gives false.
            _tmpMon = _tmp != 0;
            final boolean _tmpTue;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTue);
            _tmpTue = _tmp_1 != 0;
            final boolean _tmpWed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWed);
            _tmpWed = _tmp_2 != 0;
            final boolean _tmpThu;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfThu);
            _tmpThu = _tmp_3 != 0;
            final boolean _tmpFri;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFri);
            _tmpFri = _tmp_4 != 0;
            final boolean _tmpSat;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSat);
            _tmpSat = _tmp_5 != 0;
            final boolean _tmpSun;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSun);
            _tmpSun = _tmp_6 != 0;
            final boolean _tmpIsActive;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_7 != 0;
            // The arguments follow the order of Reminder's constructor, which here matches the
            // column order of the insert statement.
            _result = new Reminder(_tmpId,_tmpCreatedDate,_tmpType,_tmpHour,_tmpMinute,_tmpRemindBefore,_tmpMessage,_tmpMon,_tmpTue,_tmpWed,_tmpThu,_tmpFri,_tmpSat,_tmpSun,_tmpIsActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getAllReminders(final Continuation<? super List<Reminder>> arg0) {
    // The query has no arguments, so the pooled statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Reminders", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfRemindBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "remindBefore");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMon = CursorUtil.getColumnIndexOrThrow(_cursor, "mon");
          final int _cursorIndexOfTue = CursorUtil.getColumnIndexOrThrow(_cursor, "tue");
          final int _cursorIndexOfWed = CursorUtil.getColumnIndexOrThrow(_cursor, "wed");
          final int _cursorIndexOfThu = CursorUtil.getColumnIndexOrThrow(_cursor, "thu");
          final int _cursorIndexOfFri = CursorUtil.getColumnIndexOrThrow(_cursor, "fri");
          final int _cursorIndexOfSat = CursorUtil.getColumnIndexOrThrow(_cursor, "sat");
          final int _cursorIndexOfSun = CursorUtil.getColumnIndexOrThrow(_cursor, "sun");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while(_cursor.moveToNext()) {
            final Reminder _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final int _tmpRemindBefore;
            _tmpRemindBefore = _cursor.getInt(_cursorIndexOfRemindBefore);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final boolean _tmpMon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfMon);
            _tmpMon = _tmp != 0;
            final boolean _tmpTue;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTue);
            _tmpTue = _tmp_1 != 0;
            final boolean _tmpWed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWed);
            _tmpWed = _tmp_2 != 0;
            final boolean _tmpThu;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfThu);
            _tmpThu = _tmp_3 != 0;
            final boolean _tmpFri;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFri);
            _tmpFri = _tmp_4 != 0;
            final boolean _tmpSat;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSat);
            _tmpSat = _tmp_5 != 0;
            final boolean _tmpSun;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSun);
            _tmpSun = _tmp_6 != 0;
            final boolean _tmpIsActive;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp_7 != 0;
            _item = new Reminder(_tmpId,_tmpCreatedDate,_tmpType,_tmpHour,_tmpMinute,_tmpRemindBefore,_tmpMessage,_tmpMon,_tmpTue,_tmpWed,_tmpThu,_tmpFri,_tmpSat,_tmpSun,_tmpIsActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object insertAndGetId(final Reminder reminder, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          // The result is the rowid of the inserted or replacing row, and it is returned only
          // after the transaction is marked successful.
          final Long _result = __insertionAdapterOfReminder.insertAndReturnId(reminder);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public PagingSource<Integer, Reminder> pagingByType(final String type) {
    // Rows come newest hour first; rows with equal hours have no defined order among themselves.
    final String _sql = "SELECT * FROM Reminders WHERE type =? ORDER BY hour DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and type = NULL is never true in SQL, so a null type yields no rows.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final DataSource.Factory<Integer, Reminder> _dataSourceFactory = new DataSource.Factory<Integer, Reminder>() {
      @Override
      public DataSource<Integer, Reminder> create() {
        // Each call to create() builds a new data source over the same bound statement.
        return new ReminderDataSource(this, __db, _statement, false, false, "Reminders");
      }
    };
    // create() is called once here, and LegacyPagingSource runs that single data source's loads on
    // the IO dispatcher.
    return new LegacyPagingSource<>(Dispatchers.getIO(), _dataSourceFactory.create());
  }

  @Override
  public Object update(final Reminder reminder, final Continuation<? super Unit> arg1) {
    // This is the same transactional pattern as delete; if the update aborts on a constraint, the
    // transaction ends without success and the exception propagates.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __updateAdapterOfReminder.handle(reminder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }
}
