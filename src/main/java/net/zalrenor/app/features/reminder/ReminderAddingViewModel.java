/*
 * View model for adding a reminder: it keeps the reminder repository, navigator and application
 * context, and exposes one reminder value read-only as reminder.
 */
package net.zalrenor.app.features.reminder;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.data.repo.ReminderRepository;
import app.navigation.Navigator;

import net.zalrenor.app.data.models.Reminder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ReminderAddingViewModel extends ViewModel {
	public final ReminderRepository reminderRepository;
	public final Navigator navigator;
	public final Context appContext;
	public final LiveData<Reminder> reminder;
	public MutableLiveData<Reminder> mutableReminder;

	public ReminderAddingViewModel(ReminderRepository dataRepository,
			Navigator navigator, Context appContext) {
		super();
		this.reminderRepository = dataRepository;
		this.navigator = navigator;
		this.appContext = appContext;
		// Both fields point to the same object, so values posted through mutableReminder are what
		// observers of reminder see.
		this.reminder = this.mutableReminder = new MutableLiveData<>();
	}
}
