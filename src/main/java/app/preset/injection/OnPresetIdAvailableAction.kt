package app.preset.injection

import net.zalrenor.app.data.models.Preset
import net.zalrenor.app.features.preset.PresetAddingViewModel
import net.zalrenor.focus_alarm_timer_reminder.R

class OnPresetIdAvailableAction(private val viewModel: PresetAddingViewModel, private val presetId: Int, private val presetName: String) {
    suspend operator fun invoke() {
        // Id 0 means a new preset. It is built here with every sound set to the no-sound string
        // and the current time as modified date.
        if (presetId == 0) {
            val timeZero = System.currentTimeMillis()
            viewModel.mutablePreset.value = Preset(
                id = 0,
                name = presetName,
                modifiedDate = timeZero,
                startSound = viewModel.context.getString(R.string.no_sound),
                endSound = viewModel.context.getString(R.string.no_sound),
                prepareSound = viewModel.context.getString(R.string.no_sound),
                dialogSound = viewModel.context.getString(R.string.no_sound)
            )
        } else {
            // postValue applies the stored preset later on the main thread, so mutablePreset still
            // holds its old value when invoke returns.
            viewModel.mutablePreset.postValue(
                viewModel.dataRepository.database.presetDao().getById(presetId)
            )
        }
    }
}
