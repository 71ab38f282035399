/*
 * Deletes the given preset through the view model's preset DAO, then closes the screen with its
 * navigator.
 */
package app.preset.injection

import net.zalrenor.app.data.models.Preset
import net.zalrenor.app.features.preset.PresetAddingViewModel

class DeletePresetAction(private val viewModel: PresetAddingViewModel, private val preset: Preset){
    suspend operator fun invoke(){
        viewModel.dataRepository.database.presetDao().delete(preset)
        viewModel.navigator.close()
    }
}
