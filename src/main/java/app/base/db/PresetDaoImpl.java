package app.base.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import net.zalrenor.app.data.models.Preset;

import r.u.o;
import r.u.v0;
import r.w.i;
import r.w.j;
import r.w.n;
import r.w.p;

import u.l;
import u.n.d_2;

import v.a.m0;

/**
 * Reads and writes Presets rows. The twenty columns appear in the same order in the insert and
 * update SQL, the bind positions and the Preset constructor calls. Changing one list without the
 * others shifts values into the wrong columns.
 */
public final class PresetDaoImpl implements PresetDao {
    public final n __db;

    public final j<Preset> __insertionAdapterOfPreset;

    public final i<Preset> __deletionAdapterOfPreset;

    public final i<Preset> __updateAdapterOfPreset;

    public PresetDaoImpl(final n __db) {
        this.__db = __db;
        this.__insertionAdapterOfPreset = new j<Preset>(__db) {
            @Override
            public String c() {
                // nullif turns an id of 0 into NULL, so a new preset can be passed with id 0. Any
                // other id is kept, and under OR REPLACE it overwrites the existing row with that
                // id instead of failing.
                return "INSERT OR REPLACE INTO `Presets` (`id`,`createdDate`,`type`,`name`,`startSound`,`startSoundName`,`middleSound`,`middleSoundName`,`endSound`,`endSoundName`,`backgroundSound`,`backgroundSoundName`,`prepareDuration`,`duration`,`otherSounds`,`otherSoundsName`,`inhale`,`hold1`,`exhale`,`hold2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final r.y.a.f stmt, final Preset value) {
                // Position numbers follow the column list above: 1 is id, 2 is createdDate, and so
                // on through 20 for hold2.
                stmt.H(1, value.getId());
                stmt.H(2, value.getCreatedDate());
                // Each text column has its own branch for a null value, so a null getter result
                // never reaches the k call.
                if (value.getType() == null) {
                    stmt.r(3);
                } else {
                    stmt.k(3, value.getType());
                }
                if (value.getName() == null) {
                    stmt.r(4);
                } else {
                    stmt.k(4, value.getName());
                }
                if (value.getStartSound() == null) {
                    stmt.r(5);
                } else {
                    stmt.k(5, value.getStartSound());
                }
                if (value.getStartSoundName() == null) {
                    stmt.r(6);
                } else {
                    stmt.k(6, value.getStartSoundName());
                }
                if (value.getMiddleSound() == null) {
                    stmt.r(7);
                } else {
                    stmt.k(7, value.getMiddleSound());
                }
                if (value.getMiddleSoundName() == null) {
                    stmt.r(8);
                } else {
                    stmt.k(8, value.getMiddleSoundName());
                }
                if (value.getEndSound() == null) {
                    stmt.r(9);
                } else {
                    stmt.k(9, value.getEndSound());
                }
                if (value.getEndSoundName() == null) {
                    stmt.r(10);
                } else {
                    stmt.k(10, value.getEndSoundName());
                }
                if (value.getBackgroundSound() == null) {
                    stmt.r(11);
                } else {
                    stmt.k(11, value.getBackgroundSound());
                }
                if (value.getBackgroundSoundName() == null) {
                    stmt.r(12);
                } else {
                    stmt.k(12, value.getBackgroundSoundName());
                }
                // The two durations here and the four breath timings at positions 17 to 20 are
                // bound with no null branch.
                stmt.H(13, value.getPrepareDuration());
                stmt.H(14, value.getDuration());
                if (value.getOtherSounds() == null) {
                    stmt.r(15);
                } else {
                    stmt.k(15, value.getOtherSounds());
                }
                if (value.getOtherSoundsName() == null) {
                    stmt.r(16);
                } else {
                    stmt.k(16, value.getOtherSoundsName());
                }
                stmt.H(17, value.getInhale());
                stmt.H(18, value.getHold1());
                stmt.H(19, value.getExhale());
                stmt.H(20, value.getHold2());
            }
        };
        this.__deletionAdapterOfPreset = new i<Preset>(__db) {
            @Override
            public String c() {
                // Only the id is bound, so a preset whose other fields are stale still deletes the
                // stored row.
                return "DELETE FROM `Presets` WHERE `id` = ?";
            }

            @Override
            public void e(final r.y.a.f stmt, final Preset value) {
                stmt.H(1, value.getId());
            }
        };
        this.__updateAdapterOfPreset = new i<Preset>(__db) {
            @Override
            public String c() {
                // OR ABORT makes a constraint failure end this statement with an error rather than
                // replace rows. Matching is by id alone, and if no row has that id nothing
                // changes. There are 21 placeholders: the 20 SET values, then the WHERE id.
                return "UPDATE OR ABORT `Presets` SET `id` = ?,`createdDate` = ?,`type` = ?,`name` = ?,`startSound` = ?,`startSoundName` = ?,`middleSound` = ?,`middleSoundName` = ?,`endSound` = ?,`endSoundName` = ?,`backgroundSound` = ?,`backgroundSoundName` = ?,`prepareDuration` = ?,`duration` = ?,`otherSounds` = ?,`otherSoundsName` = ?,`inhale` = ?,`hold1` = ?,`exhale` = ?,`hold2` = ? WHERE `id` = ?";
            }

            @Override
            public void e(final r.y.a.f stmt, final Preset value) {
                // The id is written back to itself in the SET list, so an update never moves a row
                // to another id.
                stmt.H(1, value.getId());
                stmt.H(2, value.getCreatedDate());
                if (value.getType() == null) {
                    stmt.r(3);
                } else {
                    stmt.k(3, value.getType());
                }
                if (value.getName() == null) {
                    stmt.r(4);
                } else {
                    stmt.k(4, value.getName());
                }
                if (value.getStartSound() == null) {
                    stmt.r(5);
                } else {
                    stmt.k(5, value.getStartSound());
                }
                if (value.getStartSoundName() == null) {
                    stmt.r(6);
                } else {
                    stmt.k(6, value.getStartSoundName());
                }
                if (value.getMiddleSound() == null) {
                    stmt.r(7);
                } else {
                    stmt.k(7, value.getMiddleSound());
                }
                if (value.getMiddleSoundName() == null) {
                    stmt.r(8);
                } else {
                    stmt.k(8, value.getMiddleSoundName());
                }
                if (value.getEndSound() == null) {
                    stmt.r(9);
                } else {
                    stmt.k(9, value.getEndSound());
                }
                if (value.getEndSoundName() == null) {
                    stmt.r(10);
                } else {
                    stmt.k(10, value.getEndSoundName());
                }
                if (value.getBackgroundSound() == null) {
                    stmt.r(11);
                } else {
                    stmt.k(11, value.getBackgroundSound());
                }
                if (value.getBackgroundSoundName() == null) {
                    stmt.r(12);
                } else {
                    stmt.k(12, value.getBackgroundSoundName());
                }
                stmt.H(13, value.getPrepareDuration());
                stmt.H(14, value.getDuration());
                if (value.getOtherSounds() == null) {
                    stmt.r(15);
                } else {
                    stmt.k(15, value.getOtherSounds());
                }
                if (value.getOtherSoundsName() == null) {
                    stmt.r(16);
                } else {
                    stmt.k(16, value.getOtherSoundsName());
                }
                stmt.H(17, value.getInhale());
                stmt.H(18, value.getHold1());
                stmt.H(19, value.getExhale());
                stmt.H(20, value.getHold2());
                // id bound again for the WHERE clause
                stmt.H(21, value.getId());
            }
        };
    }

