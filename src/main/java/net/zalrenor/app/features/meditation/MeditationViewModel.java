package net.zalrenor.app.features.meditation;

import androidx.lifecycle.LiveData;

import app.data.repo.RepositoryModule;

import net.zalrenor.app.data.models.Preset;

import r.p.e0;
import r.p.r0;

public final class MeditationViewModel extends r0 {

	public final RepositoryModule dataRepository;
	public final LiveData<Preset> preset;
	public e0<Preset> mutablePreset;

	public MeditationViewModel(RepositoryModule dataRepository) {
		super();
		this.dataRepository = dataRepository;
		// Both fields hold one object, so values set through mutablePreset reach observers of
		// preset.
		this.preset = this.mutablePreset = new e0<>();
	}
}
