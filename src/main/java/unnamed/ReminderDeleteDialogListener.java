/*
 * Click listener for the daily reminder screen: id 0 opens a delete confirmation dialog from a
 * layout, and id 1 finishes the activity. The dialog's delete button gets a listener that receives
 * the activity and current reminder, and its cancel button gets one that receives the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import app.reminder.coroutines.DialogDismissClickListener;
import app.reminder.coroutines.ReminderDeleteClickListener;
import net.zalrenor.app.data.models.Reminder;
import net.zalrenor.app.features.reminder.DailyReminderAddingActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

public final class ReminderDeleteDialogListener implements View.OnClickListener {
    // 0 opens the delete confirmation, 1 closes the screen
    public final int id;
    public final Object target;

    public ReminderDeleteDialogListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                ((DailyReminderAddingActivity) target).finish();
            }
        } else {
            DailyReminderAddingActivity dailyReminderAddingActivity = (DailyReminderAddingActivity) target;
            // The reminder is fetched when the dialog opens, not when delete is pressed.
            final Reminder reminder = dailyReminderAddingActivity.getReminder();
            AlertDialog create = new AlertDialog.Builder(dailyReminderAddingActivity).setView((int) R.layout.dialog_delete).show();
            Window window = create.getWindow();
            if (window != null) {
                // Color 0 is transparent, so only the layout's own drawing shows, without the
                // default window background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // findViewById runs after show() since the dialog's content view is inflated when it
            // is shown.
            create.findViewById(R.id.btnDelete).setOnClickListener(new ReminderDeleteClickListener(dailyReminderAddingActivity, reminder));
            create.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissClickListener(create));
        }
    }
}
