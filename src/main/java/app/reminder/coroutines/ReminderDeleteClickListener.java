/*
 * Deletes a reminder when its view is clicked, by launching the delete coroutine in the adding
 * activity's view model scope.
 */
package app.reminder.coroutines;

import android.view.View;

import net.zalrenor.app.data.models.Reminder;
import net.zalrenor.app.features.reminder.DailyReminderAddingActivity;
import net.zalrenor.app.features.reminder.ReminderAddingViewModel;

public final class ReminderDeleteClickListener implements View.OnClickListener {
  public ReminderDeleteClickListener(DailyReminderAddingActivity activity, Reminder reminder) {
    this.activity = activity;
    this.reminder = reminder;
  }

  @Override
  public final void onClick(View it) {
    ReminderAddingViewModel viewModel = ((DailyReminderAddingActivity)this.activity).getViewModel();
    Reminder reminder = this.reminder;
    // The coroutine runs in viewModelScope, so it is cancelled if the view model is cleared. The
    // reminder deleted is the one captured at construction, not one reread from the view model.
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> ReminderDeleteCoroutineKt.ReminderDeleteCoroutine(viewModel, reminder, c));
  }

  public final DailyReminderAddingActivity activity;
  public final Reminder reminder;
}
