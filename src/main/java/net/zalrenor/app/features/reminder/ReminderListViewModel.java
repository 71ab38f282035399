/*
 * Turns a search query into paged reminders. Each value set on mutableQuery is mapped to a new
 * coroutine-backed LiveData that runs RemindersPagingCoroutine with this view model and the query,
 * and reminders follows whichever source is current. Nothing is emitted until a query has been
 * set.
 */
package net.zalrenor.app.features.reminder;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.data.repo.ReminderRepository;
import app.navigation.Navigator;
import app.reminder.coroutines.RemindersPagingCoroutineKt;

import net.zalrenor.app.data.models.Reminder;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

public final class ReminderListViewModel extends ViewModel {
	public final ReminderRepository reminderRepository;

	public final Context appContext;
	public final LiveData<Flow<PagingData<Reminder>>> reminders;
	public MutableLiveData<String> mutableQuery;

	public ReminderListViewModel(ReminderRepository reminderRepository,
			Navigator navigator, Context appContext) {
		super();
		this.reminderRepository = reminderRepository;
		this.appContext = appContext;
		// query and mutableQuery are the same object, and switchMap below observes it.
		MutableLiveData<String> query = this.mutableQuery = new MutableLiveData<>();
		Function1 switchMapFunction = new Function1() {
			@Override
			public Object invoke(Object input) {
				String queryText = (String) input;
				// The liveData builder runs the paging coroutine while observed, and keeps it
				// alive for DEFAULT_TIMEOUT after the last observer leaves before cancelling it.
				return CoroutineLiveDataKt.<Flow<PagingData<Reminder>>>liveData(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineLiveDataKt.DEFAULT_TIMEOUT, (scope, c) -> RemindersPagingCoroutineKt.RemindersPagingCoroutine(scope, ReminderListViewModel.this, queryText, c));
			}
		};
		// switches to a new paged flow whenever the query changes
		LiveData<Flow<PagingData<Reminder>>> mediator = Transformations.switchMap(query, switchMapFunction);
		this.reminders = mediator;
	}
}
