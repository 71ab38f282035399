/*
 * Saves the view model's current preset and closes the screen; if no preset is held, nothing
 * happens.
 */
package app.preset.injection

import net.zalrenor.app.features.preset.PresetAddingViewModel

class SavePresetAction(val viewModel: PresetAddingViewModel) {
    suspend operator fun invoke() {
        val preset = viewModel.mutablePreset.value
        preset?.run {
            // Id zero marks an unsaved preset, which is inserted; any other id is updated.
            if (id == 0) {
                viewModel.dataRepository.database.presetDao().insert(this@run)
            } else {
                viewModel.dataRepository.database.presetDao().update(this@run)
            }
            viewModel.navigator.close()
        }
    }

}
