/*
 * View model for adding a preset. It keeps the repository, navigator and context it was built
 * with, plus one preset value exposed read-only as preset.
 */
package net.zalrenor.app.features.preset;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.data.repo.RepositoryModule;
import app.navigation.Navigator;

import net.zalrenor.app.data.models.Preset;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PresetAddingViewModel extends ViewModel {
	public final RepositoryModule dataRepository;
	public final Navigator navigator;
	public final Context context;
	public final LiveData<Preset> preset;
	public MutableLiveData<Preset> mutablePreset;

	public PresetAddingViewModel(RepositoryModule dataRepository,
			Navigator navigator, Context context) {
		super();
		this.dataRepository = dataRepository;
		this.navigator = navigator;
		this.context = context;
		// Both fields share one object, so values set via mutablePreset reach preset's observers
		// until mutablePreset is reassigned.
		this.preset = this.mutablePreset = new MutableLiveData<>();
	}
}
