/*
 * Stores Preset rows in the Presets table of a Room database and reads them back, either one row
 * by id or page by page filtered by type. The constructor builds three statement adapters over the
 * shared database handle: insert-or-replace, delete by id and update by id, with the insert and
 * update binders writing the twenty Preset fields in the same column order. insert, delete and
 * update hand a Callable to CoroutinesRoom.execute, and that Callable opens and ends its own
 * transaction around the adapter call. getById runs a one-row query that can be cancelled, and
 * getPresetsPagingSource wraps a PresetPagingSource in a LegacyPagingSource that loads on the IO
 * dispatcher.
 */
package app.base.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import net.zalrenor.app.data.models.Preset;

import androidx.paging.LegacyPagingSource;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

/**
 * All adapters and queries in one instance share the single RoomDatabase passed to the
 * constructor, so they all see the same connection and transactions.
 */
public final class PresetDaoImpl implements PresetDao {
    /**
     * The handle used for main-thread checks, transactions and queries; each of the three adapters
     * below is also built over it.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused on every insert call; its SQL replaces any existing
     * row that has the same id.
     */
    public final EntityInsertionAdapter<Preset> __insertionAdapterOfPreset;

    /**
     * Used only by delete; it binds nothing but the id, so the other fields of the Preset passed
     * in play no part.
     */
    public final EntityDeletionOrUpdateAdapter<Preset> __deletionAdapterOfPreset;

