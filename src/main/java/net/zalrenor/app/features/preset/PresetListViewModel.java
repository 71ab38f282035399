package net.zalrenor.app.features.preset;

import androidx.lifecycle.LiveData;

import app.data.repo.RepositoryModule;
import app.preset.injection.PresetPagingAction;

import net.zalrenor.app.data.models.Preset;

import r.c.a.c.a;
import r.i.b.e;
import r.p.c0;
import r.p.e0;
import r.p.q0;
import r.p.r0;
import r.u.o0;

import v.a.g2.c;

public final class PresetListViewModel extends r0 {
	public final RepositoryModule presetRepository;
	public final LiveData<c<o0<Preset>>> presets;
	public e0<String> mutableQuery;

	public PresetListViewModel(RepositoryModule presetRepository) {
		super();
		this.presetRepository = presetRepository;
		// presets is derived only from this query, so setting mutableQuery is the way to load or
		// refresh the list.
		e0<String> query = this.mutableQuery = new e0<>();
		a switchMapFunction = new a() {
			@Override
			public Object apply(Object input) {
				String queryText = (String) input;
				// The query text is passed through unchanged, including null.
				return e.B(null, 0L, new PresetPagingAction(this, queryText, null), 3);
			}
		};
		// switches to a new paged flow whenever the query changes
		c0<c<o0<Preset>>> mediator = new c0<>();
		mediator.m(query, new q0(switchMapFunction, mediator));
		this.presets = mediator;
	}
}
