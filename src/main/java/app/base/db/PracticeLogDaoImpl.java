package app.base.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import net.zalrenor.app.data.models.PracticeLog;

import r.p.w0.a;
import r.w.f;
import r.w.j;
import r.w.n;
import r.w.p;
import r.w.w.b;

import u.l;
import u.n.d_2;

@SuppressWarnings("unchecked")
public final class PracticeLogDaoImpl implements PracticeLogDao {
  public final n __db;

  public final j<PracticeLog> __insertionAdapterOfPracticeLog;

  public PracticeLogDaoImpl(n __db) {
    this.__db = __db;
    this.__insertionAdapterOfPracticeLog = new j<PracticeLog>(__db) {
      @Override
      public String c() {
        // An id of 0 is bound as NULL rather than stored as 0. Under OR REPLACE, an existing row
        // with the same key is replaced instead of failing.
        return "INSERT OR REPLACE INTO `PracticeLogs` (`id`,`createdDate`,`type`,`duration`,`startTime`,`endTime`,`comment`,`breathTech`,`dayGroup`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(r.y.a.f statement,
          PracticeLog value) {
        // Indices 1 to 9 follow the column order of the INSERT above; moving a column means
        // renumbering every bind after it.
        statement.H(1, value.getId());
        statement.H(2, value.getCreatedDate());
        // Nullable string fields are bound as SQL NULL; the long fields are always bound as
        // numbers.
        if (value.getType() == null) {
          statement.r(3);
        } else {
          statement.k(3, value.getType());
        }
        statement.H(4, value.getDuration());
        statement.H(5, value.getStartTime());
        statement.H(6, value.getEndTime());
        if (value.getComment() == null) {
          statement.r(7);
        } else {
          statement.k(7, value.getComment());
        }
        if (value.getBreathTech() == null) {
          statement.r(8);
        } else {
          statement.k(8, value.getBreathTech());
        }
        if (value.getDayGroup() == null) {
          statement.r(9);
        } else {
          statement.k(9, value.getDayGroup());
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public Object insert(final PracticeLog log, d_2<? super l> completion) {
    return f.b(__db, true, new Callable<l>() {
      @Override
      public l call() throws Exception {
        // Order matters: m() is reached only when f(log) returns without throwing, while i() in
        // finally runs on every path.
        __db.a();
        __db.h();
        try {
          __insertionAdapterOfPracticeLog.f(log);
          __db.m();
          return l.a;
        } finally {
          __db.i();
        }
      }
    }, completion);
  }

  @Override
  public Object getDurationSum(String type, d_2<? super Long> completion) {
    // Duration is derived per row from endTime - startTime, not read from the duration column. For
    // example, rows 1000 to 4000 and 5000 to 6000 sum to 4000.
    final String _sql = "SELECT SUM(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    // Each call gets its own signal, so one query can be cancelled without touching another.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
        try {
          final Long _result;
          // SUM over no matching rows yields one row holding NULL, so an unknown type returns null
          // rather than 0.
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
          // Runs on every path; the statement's l() follows only after the cursor is closed.
          _cursor.close();
          _statement.l();
        }
      }
    }, completion);
  }

  @Override
  public Object getSessionCount(String type, d_2<? super Integer> completion) {
    // COUNT(*) always yields one non-NULL row, so an unknown type returns 0, not null.
    final String _sql = "SELECT COUNT(*) FROM PracticeLogs WHERE type=? ORDER BY createdDate DESC";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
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
          _statement.l();
        }
      }
    }, completion);
  }

  @Override
  public Object getSessionCountByDate(String type, d_2<? super Integer> completion) {
    final String _sql = "SELECT COUNT(*) FROM PracticeLogs WHERE type=? ORDER BY createdDate DESC";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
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
          _statement.l();
        }
      }
    }, completion);
  }

  @Override
  public Object getMeanDuration(String type, d_2<? super Long> completion) {
    // AVG yields a real number, and getLong drops the fraction. For example, durations 1000 and
    // 2001 average 1500.5 and come back as 1500.
    final String _sql = "SELECT AVG(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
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
          _statement.l();
        }
      }
    }, completion);
  }

  @Override
  public Object getTotalDuration(String type, d_2<? super Long> completion) {
    // Same SQL and null handling as getDurationSum.
    final String _sql = "SELECT SUM(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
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
          _statement.l();
        }
      }
    }, completion);
  }

  @Override
  public Object getLongestDuration(String type, d_2<? super Long> completion) {
    // MAX over no matching rows yields NULL, returned as null.
    final String _sql = "SELECT MAX(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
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
          _statement.l();
        }
      }
    }, completion);
  }

  @Override
  public Object getAverageDuration(String type, d_2<? super Long> completion) {
    // Same SQL as getMeanDuration, so the same fraction truncation applies.
    final String _sql = "SELECT AVG(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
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
          _statement.l();
        }
      }
    }, completion);
  }

  @Override
  public Object getMaxDuration(String type, d_2<? super Long> completion) {
    // Same SQL as getLongestDuration.
    final String _sql = "SELECT MAX(endTime - startTime) FROM PracticeLogs WHERE type=?";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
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
          _statement.l();
        }
      }
    }, completion);
  }

  @Override
  public Object getLogsByType(String type, d_2<? super List<PracticeLog>> completion) {
    // GROUP BY dayGroup returns one row per distinct dayGroup, with all NULL dayGroups forming one
    // group. The query does not fix which row of a group supplies the other columns.
    final String _sql = "SELECT * FROM PracticeLogs WHERE type=? GROUP BY dayGroup ORDER BY createdDate ASC";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<List<PracticeLog>>() {
      @Override
      public List<PracticeLog> call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter.
          final int _cursorIndexOfId = a.j(_cursor, "id");
          final int _cursorIndexOfCreatedDate = a.j(_cursor, "createdDate");
          final int _cursorIndexOfType = a.j(_cursor, "type");
          final int _cursorIndexOfDuration = a.j(_cursor, "duration");
          final int _cursorIndexOfStartTime = a.j(_cursor, "startTime");
          final int _cursorIndexOfEndTime = a.j(_cursor, "endTime");
          final int _cursorIndexOfComment = a.j(_cursor, "comment");
          final int _cursorIndexOfBreathTech = a.j(_cursor, "breathTech");
          final int _cursorIndexOfDayGroup = a.j(_cursor, "dayGroup");
          // An empty cursor gives an empty list, never null.
          final List<PracticeLog> _result = new ArrayList<PracticeLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PracticeLog _item;
            // Only the string columns are checked with isNull; the numeric columns are read
            // directly.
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
            // Argument order must match the PracticeLog constructor: id, createdDate, type,
            // duration, startTime, endTime, comment, breathTech, dayGroup.
            _item = new PracticeLog(_tmpId,_tmpCreatedDate,_tmpType,_tmpDuration,_tmpStartTime,_tmpEndTime,_tmpComment,_tmpBreathTech,_tmpDayGroup);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.l();
        }
      }
    }, completion);
  }

  @Override
  public Object getLogsByTypeAndDayGroup(String type, String dayGroup,
      d_2<? super List<PracticeLog>> completion) {
    // A null argument binds SQL NULL, and "= NULL" matches no row, so a null type or dayGroup
    // yields an empty list.
    final String _sql = "SELECT * FROM PracticeLogs WHERE type=? AND dayGroup=? ORDER BY createdDate DESC";
    final p _statement = p.d(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.r(_argIndex);
    } else {
      _statement.k(_argIndex, type);
    }
    // The second placeholder binds dayGroup.
    _argIndex = 2;
    if (dayGroup == null) {
      _statement.r(_argIndex);
    } else {
      _statement.k(_argIndex, dayGroup);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<List<PracticeLog>>() {
      @Override
      public List<PracticeLog> call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a.j(_cursor, "id");
          final int _cursorIndexOfCreatedDate = a.j(_cursor, "createdDate");
          final int _cursorIndexOfType = a.j(_cursor, "type");
          final int _cursorIndexOfDuration = a.j(_cursor, "duration");
          final int _cursorIndexOfStartTime = a.j(_cursor, "startTime");
          final int _cursorIndexOfEndTime = a.j(_cursor, "endTime");
          final int _cursorIndexOfComment = a.j(_cursor, "comment");
          final int _cursorIndexOfBreathTech = a.j(_cursor, "breathTech");
          final int _cursorIndexOfDayGroup = a.j(_cursor, "dayGroup");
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
          _statement.l();
        }
      }
    }, completion);
  }

  @Override
  public Object getLogsByTypeGrouped(final String type, d_2<? super List<PracticeLog>> completion) {
    // Same SQL as getLogsByType, so the same one-row-per-dayGroup rule applies.
    final String _sql = "SELECT * FROM PracticeLogs WHERE type=? GROUP BY dayGroup ORDER BY createdDate ASC";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<List<PracticeLog>>() {
      @Override
      public List<PracticeLog> call() throws Exception {
        final Cursor _cursor = b.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a.j(_cursor, "id");
          final int _cursorIndexOfCreatedDate = a.j(_cursor, "createdDate");
          final int _cursorIndexOfType = a.j(_cursor, "type");
          final int _cursorIndexOfDuration = a.j(_cursor, "duration");
          final int _cursorIndexOfStartTime = a.j(_cursor, "startTime");
          final int _cursorIndexOfEndTime = a.j(_cursor, "endTime");
          final int _cursorIndexOfComment = a.j(_cursor, "comment");
          final int _cursorIndexOfBreathTech = a.j(_cursor, "breathTech");
          final int _cursorIndexOfDayGroup = a.j(_cursor, "dayGroup");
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
          _statement.l();
        }
      }
    }, completion);
  }
}
