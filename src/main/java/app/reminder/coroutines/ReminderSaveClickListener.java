/*
 * Checks the reminder text and saves the reminder when the save view is clicked. Blank input
 * returns focus to the field and shows a snackbar. Otherwise the trimmed text goes into the view
 * model's current reminder and a coroutine in the view model scope saves it.
 */
package app.reminder.coroutines;

import android.text.Editable;
import android.view.View;

import net.zalrenor.app.data.models.Reminder;
import net.zalrenor.app.features.reminder.DailyReminderAddingActivity;
import net.zalrenor.app.features.reminder.ReminderAddingViewModel;
import net.zalrenor.focus_alarm_timer_reminder.R;

public final class ReminderSaveClickListener implements View.OnClickListener {
  public ReminderSaveClickListener(DailyReminderAddingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    Editable input = ((DailyReminderAddingActivity)this.activity).views.edtRemindText.getText();
    String text = kotlin.text.StringsKt.trim(String.valueOf(input)).toString();
    // Trimming first means input of only spaces, such as "   ", counts as empty and is rejected.
    if (text.length() == 0) {
      ((DailyReminderAddingActivity)this.activity).views.edtRemindText.requestFocus();
      String message = ((DailyReminderAddingActivity)this.activity).getString(R.string.require_message);
      ((DailyReminderAddingActivity)this.activity).showSnackbar(message);
    } else {
      ReminderAddingViewModel viewModel = ((DailyReminderAddingActivity)this.activity).getViewModel();
      Reminder reminder = viewModel.reminder.getValue();
      // The reminder is changed in place without setting the LiveData, so observers are not
      // notified. With no current reminder the text is dropped, but the save still launches.
      if (reminder != null) {
        reminder.setMessage(text);
      }
      ReminderAddingViewModel saveViewModel = ((DailyReminderAddingActivity)this.activity).getViewModel();
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(saveViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> ReminderSaveCoroutineKt.ReminderSaveCoroutine(saveViewModel, c));
    }

  }

  public final DailyReminderAddingActivity activity;
}
