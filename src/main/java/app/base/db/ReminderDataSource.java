/*
 * Loads reminder pages for the paging library on top of Room's LimitOffsetDataSource. The base
 * class runs the bound query one page at a time and passes each page's cursor to convertRows,
 * which turns every row into a Reminder using the same column and boolean rules as the single
 * reads in ReminderDaoImpl.
 */
package app.base.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.zalrenor.app.data.models.Reminder;

import androidx.room.util.CursorUtil;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.RoomSQLiteQuery;

public class ReminderDataSource extends LimitOffsetDataSource<Reminder> {
  public ReminderDataSource(final DataSource.Factory<Integer, Reminder> reminderDataSourceFactory,
      RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction,
      final boolean countQuery, String... tables) {
    // The bound query, both flags and the table names go to the base class, which uses the table
    // names to learn when changes to those tables make this source invalid.
    super(db, query, inTransaction, countQuery,tables);
  }

  /**
   * Receives one page's cursor from the base class and returns that page's rows as Reminders in
   * cursor order.
   */
  @Override
  public List<Reminder> convertRows(final Cursor _cursor) {
    // Indexes are looked up by name once per page, so a cursor missing any of these columns throws
    // before any row is mapped.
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
    // The list is presized to this page's row count, so an empty page yields an empty list.
    final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Reminder _item;
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      final long _tmpCreatedDate;
      _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
      final String _tmpType;
      // A NULL type or message becomes null, and the other columns are read as numbers.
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
      // A stored 0 reads as false, and any other value reads as true.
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
      // The arguments must stay in the order of Reminder's constructor, matching the DAO's own
      // mapping.
      _item = new Reminder(_tmpId,_tmpCreatedDate,_tmpType,_tmpHour,_tmpMinute,_tmpRemindBefore,_tmpMessage,_tmpMon,_tmpTue,_tmpWed,_tmpThu,_tmpFri,_tmpSat,_tmpSun,_tmpIsActive);
      _result.add(_item);
    }
    // The cursor is left open here because closing it is left to the base class that supplied it.
    return _result;
  }
}
