package net.zalrenor.app.features.reminder;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.data.repo.ReminderRepository;
import app.navigation.Navigator;

import net.zalrenor.app.data.models.Reminder;

import r.p.e0;
import r.p.r0;

public final class ReminderAddingViewModel extends r0 {
	public final ReminderRepository reminderRepository;
	public final Navigator navigator;
	public final Context appContext;
	public final LiveData<Reminder> reminder;
	public e0<Reminder> mutableReminder;

	public ReminderAddingViewModel(ReminderRepository dataRepository,
			Navigator navigator, Context appContext) {
		super();
		this.reminderRepository = dataRepository;
		this.navigator = navigator;
		this.appContext = appContext;
		// reminder and mutableReminder are one object; reassigning mutableReminder alone would
		// leave observers of reminder on the old one.
		this.reminder = this.mutableReminder = new e0<>();
	}
}