    /**
     * Used only by update; its statement binds twenty-one parameters: twenty column values and the
     * id again for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<Preset> __updateAdapterOfPreset;

    /**
     * Only builds the adapters; no SQL runs here, so constructing the DAO does not touch the
     * database.
     */
    public PresetDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPreset = new EntityInsertionAdapter<Preset>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of 0 for the id, so a Preset built with id 0 is
                // not stored under the value 0. Any other id, for example 7, is passed through
                // unchanged, and OR REPLACE then overwrites an existing row 7 instead of failing
                // on the duplicate.
                return "INSERT OR REPLACE INTO `Presets` (`id`,`createdDate`,`type`,`name`,`startSound`,`startSoundName`,`middleSound`,`middleSoundName`,`endSound`,`endSoundName`,`backgroundSound`,`backgroundSoundName`,`prepareDuration`,`duration`,`otherSounds`,`otherSoundsName`,`inhale`,`hold1`,`exhale`,`hold2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Preset value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCreatedDate());
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getStartSound() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStartSound());
                }
                if (value.getStartSoundName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStartSoundName());
                }
                if (value.getMiddleSound() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMiddleSound());
                }
                if (value.getMiddleSoundName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMiddleSoundName());
                }
                if (value.getEndSound() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEndSound());
                }
                if (value.getEndSoundName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEndSoundName());
                }
                if (value.getBackgroundSound() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getBackgroundSound());
                }
                if (value.getBackgroundSoundName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getBackgroundSoundName());
                }
                // Two numeric columns sit between the string columns, so the index count carries
                // on from 12 to 13 and 14 rather than starting again.
                stmt.bindLong(13, value.getPrepareDuration());
                stmt.bindLong(14, value.getDuration());
                if (value.getOtherSounds() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getOtherSounds());
                }
                if (value.getOtherSoundsName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getOtherSoundsName());
                }
                // Indexes 17 to 20 close the list; the insert SQL has exactly twenty placeholders,
                // so no further bind follows.
                stmt.bindLong(17, value.getInhale());
                stmt.bindLong(18, value.getHold1());
                stmt.bindLong(19, value.getExhale());
                stmt.bindLong(20, value.getHold2());
            }
        };
        // A Preset only needs a correct id to be deleted, because no other field is bound.
        this.__deletionAdapterOfPreset = new EntityDeletionOrUpdateAdapter<Preset>(__db) {
            @Override
            public String createQuery() {
                // If no row has this id, the DELETE affects zero rows and raises no error.
                return "DELETE FROM `Presets` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Preset value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // The update adapter repeats the insert binding for the SET list and then adds the id once
        // more as the WHERE value.
        this.__updateAdapterOfPreset = new EntityDeletionOrUpdateAdapter<Preset>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT aborts the statement if a constraint fails, undoing that
                // statement's changes. The WHERE id is parameter 21, and since parameter 1 sets id
                // to the same value, the row keeps its id; a Preset whose id is in no row changes
                // nothing.
                return "UPDATE OR ABORT `Presets` SET `id` = ?,`createdDate` = ?,`type` = ?,`name` = ?,`startSound` = ?,`startSoundName` = ?,`middleSound` = ?,`middleSoundName` = ?,`endSound` = ?,`endSoundName` = ?,`backgroundSound` = ?,`backgroundSoundName` = ?,`prepareDuration` = ?,`duration` = ?,`otherSounds` = ?,`otherSoundsName` = ?,`inhale` = ?,`hold1` = ?,`exhale` = ?,`hold2` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Preset value) {
                // Indexes 1 to 20 match the SET list order and mirror the insert binder, so the
                // column list, this binder and the insert binder must change together.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCreatedDate());
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                if (value.getStartSound() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStartSound());
                }
                if (value.getStartSoundName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getStartSoundName());
                }
                if (value.getMiddleSound() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMiddleSound());
                }
                if (value.getMiddleSoundName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMiddleSoundName());
                }
                if (value.getEndSound() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEndSound());
                }
                if (value.getEndSoundName() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEndSoundName());
                }
                if (value.getBackgroundSound() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getBackgroundSound());
                }
                if (value.getBackgroundSoundName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getBackgroundSoundName());
                }
                stmt.bindLong(13, value.getPrepareDuration());
                stmt.bindLong(14, value.getDuration());
                if (value.getOtherSounds() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getOtherSounds());
                }
                if (value.getOtherSoundsName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getOtherSoundsName());
                }
                stmt.bindLong(17, value.getInhale());
                stmt.bindLong(18, value.getHold1());
                stmt.bindLong(19, value.getExhale());
                stmt.bindLong(20, value.getHold2());
                // id bound again for the WHERE clause
                stmt.bindLong(21, value.getId());
            }
        };
    }

    /**
     * Resumes the continuation with the row id that insertAndReturnId reports for the written row.
     * The true argument tells CoroutinesRoom that the Callable works inside a transaction.
     */
    @Override
    public Object insert(final Preset preset, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                long _result;
                // The check comes before beginTransaction, so a call made on the main thread fails
                // before any write starts.
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    // __db.setTransactionSuccessful() is reached only when the write returns normally,
                    // while __db.endTransaction() in the finally block runs on both paths, including
                    // when the write throws. Keep the first after the write and before the return, and
                    // keep the second in finally.
                    _result = __insertionAdapterOfPreset.insertAndReturnId(preset);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resumes with Unit. The row count from handle is discarded, so deleting a Preset whose id is
     * in no row still completes normally.
     */
    @Override
    public Object delete(final Preset preset, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // As in insert, the thread check comes before the transaction begins.
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    __deletionAdapterOfPreset.handle(preset);
                    // Reached only if handle returned without throwing, so a failed delete leaves
                    // the transaction unmarked and endTransaction rolls it back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Resumes with Unit and discards handle's row count, so updating a Preset whose id matches no
     * row completes without error.
     */
    @Override
    public Object update(final Preset preset, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotMainThread();
                __db.beginTransaction();
                try {
                    __updateAdapterOfPreset.handle(preset);
                    // Marking success here, after handle, means an UPDATE OR ABORT failure skips
                    // the mark and the finally block rolls the transaction back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Pages the presets of one type, newest createdDate first, through a limit/offset data source.
     */
    @Override
    public PagingSource<Integer, Preset> getPresetsPagingSource(final String type) {
        // type = ? never matches when the bound value is NULL, because an SQL comparison with NULL
        // is never true. Passing null therefore yields no rows, not the rows whose type is NULL.
        final String _sql = "SELECT * FROM Presets WHERE type =? ORDER BY createdDate DESC";
        // The argument count, 1 here, must equal the number of ? placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final DataSource.Factory<Integer, Preset> _dataSourceFactory = new DataSource.Factory<Integer, Preset>() {
            @Override
            public DataSource<Integer, Preset> create() {
                // inTransaction and showColumns are both false. The table name lets the data
                // source be invalidated when the Presets table changes.
                return new PresetPagingSource(__db, _statement, false, false, "Presets");
            }
        };
        // The factory's create() is called once, so the returned object wraps a single
        // PresetPagingSource over the statement bound above.
        return new LegacyPagingSource<>(Dispatchers.getIO(), _dataSourceFactory.create());
    }

    /**
     * Resumes the continuation with the matching Preset, or with null when no row has this id. The
     * false argument runs the query outside a transaction, and the CancellationSignal lets
     * cancelling the coroutine reach the running query.
     */
    @Override
    public Object getById(final int id, final Continuation<? super Preset> continuation) {
        final String _sql = "SELECT * FROM Presets WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Preset>() {
            @Override
            public Preset call() throws Exception {
                // The cursor is read and closed within this Callable, so it never leaves the
                // worker thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // order of SELECT * columns does not matter. getColumnIndexOrThrow throws if
                    // one of the twenty names is missing, so a schema change fails here rather
                    // than while reading values.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStartSound = CursorUtil.getColumnIndexOrThrow(_cursor, "startSound");
                    final int _cursorIndexOfStartSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "startSoundName");
                    final int _cursorIndexOfMiddleSound = CursorUtil.getColumnIndexOrThrow(_cursor, "middleSound");
                    final int _cursorIndexOfMiddleSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleSoundName");
                    final int _cursorIndexOfEndSound = CursorUtil.getColumnIndexOrThrow(_cursor, "endSound");
                    final int _cursorIndexOfEndSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "endSoundName");
                    final int _cursorIndexOfBackgroundSound = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundSound");
                    final int _cursorIndexOfBackgroundSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundSoundName");
                    final int _cursorIndexOfPrepareDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "prepareDuration");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfOtherSounds = CursorUtil.getColumnIndexOrThrow(_cursor, "otherSounds");
                    final int _cursorIndexOfOtherSoundsName = CursorUtil.getColumnIndexOrThrow(_cursor, "otherSoundsName");
                    final int _cursorIndexOfInhale = CursorUtil.getColumnIndexOrThrow(_cursor, "inhale");
                    final int _cursorIndexOfHold1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold1");
                    final int _cursorIndexOfExhale = CursorUtil.getColumnIndexOrThrow(_cursor, "exhale");
                    final int _cursorIndexOfHold2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold2");
                    final Preset _result;
                    // Only the first row is read and any further rows are ignored; an empty cursor
                    // gives null.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        // id is read with getInt and held as an int, while the other numeric
                        // columns are read as long.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final long _tmpCreatedDate;
                        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        final String _tmpType;
                        // Every string column is checked with isNull first, so SQL NULL becomes
                        // Java null rather than whatever getString would return.
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpStartSound;
                        if (_cursor.isNull(_cursorIndexOfStartSound)) {
                            _tmpStartSound = null;
                        } else {
                            _tmpStartSound = _cursor.getString(_cursorIndexOfStartSound);
                        }
                        final String _tmpStartSoundName;
                        if (_cursor.isNull(_cursorIndexOfStartSoundName)) {
                            _tmpStartSoundName = null;
                        } else {
                            _tmpStartSoundName = _cursor.getString(_cursorIndexOfStartSoundName);
                        }
                        final String _tmpMiddleSound;
                        if (_cursor.isNull(_cursorIndexOfMiddleSound)) {
                            _tmpMiddleSound = null;
                        } else {
                            _tmpMiddleSound = _cursor.getString(_cursorIndexOfMiddleSound);
                        }
                        final String _tmpMiddleSoundName;
                        if (_cursor.isNull(_cursorIndexOfMiddleSoundName)) {
                            _tmpMiddleSoundName = null;
                        } else {
                            _tmpMiddleSoundName = _cursor.getString(_cursorIndexOfMiddleSoundName);
                        }
                        final String _tmpEndSound;
                        if (_cursor.isNull(_cursorIndexOfEndSound)) {
                            _tmpEndSound = null;
                        } else {
                            _tmpEndSound = _cursor.getString(_cursorIndexOfEndSound);
                        }
                        final String _tmpEndSoundName;
                        if (_cursor.isNull(_cursorIndexOfEndSoundName)) {
                            _tmpEndSoundName = null;
                        } else {
                            _tmpEndSoundName = _cursor.getString(_cursorIndexOfEndSoundName);
                        }
                        final String _tmpBackgroundSound;
                        if (_cursor.isNull(_cursorIndexOfBackgroundSound)) {
                            _tmpBackgroundSound = null;
                        } else {
                            _tmpBackgroundSound = _cursor.getString(_cursorIndexOfBackgroundSound);
                        }
                        final String _tmpBackgroundSoundName;
                        if (_cursor.isNull(_cursorIndexOfBackgroundSoundName)) {
                            _tmpBackgroundSoundName = null;
                        } else {
                            _tmpBackgroundSoundName = _cursor.getString(_cursorIndexOfBackgroundSoundName);
                        }
                        final long _tmpPrepareDuration;
                        _tmpPrepareDuration = _cursor.getLong(_cursorIndexOfPrepareDuration);
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final String _tmpOtherSounds;
                        if (_cursor.isNull(_cursorIndexOfOtherSounds)) {
                            _tmpOtherSounds = null;
                        } else {
                            _tmpOtherSounds = _cursor.getString(_cursorIndexOfOtherSounds);
                        }
                        final String _tmpOtherSoundsName;
                        if (_cursor.isNull(_cursorIndexOfOtherSoundsName)) {
                            _tmpOtherSoundsName = null;
                        } else {
                            _tmpOtherSoundsName = _cursor.getString(_cursorIndexOfOtherSoundsName);
                        }
                        final long _tmpInhale;
                        _tmpInhale = _cursor.getLong(_cursorIndexOfInhale);
                        final long _tmpHold1;
                        _tmpHold1 = _cursor.getLong(_cursorIndexOfHold1);
                        final long _tmpExhale;
                        _tmpExhale = _cursor.getLong(_cursorIndexOfExhale);
                        final long _tmpHold2;
                        _tmpHold2 = _cursor.getLong(_cursorIndexOfHold2);
                        // The argument order is the column order of the insert statement; changing
                        // one without the other swaps values between fields.
                        _result = new Preset(_tmpId,_tmpCreatedDate,_tmpType,_tmpName,_tmpStartSound,_tmpStartSoundName,_tmpMiddleSound,_tmpMiddleSoundName,_tmpEndSound,_tmpEndSoundName,_tmpBackgroundSound,_tmpBackgroundSoundName,_tmpPrepareDuration,_tmpDuration,_tmpOtherSounds,_tmpOtherSoundsName,_tmpInhale,_tmpHold1,_tmpExhale,_tmpHold2);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both calls sit in finally, so they run even when a read throws. release
                    // hands the RoomSQLiteQuery back to Room's shared pool, so _statement must not
                    // be used after this point.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
