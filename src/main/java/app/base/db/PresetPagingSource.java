/*
 * Turns each page of Preset rows from a limit/offset query into Preset objects. The
 * LimitOffsetDataSource superclass runs the query one page at a time and passes each page's cursor
 * to convertRows, which maps every row to a Preset by column name.
 * PresetDaoImpl.getPresetsPagingSource builds it over the type-filtered, createdDate-ordered
 * statement.
 */
package app.base.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.zalrenor.app.data.models.Preset;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

public class PresetPagingSource extends LimitOffsetDataSource<Preset> {
    /**
     * All arguments go straight to LimitOffsetDataSource; tableNames lists the tables whose
     * changes invalidate this source, and the DAO passes "Presets".
     */
    public PresetPagingSource(RoomDatabase db, RoomSQLiteQuery sqLiteQuery, boolean inTransaction, boolean showColumns, String... tableNames) {
        super(db, sqLiteQuery, inTransaction, showColumns, tableNames);
    }

    @Override
    public List<Preset> convertRows(Cursor cursor) {
        // Columns are found by name, not position, so the mapping works with SELECT * whatever
        // order the columns come in, and a missing column throws before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfStartSound = CursorUtil.getColumnIndexOrThrow(cursor, "startSound");
        final int _cursorIndexOfStartSoundName = CursorUtil.getColumnIndexOrThrow(cursor, "startSoundName");
        final int _cursorIndexOfMiddleSound = CursorUtil.getColumnIndexOrThrow(cursor, "middleSound");
        final int _cursorIndexOfMiddleSoundName = CursorUtil.getColumnIndexOrThrow(cursor, "middleSoundName");
        final int _cursorIndexOfEndSound = CursorUtil.getColumnIndexOrThrow(cursor, "endSound");
        final int _cursorIndexOfEndSoundName = CursorUtil.getColumnIndexOrThrow(cursor, "endSoundName");
        final int _cursorIndexOfBackgroundSound = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundSound");
        final int _cursorIndexOfBackgroundSoundName = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundSoundName");
        final int _cursorIndexOfPrepareDuration = CursorUtil.getColumnIndexOrThrow(cursor, "prepareDuration");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfOtherSounds = CursorUtil.getColumnIndexOrThrow(cursor, "otherSounds");
        final int _cursorIndexOfOtherSoundsName = CursorUtil.getColumnIndexOrThrow(cursor, "otherSoundsName");
        final int _cursorIndexOfInhale = CursorUtil.getColumnIndexOrThrow(cursor, "inhale");
        final int _cursorIndexOfHold1 = CursorUtil.getColumnIndexOrThrow(cursor, "hold1");
        final int _cursorIndexOfExhale = CursorUtil.getColumnIndexOrThrow(cursor, "exhale");
        final int _cursorIndexOfHold2 = CursorUtil.getColumnIndexOrThrow(cursor, "hold2");
        // The list is sized to the page's row count, for example 20 for a 20-row page, so it does
        // not need to grow while rows are added.
        final List<Preset> _result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            final Preset _item;
            final int _tmpId;
            // id is held as an int, while every other numeric column is read as long.
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = cursor.getLong(_cursorIndexOfCreatedDate);
            final String _tmpType;
            // Each nullable string column is checked with isNull before getString, so SQL NULL
            // becomes Java null.
            if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
            } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStartSound;
            if (cursor.isNull(_cursorIndexOfStartSound)) {
                _tmpStartSound = null;
            } else {
                _tmpStartSound = cursor.getString(_cursorIndexOfStartSound);
            }
            final String _tmpStartSoundName;
            if (cursor.isNull(_cursorIndexOfStartSoundName)) {
                _tmpStartSoundName = null;
            } else {
                _tmpStartSoundName = cursor.getString(_cursorIndexOfStartSoundName);
            }
            final String _tmpMiddleSound;
            if (cursor.isNull(_cursorIndexOfMiddleSound)) {
                _tmpMiddleSound = null;
            } else {
                _tmpMiddleSound = cursor.getString(_cursorIndexOfMiddleSound);
            }
            final String _tmpMiddleSoundName;
            if (cursor.isNull(_cursorIndexOfMiddleSoundName)) {
                _tmpMiddleSoundName = null;
            } else {
                _tmpMiddleSoundName = cursor.getString(_cursorIndexOfMiddleSoundName);
            }
            final String _tmpEndSound;
            if (cursor.isNull(_cursorIndexOfEndSound)) {
                _tmpEndSound = null;
            } else {
                _tmpEndSound = cursor.getString(_cursorIndexOfEndSound);
            }
            final String _tmpEndSoundName;
            if (cursor.isNull(_cursorIndexOfEndSoundName)) {
                _tmpEndSoundName = null;
            } else {
                _tmpEndSoundName = cursor.getString(_cursorIndexOfEndSoundName);
            }
            final String _tmpBackgroundSound;
            if (cursor.isNull(_cursorIndexOfBackgroundSound)) {
                _tmpBackgroundSound = null;
            } else {
                _tmpBackgroundSound = cursor.getString(_cursorIndexOfBackgroundSound);
            }
            final String _tmpBackgroundSoundName;
            if (cursor.isNull(_cursorIndexOfBackgroundSoundName)) {
                _tmpBackgroundSoundName = null;
            } else {
                _tmpBackgroundSoundName = cursor.getString(_cursorIndexOfBackgroundSoundName);
            }
            final long _tmpPrepareDuration;
            // The two numeric columns between the string columns are read directly, with no null
            // check.
            _tmpPrepareDuration = cursor.getLong(_cursorIndexOfPrepareDuration);
            final long _tmpDuration;
            _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
            final String _tmpOtherSounds;
            if (cursor.isNull(_cursorIndexOfOtherSounds)) {
                _tmpOtherSounds = null;
            } else {
                _tmpOtherSounds = cursor.getString(_cursorIndexOfOtherSounds);
            }
            final String _tmpOtherSoundsName;
            if (cursor.isNull(_cursorIndexOfOtherSoundsName)) {
                _tmpOtherSoundsName = null;
            } else {
                _tmpOtherSoundsName = cursor.getString(_cursorIndexOfOtherSoundsName);
            }
            final long _tmpInhale;
            // Numeric columns get no null check, so a NULL stored in one is read as whatever
            // getLong returns for NULL rather than as a missing value.
            _tmpInhale = cursor.getLong(_cursorIndexOfInhale);
            final long _tmpHold1;
            _tmpHold1 = cursor.getLong(_cursorIndexOfHold1);
            final long _tmpExhale;
            _tmpExhale = cursor.getLong(_cursorIndexOfExhale);
            final long _tmpHold2;
            _tmpHold2 = cursor.getLong(_cursorIndexOfHold2);
            // The argument order matches the constructor call in PresetDaoImpl.getById; the two
            // must stay in step with the Preset constructor.
            _item = new Preset(_tmpId,_tmpCreatedDate,_tmpType,_tmpName,_tmpStartSound,_tmpStartSoundName,_tmpMiddleSound,_tmpMiddleSoundName,_tmpEndSound,_tmpEndSoundName,_tmpBackgroundSound,_tmpBackgroundSoundName,_tmpPrepareDuration,_tmpDuration,_tmpOtherSounds,_tmpOtherSoundsName,_tmpInhale,_tmpHold1,_tmpExhale,_tmpHold2);
            _result.add(_item);
        }
        // Rows appear in the order the query returned them, so the ORDER BY in the DAO's SQL
        // decides the list order.
        return _result;
    }
}