    @Override
    public Object insertPreset(final Preset preset, final d_2<? super Long> continuation) {
        // The continuation receives the Long that the insertion adapter's g call yields for this
        // preset.
        return r.w.f.b(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                long _result;
                __db.a();
                __db.h();
                try {
                    // __db.m() is reached only when the write returns normally, while __db.i() in
                    // the finally block runs on both paths, including when the write throws. Keep
                    // m after the write and before the return, and keep i in finally.
                    _result = __insertionAdapterOfPreset.g(preset);
                    __db.m();
                    return _result;
                } finally {
                    __db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object deletePreset(final Preset preset, final d_2<? super l> continuation) {
        return r.w.f.b(__db, true, new Callable<l>() {
            @Override
            public l call() throws Exception {
                __db.a();
                __db.h();
                try {
                    // Same order as insertPreset: m only after a normal return, i always.
                    __deletionAdapterOfPreset.f(preset);
                    __db.m();
                    return l.a;
                } finally {
                    __db.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object updatePreset(final Preset preset, final d_2<? super l> continuation) {
        return r.w.f.b(__db, true, new Callable<l>() {
            @Override
            public l call() throws Exception {
                __db.a();
                __db.h();
                try {
                    // Same order as insertPreset: m only after a normal return, i always.
                    __updateAdapterOfPreset.f(preset);
                    __db.m();
                    return l.a;
                } finally {
                    __db.i();
                }
            }
        }, continuation);
    }

    @Override
    public v0<Integer, Preset> getPresetsPagingSource(final String type) {
        // Newest first by createdDate, and only rows whose type equals the argument are kept.
        final String _sql = "SELECT * FROM Presets WHERE type =? ORDER BY createdDate DESC";
        final p _statement = p.d(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.r(_argIndex);
        } else {
            _statement.k(_argIndex, type);
        }
        // The statement is bound once above and captured here, so every source this factory
        // creates runs that same bound query.
        final r.u.g.b<Integer, Preset> _dataSourceFactory = new r.u.g.b<Integer, Preset>() {
            @Override
            public r.u.g a() {
                return new PresetPagingSource(__db, _statement, false, false, "Presets");
            }
        };
        // The factory's a() is called once, so the returned object wraps a single
        // PresetPagingSource over the statement bound above.
        return new o<>(m0.b_3, _dataSourceFactory.a());
    }

    @Override
    public Object getPresetById(final int id, final d_2<? super Preset> continuation) {
        final String _sql = "SELECT * FROM Presets WHERE id=?";
        final p _statement = p.d(_sql, 1);
        int _argIndex = 1;
        // The id is the only argument, at position 1.
        _statement.H(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return r.w.f.a(__db, false, _cancellationSignal, new Callable<Preset>() {
            @Override
            public Preset call() throws Exception {
                final Cursor _cursor = r.w.w.b.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = r.p.w0.a.j(_cursor, "id");
                    final int _cursorIndexOfCreatedDate = r.p.w0.a.j(_cursor, "createdDate");
                    final int _cursorIndexOfType = r.p.w0.a.j(_cursor, "type");
                    final int _cursorIndexOfName = r.p.w0.a.j(_cursor, "name");
                    final int _cursorIndexOfStartSound = r.p.w0.a.j(_cursor, "startSound");
                    final int _cursorIndexOfStartSoundName = r.p.w0.a.j(_cursor, "startSoundName");
                    final int _cursorIndexOfMiddleSound = r.p.w0.a.j(_cursor, "middleSound");
                    final int _cursorIndexOfMiddleSoundName = r.p.w0.a.j(_cursor, "middleSoundName");
                    final int _cursorIndexOfEndSound = r.p.w0.a.j(_cursor, "endSound");
                    final int _cursorIndexOfEndSoundName = r.p.w0.a.j(_cursor, "endSoundName");
                    final int _cursorIndexOfBackgroundSound = r.p.w0.a.j(_cursor, "backgroundSound");
                    final int _cursorIndexOfBackgroundSoundName = r.p.w0.a.j(_cursor, "backgroundSoundName");
                    final int _cursorIndexOfPrepareDuration = r.p.w0.a.j(_cursor, "prepareDuration");
                    final int _cursorIndexOfDuration = r.p.w0.a.j(_cursor, "duration");
                    final int _cursorIndexOfOtherSounds = r.p.w0.a.j(_cursor, "otherSounds");
                    final int _cursorIndexOfOtherSoundsName = r.p.w0.a.j(_cursor, "otherSoundsName");
                    final int _cursorIndexOfInhale = r.p.w0.a.j(_cursor, "inhale");
                    final int _cursorIndexOfHold1 = r.p.w0.a.j(_cursor, "hold1");
                    final int _cursorIndexOfExhale = r.p.w0.a.j(_cursor, "exhale");
                    final int _cursorIndexOfHold2 = r.p.w0.a.j(_cursor, "hold2");
                    final Preset _result;
                    // Only the first row is read. When the query finds nothing, the continuation
                    // gets null, so callers must handle a missing preset.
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
                        // Argument order must match the Preset constructor: id, createdDate, type,
                        // name, then each sound with its name, prepareDuration, duration,
                        // otherSounds and its name, and finally inhale, hold1, exhale and hold2.
                        _result = new Preset(_tmpId,_tmpCreatedDate,_tmpType,_tmpName,_tmpStartSound,_tmpStartSoundName,_tmpMiddleSound,_tmpMiddleSoundName,_tmpEndSound,_tmpEndSoundName,_tmpBackgroundSound,_tmpBackgroundSoundName,_tmpPrepareDuration,_tmpDuration,_tmpOtherSounds,_tmpOtherSoundsName,_tmpInhale,_tmpHold1,_tmpExhale,_tmpHold2);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on success, on a missing row and on an exception alike, so after every
                    // lookup the cursor is closed and l is called on the statement.
                    _cursor.close();
                    _statement.l();
                }
            }
        }, continuation);
    }
}
