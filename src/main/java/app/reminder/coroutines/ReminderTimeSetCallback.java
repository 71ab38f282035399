/*
 * A Kotlin two-argument callback for a time picker dialog that stores the picked hour and minute
 * on the view model's current reminder. It first copies the trimmed message field into the
 * reminder so the typed text is kept. It then republishes the reminder through the mutable
 * LiveData and closes the dialog.
 */
package app.reminder.coroutines;

import android.text.Editable;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zalrenor.app.data.models.Reminder;
import net.zalrenor.app.features.reminder.DailyReminderAddingActivity;
import net.zalrenor.app.features.reminder.ReminderAddingViewModel;

public final class ReminderTimeSetCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {
  public ReminderTimeSetCallback(DailyReminderAddingActivity activity) {
    super(2);
    this.activity = activity;
  }

  @Override
  public Unit invoke(Object dialogArg, Object timeArg) {
    com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog)dialogArg;
    Calendar time = (Calendar)timeArg;
    Editable input = ((DailyReminderAddingActivity)this.activity).views.edtRemindText.getText();
    // Unlike the save click, this stores an empty trimmed message without complaint.
    String text = kotlin.text.StringsKt.trim(String.valueOf(input)).toString();
    ReminderAddingViewModel viewModel = ((DailyReminderAddingActivity)this.activity).getViewModel();
    Reminder reminder = viewModel.reminder.getValue();
    if (reminder != null) {
      reminder.setMessage(text);
    }
    ReminderAddingViewModel timeViewModel = ((DailyReminderAddingActivity)this.activity).getViewModel();
    int hour = time.get(11);
    int minute = time.get(12);
    Reminder hourReminder = timeViewModel.reminder.getValue();
    // Each setter is skipped when the view model holds no reminder, so the picked time is then not
    // recorded.
    if (hourReminder != null) {
      hourReminder.setHour(hour);
    }
    Reminder minuteReminder = timeViewModel.reminder.getValue();
    if (minuteReminder != null) {
      minuteReminder.setMinute(minute);
    }
    // re-set the same value so observers see the new time
    MutableLiveData<Reminder> liveReminder = timeViewModel.mutableReminder;
    liveReminder.setValue(liveReminder.getValue());
    // The dialog is dismissed only after the new time has been published to observers.
    dialog.dismiss();
    return Unit.INSTANCE;
  }

  public final DailyReminderAddingActivity activity;
}
