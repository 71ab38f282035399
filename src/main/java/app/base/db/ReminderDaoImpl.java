package app.base.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.zalrenor.app.data.models.Reminder;

import r.p.w0.a;
import r.u.o;
import r.u.v0;
import r.w.f;
import r.w.i;
import r.w.j;
import r.w.n;
import r.w.p;

import u.l;
import u.n.d_2;

import v.a.m0;

/**
 * Maps Reminder objects to the `Reminders` table. Every statement and reader here uses the same
 * fifteen columns in the same order. The binding indexes, the cursor reads and the Reminder
 * constructor call all depend on that order, so a column change has to be made in all of them
 * together.
 */
public final class ReminderDaoImpl implements ReminderDao {
  public final n __db;

  public final i<Reminder> __deletionAdapterOfReminder;

  public final j<Reminder> __insertionAdapterOfReminder;

  public final i<Reminder> __updateAdapterOfReminder;

  public ReminderDaoImpl(final n __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new j<Reminder>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) writes an id of 0 as NULL instead of 0. OR REPLACE means a row that clashes
        // on a key or unique column is deleted, and this one is written in its place instead of
        // the insert failing.
        return "INSERT OR REPLACE INTO `Reminders` (`id`,`createdDate`,`type`,`hour`,`minute`,`remindBefore`,`message`,`mon`,`tue`,`wed`,`thu`,`fri`,`sat`,`sun`,`isActive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final r.y.a.f stmt, final Reminder value) {
        // Index n binds the n-th `?` in the SQL above, so index 1 is the id inside nullif.
        stmt.H(1, value.getId());
        stmt.H(2, value.getCreatedDate());
        // type and message are the only nullable text columns. A null value goes through its own
        // call instead of k, and the readers turn SQL NULL back into null.
        if (value.getType() == null) {
          stmt.r(3);
        } else {
          stmt.k(3, value.getType());
        }
        stmt.H(4, value.getHour());
        stmt.H(5, value.getMinute());
        stmt.H(6, value.getRemindBefore());
        if (value.getMessage() == null) {
          stmt.r(7);
        } else {
          stmt.k(7, value.getMessage());
        }
        // Each boolean is stored as 1 or 0. The readers treat any non-zero value as true.
        final int _tmp;
        _tmp = value.getMon() ? 1 : 0;
        stmt.H(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getTue() ? 1 : 0;
        stmt.H(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getWed() ? 1 : 0;
        stmt.H(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getThu() ? 1 : 0;
        stmt.H(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getFri() ? 1 : 0;
        stmt.H(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getSat() ? 1 : 0;
        stmt.H(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getSun() ? 1 : 0;
        stmt.H(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isActive() ? 1 : 0;
        stmt.H(15, _tmp_7);
      }
    };
    this.__deletionAdapterOfReminder = new i<Reminder>(__db) {
      @Override
      public String c() {
        // Only the id is bound, so the other fields of the passed reminder play no part. An id
        // with no matching row deletes nothing.
        return "DELETE FROM `Reminders` WHERE `id` = ?";
      }

      @Override
      public void e(final r.y.a.f stmt, final Reminder value) {
        stmt.H(1, value.getId());
      }
    };
    this.__updateAdapterOfReminder = new i<Reminder>(__db) {
      @Override
      public String c() {
        // OR ABORT makes a constraint failure undo this statement and report the error. A reminder
        // whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `Reminders` SET `id` = ?,`createdDate` = ?,`type` = ?,`hour` = ?,`minute` = ?,`remindBefore` = ?,`message` = ?,`mon` = ?,`tue` = ?,`wed` = ?,`thu` = ?,`fri` = ?,`sat` = ?,`sun` = ?,`isActive` = ? WHERE `id` = ?";
      }

      @Override
      public void e(final r.y.a.f stmt, final Reminder value) {
        stmt.H(1, value.getId());
        stmt.H(2, value.getCreatedDate());
        if (value.getType() == null) {
          stmt.r(3);
        } else {
          stmt.k(3, value.getType());
        }
        stmt.H(4, value.getHour());
        stmt.H(5, value.getMinute());
        stmt.H(6, value.getRemindBefore());
        if (value.getMessage() == null) {
          stmt.r(7);
        } else {
          stmt.k(7, value.getMessage());
        }
        final int _tmp;
        _tmp = value.getMon() ? 1 : 0;
        stmt.H(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getTue() ? 1 : 0;
        stmt.H(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getWed() ? 1 : 0;
        stmt.H(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getThu() ? 1 : 0;
        stmt.H(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getFri() ? 1 : 0;
        stmt.H(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getSat() ? 1 : 0;
        stmt.H(13, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getSun() ? 1 : 0;
        stmt.H(14, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isActive() ? 1 : 0;
        stmt.H(15, _tmp_7);
        // Index 16 is the id in the WHERE clause. SET writes the id from the same getter, so this
        // update never changes a row's id.
        stmt.H(16, value.getId());
      }
    };
  }

  @Override
  public Object delete(final Reminder reminder, final d_2<? super l> arg1) {
    return f.b(__db, true, new Callable<l>() {
      @Override
      public l call() throws Exception {
        // In each write, m runs only if the adapter call returns normally. i sits in finally and
        // runs either way.
        __db.a();
        __db.h();
        try {
          __deletionAdapterOfReminder.f(reminder);
          __db.m();
          return l.a;
        } finally {
          __db.i();
        }
      }
    }, arg1);
  }

  @Override
  public Object findById(final int id, final d_2<? super Reminder> arg1) {
    final p _statement = p.d("SELECT * FROM Reminders WHERE id=?", 1);
    int _argIndex = 1;
    _statement.H(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<Reminder>() {
      @Override
      public Reminder call() throws Exception {
        final Cursor _cursor = r.w.w.b.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a.j(_cursor, "id");
          final int _cursorIndexOfCreatedDate = a.j(_cursor, "createdDate");
          final int _cursorIndexOfType = a.j(_cursor, "type");
          final int _cursorIndexOfHour = a.j(_cursor, "hour");
          final int _cursorIndexOfMinute = a.j(_cursor, "minute");
          final int _cursorIndexOfRemindBefore = a.j(_cursor, "remindBefore");
          final int _cursorIndexOfMessage = a.j(_cursor, "message");
          final int _cursorIndexOfMon = a.j(_cursor, "mon");
          final int _cursorIndexOfTue = a.j(_cursor, "tue");
          final int _cursorIndexOfWed = a.j(_cursor, "wed");
          final int _cursorIndexOfThu = a.j(_cursor, "thu");
          final int _cursorIndexOfFri = a.j(_cursor, "fri");
          final int _cursorIndexOfSat = a.j(_cursor, "sat");
          final int _cursorIndexOfSun = a.j(_cursor, "sun");
          final int _cursorIndexOfIsActive = a.j(_cursor, "isActive");
          final Reminder _result;
          // Only the first row is read. When no row matches, null is returned instead of an
          // exception.
          if(_cursor.moveToFirst()) {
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
            _result = new Reminder(_tmpId,_tmpCreatedDate,_tmpType,_tmpHour,_tmpMinute,_tmpRemindBefore,_tmpMessage,_tmpMon,_tmpTue,_tmpWed,_tmpThu,_tmpFri,_tmpSat,_tmpSun,_tmpIsActive);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both calls sit in finally, so the cursor is closed even when reading a row throws.
          _cursor.close();
          _statement.l();
        }
      }
    }, arg1);
  }

  @Override
  public Object getAll(final d_2<? super List<Reminder>> arg0) {
    final p _statement = p.d("SELECT * FROM Reminders", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return f.a(__db, false, _cancellationSignal, new Callable<List<Reminder>>() {
      @Override
      public List<Reminder> call() throws Exception {
        final Cursor _cursor = r.w.w.b.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a.j(_cursor, "id");
          final int _cursorIndexOfCreatedDate = a.j(_cursor, "createdDate");
          final int _cursorIndexOfType = a.j(_cursor, "type");
          final int _cursorIndexOfHour = a.j(_cursor, "hour");
          final int _cursorIndexOfMinute = a.j(_cursor, "minute");
          final int _cursorIndexOfRemindBefore = a.j(_cursor, "remindBefore");
          final int _cursorIndexOfMessage = a.j(_cursor, "message");
          final int _cursorIndexOfMon = a.j(_cursor, "mon");
          final int _cursorIndexOfTue = a.j(_cursor, "tue");
          final int _cursorIndexOfWed = a.j(_cursor, "wed");
          final int _cursorIndexOfThu = a.j(_cursor, "thu");
          final int _cursorIndexOfFri = a.j(_cursor, "fri");
          final int _cursorIndexOfSat = a.j(_cursor, "sat");
          final int _cursorIndexOfSun = a.j(_cursor, "sun");
          final int _cursorIndexOfIsActive = a.j(_cursor, "isActive");
          // The list is presized to the row count. An empty table gives an empty list, never null.
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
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
          _statement.l();
        }
      }
    }, arg0);
  }

  @Override
  public Object insert(final Reminder reminder, final d_2<? super Long> arg1) {
    return f.b(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.a();
        __db.h();
        try {
          final Long _result = __insertionAdapterOfReminder.g(reminder);
          __db.m();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, arg1);
  }

  @Override
  public v0<Integer, Reminder> pagingByType(final String type) {
    // Rows with the same hour come back in no set order, because minute is not part of the sort.
    final String _sql = "SELECT * FROM Reminders WHERE type =? ORDER BY hour DESC";
    final p _statement = p.d(_sql, 1);
    int _argIndex = 1;
    // In SQL, = never matches NULL, so reminders whose type is null can never be returned by this
    // query, whichever branch binds the argument.
    if (type == null) {
      _statement.r(_argIndex);
    } else {
      _statement.k(_argIndex, type);
    }
    final r.u.g.b<Integer, Reminder> _dataSourceFactory = new r.u.g.b<Integer, Reminder>() {
      @Override
      public r.u.g<Integer, Reminder> a() {
        // Each call to a() builds a new data source over the same bound statement.
        return new ReminderDataSource(this, __db, _statement, false, false, "Reminders");
      }
    };
    return new o<>(m0.b_3, _dataSourceFactory.a());
  }

  @Override
  public Object update(final Reminder reminder, final d_2<? super l> arg1) {
    return f.b(__db, true, new Callable<l>() {
      @Override
      public l call() throws Exception {
        __db.a();
        __db.h();
        try {
          __updateAdapterOfReminder.f(reminder);
          __db.m();
          return l.a;
        } finally {
          __db.i();
        }
      }
    }, arg1);
  }
}
