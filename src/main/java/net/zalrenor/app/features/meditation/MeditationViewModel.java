/*
 * View model holding the repository and a single preset value: preset is the read-only view and
 * mutablePreset the writable handle of the same MutableLiveData.
 */
package net.zalrenor.app.features.meditation;

import androidx.lifecycle.LiveData;

import app.data.repo.RepositoryModule;

import net.zalrenor.app.data.models.Preset;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MeditationViewModel extends ViewModel {

	public final RepositoryModule dataRepository;
	public final LiveData<Preset> preset;
	public MutableLiveData<Preset> mutablePreset;

	public MeditationViewModel(RepositoryModule dataRepository) {
		super();
		this.dataRepository = dataRepository;
		this.preset = this.mutablePreset = new MutableLiveData<>();
	}
}
