package app.meditation

import net.zalrenor.app.features.meditation.MeditationViewModel

class PresetSelectionJob(private val model: MeditationViewModel, private val presetId: Int){

    suspend operator fun invoke() {
        // A presetId of 0 skips the lookup and leaves mutablePreset untouched.
        if (presetId != 0) model.mutablePreset.postValue(model.dataRepository.database.presetDao().getById(presetId))
    }
}

/** Loads the chosen preset into the view model (the screen's name for PresetSelectionJob). */
suspend fun MeditationViewModel.selectPreset(presetId: Int) = PresetSelectionJob(this, presetId)()
