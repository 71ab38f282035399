package app.base.db;

import java.util.List;

import net.zalrenor.app.data.models.Reminder;

import r.u.v0;

import u.l;
import u.n.d_2;

/**
 * Reminder queries. All methods except pagingByType deliver their result through the trailing
 * continuation.
 */
public interface ReminderDao {

    v0<Integer, Reminder> pagingByType(final String type);

    Object findById(int id, d_2<? super Reminder> continuation);

    Object getAll(d_2<? super List<Reminder>> continuation);

    Object insert(Reminder reminder, d_2<? super Long> continuation);

    Object update(Reminder reminder, d_2<? super l> continuation);

    Object delete(Reminder reminder, d_2<? super l> continuation);
}
