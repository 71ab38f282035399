package net.zalrenor.app.features.preset;

import androidx.lifecycle.LiveData;

import app.data.repo.RepositoryModule;
import app.preset.injection.PresetPagingAction;

import net.zalrenor.app.data.models.Preset;

import kotlin.jvm.functions.Function1;
import app.preset.injection.PresetJobsKt;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import kotlinx.coroutines.flow.Flow;

public final class PresetListViewModel extends ViewModel {
	public final RepositoryModule presetRepository;
	public final LiveData<Flow<PagingData<Preset>>> presets;
	public MutableLiveData<String> mutableQuery;
	/** The list screen's name for the query: the preset type. */
	public final MutableLiveData<String> timerType;
	/** The paging action's name for the repository. */
	public final RepositoryModule dataRepository;

	public PresetListViewModel(RepositoryModule presetRepository) {
		super();
		this.presetRepository = presetRepository;
		this.dataRepository = presetRepository;
		// presets is derived only from this query, so setting mutableQuery is the way to load or
		// refresh the list.
		MutableLiveData<String> query = this.mutableQuery = this.timerType = new MutableLiveData<>();
		PresetsSource switchMapFunction = new PresetsSource(this) {
			@Override
			public Object apply(Object input) {
				String queryText = (String) input;
				// The query text is passed through unchanged, including null.
				return PresetJobsKt.presetPages(this, queryText);
			}
		};
		// switches to a new paged flow whenever the query changes
		LiveData<Flow<PagingData<Preset>>> mediator = Transformations.switchMap(query, switchMapFunction);
		this.presets = mediator;
	}

	/**
	 * The query's switchMap function (apply gives the query's paged presets); it hands the paging
	 * action this view model.
	 */
	public abstract static class PresetsSource implements Function1 {
		public final PresetListViewModel viewModel;

		public PresetsSource(PresetListViewModel viewModel) {
			this.viewModel = viewModel;
		}

		public abstract Object apply(Object input);

		@Override
		public Object invoke(Object input) {
			return apply(input);
		}
	}
}
