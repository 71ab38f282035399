/*
 * Click listener that applies one fixed Reminder to a ReminderDao: id 0 deletes it and id 1
 * inserts it, while the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import app.reminder.coroutines.ReminderDao;
import net.zalrenor.app.data.models.Reminder;

public final class ReminderActionListener implements View.OnClickListener {
    // 0 deletes the reminder, 1 inserts it
    public final int id;
    public final Object target;
    public final Object item;

    public ReminderActionListener(int id, Object target, Object item) {
        this.id = id;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // An id outside 0 and 1 raises a NullPointerException through throw null, but only when
        // clicked.
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                ((ReminderDao) this.target).insert((Reminder) this.item);
            }
        } else {
            ((ReminderDao) this.target).delete((Reminder) this.item);
        }
    }
}
