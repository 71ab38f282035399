package app.base.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.zalrenor.app.data.models.Reminder;

import r.p.w0.a;
import r.w.n;
import r.w.p;

/**
 * Turns the cursor for each page of the query built in ReminderDaoImpl.pagingByType into Reminder
 * objects. The column names and the constructor order must match those used in ReminderDaoImpl.
 */
public class ReminderDataSource extends r.w.v.a<Reminder> {
  public ReminderDataSource(final r.u.g.b<Integer, Reminder> reminderDataSourceFactory,
      n db, p query, boolean inTransaction,
      final boolean countQuery, String... tables) {
    super(db, query, inTransaction, countQuery,tables);
  }

  /**
   * Reads every row from the cursor's current position to the end. The cursor is left open, and
   * closing it is up to the caller.
   */
  @Override
  public List<Reminder> c(final Cursor _cursor) {
    // Each index is computed once from the column name and reused for every row.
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
    // The list is presized to the cursor's row count. An empty cursor gives an empty list, never
    // null.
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
      // Day flags and isActive are read as integers. Any non-zero value is true, which matches the
      // 1/0 the adapters write.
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
  }
}
