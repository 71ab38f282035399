/*
 * Room-backed PracticeLogDao over the PracticeLogs table of one RoomDatabase. insert writes
 * through an insertion adapter built once in the constructor, inside a transaction. Every query
 * method binds its arguments into a pooled RoomSQLiteQuery and passes a Callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the Continuation with
 * the result. Each callable opens a cursor, maps it to a boxed number or a list of PracticeLog,
 * and then closes the cursor and releases the statement in finally. Every duration aggregate is
 * computed from endTime - startTime, not from the stored duration column.
 */
package app.base.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import net.zalrenor.app.data.models.PracticeLog;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class PracticeLogDaoImpl implements PracticeLogDao {
  /**
   * Shared by every method here, both for inserts and for queries. This class never closes it.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and the binding rules. It is reused for every insert call.
   */
  public final EntityInsertionAdapter<PracticeLog> __insertionAdapterOfPracticeLog;

  public PracticeLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPracticeLog = new EntityInsertionAdapter<PracticeLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL rather than as the literal 0. OR REPLACE makes a
        // row that clashes on a unique or primary key be deleted before the new one is written.
        return "INSERT OR REPLACE INTO `PracticeLogs` (`id`,`createdDate`,`type`,`duration`,`startTime`,`endTime`,`comment`,`breathTech`,`dayGroup`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 9 follow the column order in createQuery above. Adding or reordering a
      // column means changing both places together.
      @Override
      public void bind(SupportSQLiteStatement statement,
          PracticeLog value) {
        // id and the time fields are primitives, so they are bound directly; an id of 0 then goes
        // through the nullif in the SQL.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getCreatedDate());
        // Nullable string fields use bindNull instead of bindString. The same pattern repeats for
        // comment, breathTech and dayGroup.
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        statement.bindLong(4, value.getDuration());
        statement.bindLong(5, value.getStartTime());
        statement.bindLong(6, value.getEndTime());
        if (value.getComment() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getComment());
        }
        if (value.getBreathTech() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getBreathTech());
        }
        if (value.getDayGroup() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDayGroup());
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public Object insert(final PracticeLog log, Continuation<? super Unit> completion) {
    // The second argument, true, asks CoroutinesRoom to run the callable as a transactional write.
    // The callable still opens its own transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Order matters: setTransactionSuccessful() is reached only when insert(log) returns
        // without throwing, while endTransaction() in finally runs on every path.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
          __insertionAdapterOfPracticeLog.insert(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, completion);
  }

  /**
   * Returns the total of endTime - startTime over the given type, or null when no row matches.
   * Example: logs (start 100, end 400) and (500, 600) give 300 + 100 = 400.
   */
  @Override
  public Object getDurationSum(String type, Continuation<? super Long> completion) {
    // SQL SUM over zero rows yields NULL, not 0. That is why the result is boxed and can be null.
    final String _sql = "SELECT SUM(endTime - startTime) FROM PracticeLogs WHERE type=?";
    // The statement comes from Room's shared pool sized for one argument. It is handed back by
    // release() in the callable's finally block, so it must not be touched after the callable
    // finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    // The signal is passed to CoroutinesRoom, which can use it to cancel the running query if the
    // caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An aggregate query returns exactly one row. moveToFirst is still checked, and an empty
          // cursor maps to null as well.
          if (_cursor.moveToFirst()) {
            // Reached only when the aggregate itself is NULL, which for SUM means no matching
            // rows.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on every path; the statement's release() follows only after the cursor is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Counts the rows of the given type. COUNT(*) yields 0, not NULL, when nothing matches, so in
   * practice the null branches below are not taken.
   */
  @Override
  public Object getSessionCount(String type, Continuation<? super Integer> completion) {
    final String _sql = "SELECT COUNT(*) FROM PracticeLogs WHERE type=? ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // getInt is enough for a row count and matches the Integer the Continuation expects.
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Runs the same SQL as getSessionCount. The query filters on type only, so both methods return
   * the same number for the same type.
   */
  @Override
  public Object getSessionCountByDate(String type, Continuation<? super Integer> completion) {
    final String _sql = "SELECT COUNT(*) FROM PracticeLogs WHERE type=? ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Returns the mean of endTime - startTime for the type, or null when no row matches. SQLite's
   * AVG is a floating value, and getLong drops the fraction. Example: durations 1000 and 1001
   * average to 1000.5 and come back as 1000.
   */
  @Override
  public Object getMeanDuration(String type, Continuation<? super Long> completion) {
    // AVG over zero rows is NULL. That case becomes a null Long below.
    final String _sql = "SELECT AVG(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // Converting the floating AVG to a long truncates toward zero rather than rounding.
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Same SQL and mapping as getDurationSum, so both return the same value for the same type.
   */
  @Override
  public Object getTotalDuration(String type, Continuation<? super Long> completion) {
    final String _sql = "SELECT SUM(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Returns the largest endTime - startTime for the type, or null when no row matches. Example:
   * logs (100, 400) and (500, 600) give 300.
   */
  @Override
  public Object getLongestDuration(String type, Continuation<? super Long> completion) {
    final String _sql = "SELECT MAX(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Same SQL and truncating read as getMeanDuration, so both return the same value for the same
   * type.
   */
  @Override
  public Object getAverageDuration(String type, Continuation<? super Long> completion) {
    final String _sql = "SELECT AVG(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Same SQL as getLongestDuration, so both return the same value for the same type.
   */
  @Override
  public Object getMaxDuration(String type, Continuation<? super Long> completion) {
    final String _sql = "SELECT MAX(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Returns one PracticeLog per distinct dayGroup of the given type, with the groups sorted by
   * createdDate ascending. An empty list is returned when nothing matches.
   */
  @Override
  public Object getLogsByType(String type, Continuation<? super List<PracticeLog>> completion) {
    // With SELECT * and GROUP BY, SQLite picks the column values of one row from each group.
    // Example: three logs on one day and two on another give two results. Rows whose dayGroup is
    // NULL form a single group.
    final String _sql = "SELECT * FROM PracticeLogs WHERE type=? GROUP BY dayGroup ORDER BY createdDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PracticeLog>>() {
      @Override
      public List<PracticeLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is absent from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfBreathTech = CursorUtil.getColumnIndexOrThrow(_cursor, "breathTech");
          final int _cursorIndexOfDayGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "dayGroup");
          // getCount only presizes the list; the loop below decides the actual contents.
          final List<PracticeLog> _result = new ArrayList<PracticeLog>(_cursor.getCount());
          // A new cursor starts before the first row, so the first moveToNext lands on row one.
          // The loop ends after the last row.
          while (_cursor.moveToNext()) {
            final PracticeLog _item;
            // Numeric columns are read without a null check. Only the four string columns go
            // through isNull.
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpBreathTech;
            if (_cursor.isNull(_cursorIndexOfBreathTech)) {
              _tmpBreathTech = null;
            } else {
              _tmpBreathTech = _cursor.getString(_cursorIndexOfBreathTech);
            }
            final String _tmpDayGroup;
            if (_cursor.isNull(_cursorIndexOfDayGroup)) {
              _tmpDayGroup = null;
            } else {
              _tmpDayGroup = _cursor.getString(_cursorIndexOfDayGroup);
            }
            // Arguments follow the same column order used by the insert: id, createdDate, type,
            // duration, startTime, endTime, comment, breathTech, dayGroup.
            _item = new PracticeLog(_tmpId,_tmpCreatedDate,_tmpType,_tmpDuration,_tmpStartTime,_tmpEndTime,_tmpComment,_tmpBreathTech,_tmpDayGroup);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Returns every log of one type within one dayGroup, newest createdDate first, with no grouping.
   * An empty list is returned when nothing matches.
   */
  @Override
  public Object getLogsByDateAndType(String type, String dayGroup,
      Continuation<? super List<PracticeLog>> completion) {
    final String _sql = "SELECT * FROM PracticeLogs WHERE type=? AND dayGroup=? ORDER BY createdDate DESC";
    // Two placeholders, so the pooled statement is acquired for two arguments. They are bound in
    // order: type first, then dayGroup.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL. In SQL, type = NULL is never true, so a null type or
    // dayGroup yields an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (dayGroup == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayGroup);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PracticeLog>>() {
      @Override
      public List<PracticeLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfBreathTech = CursorUtil.getColumnIndexOrThrow(_cursor, "breathTech");
          final int _cursorIndexOfDayGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "dayGroup");
          // Each row maps to PracticeLog exactly as in getLogsByType.
          final List<PracticeLog> _result = new ArrayList<PracticeLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PracticeLog _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpBreathTech;
            if (_cursor.isNull(_cursorIndexOfBreathTech)) {
              _tmpBreathTech = null;
            } else {
              _tmpBreathTech = _cursor.getString(_cursorIndexOfBreathTech);
            }
            final String _tmpDayGroup;
            if (_cursor.isNull(_cursorIndexOfDayGroup)) {
              _tmpDayGroup = null;
            } else {
              _tmpDayGroup = _cursor.getString(_cursorIndexOfDayGroup);
            }
            _item = new PracticeLog(_tmpId,_tmpCreatedDate,_tmpType,_tmpDuration,_tmpStartTime,_tmpEndTime,_tmpComment,_tmpBreathTech,_tmpDayGroup);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }

  /**
   * Runs the same SQL and row mapping as getLogsByType. It returns one log per dayGroup, oldest
   * first.
   */
  @Override
  public Object getLogsByTypeGrouped(final String type, Continuation<? super List<PracticeLog>> completion) {
    final String _sql = "SELECT * FROM PracticeLogs WHERE type=? GROUP BY dayGroup ORDER BY createdDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PracticeLog>>() {
      @Override
      public List<PracticeLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfBreathTech = CursorUtil.getColumnIndexOrThrow(_cursor, "breathTech");
          final int _cursorIndexOfDayGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "dayGroup");
          final List<PracticeLog> _result = new ArrayList<PracticeLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PracticeLog _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final String _tmpBreathTech;
            if (_cursor.isNull(_cursorIndexOfBreathTech)) {
              _tmpBreathTech = null;
            } else {
              _tmpBreathTech = _cursor.getString(_cursorIndexOfBreathTech);
            }
            final String _tmpDayGroup;
            if (_cursor.isNull(_cursorIndexOfDayGroup)) {
              _tmpDayGroup = null;
            } else {
              _tmpDayGroup = _cursor.getString(_cursorIndexOfDayGroup);
            }
            _item = new PracticeLog(_tmpId,_tmpCreatedDate,_tmpType,_tmpDuration,_tmpStartTime,_tmpEndTime,_tmpComment,_tmpBreathTech,_tmpDayGroup);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, completion);
  }
}
