package net.zalrenor.app.features.reminder;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.data.repo.ReminderRepository;
import app.navigation.Navigator;
import app.reminder.coroutines.RemindersPagingCoroutine;

import net.zalrenor.app.data.models.Reminder;

import r.c.a.c.a;
import r.i.b.e;
import r.p.c0;
import r.p.e0;
import r.p.q0;
import r.p.r0;
import r.u.o0;

import v.a.g2.c;

public final class ReminderListViewModel extends r0 {
	public final ReminderRepository reminderRepository;

	public final Context appContext;
	public final LiveData<c<o0<Reminder>>> reminders;
	public e0<String> mutableQuery;

	public ReminderListViewModel(ReminderRepository reminderRepository,
			Navigator navigator, Context appContext) {
		super();
		this.reminderRepository = reminderRepository;
		this.appContext = appContext;
		// reminders is derived only from this query; setting mutableQuery is the way to load or
		// refresh the list.
		e0<String> query = this.mutableQuery = new e0<>();
		a switchMapFunction = new a() {
			@Override
			public Object apply(Object input) {
				String queryText = (String) input;
				// The query text goes to the paging coroutine unchanged, including null.
				return e.B(null, 0L, new RemindersPagingCoroutine(this, queryText, null), 3);
			}
		};
		// switches to a new paged flow whenever the query changes
		c0<c<o0<Reminder>>> mediator = new c0<>();
		mediator.m(query, new q0(switchMapFunction, mediator));
		this.reminders = mediator;
	}
}
