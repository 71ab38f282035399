package app.preset.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import net.zalrenor.app.data.models.Preset
import net.zalrenor.app.features.preset.PresetAddingViewModel
import net.zalrenor.app.features.preset.PresetListViewModel

// The preset coroutines as the Java listeners and view model start them.

/** The paged presets of [presetType], as the list's query switches to it. */
fun presetPages(owner: PresetListViewModel.PresetsSource, presetType: String): LiveData<Flow<PagingData<Preset>>> =
    liveData { PresetPagingAction(owner, presetType)(this) }

/** Deletes [preset] in the view model's scope, then closes the screen. */
fun deletePreset(viewModel: PresetAddingViewModel, preset: Preset): Job =
    viewModel.viewModelScope.launch { DeletePresetAction(viewModel, preset)() }

/** Saves the edited preset in the view model's scope, then closes the screen. */
fun savePreset(viewModel: PresetAddingViewModel): Job =
    viewModel.viewModelScope.launch { SavePresetAction(viewModel)() }
