/*
 * Fills the view model's preset holder: id zero builds a new preset of the given timer type, and
 * any other id loads the stored one from the DAO.
 */
package app.preset.injection

import net.zalrenor.app.data.models.Preset
import net.zalrenor.app.features.preset.PresetAddingViewModel
import net.zalrenor.focus_alarm_timer_reminder.R

class OnPresetIdAvailableAction(private val viewModel: PresetAddingViewModel, private val presetId: Int, private val timerType: String) {
    suspend operator fun invoke() {
        // Id zero means nothing is stored yet, so the new preset gets the current time as its
        // creation date and the no-sound text in every sound slot.
        if (presetId == 0) {
            val timeZero = System.currentTimeMillis()
            viewModel.mutablePreset.value = Preset(
                id = 0,
                type = timerType,
                createdDate = timeZero,
                startSoundName = viewModel.context.getString(R.string.no_sound),
                endSoundName = viewModel.context.getString(R.string.no_sound),
                middleSoundName = viewModel.context.getString(R.string.no_sound),
                backgroundSoundName = viewModel.context.getString(R.string.no_sound)
            )
        } else {
            viewModel.mutablePreset.postValue(
                viewModel.dataRepository.database.presetDao().getById(presetId)
            )
        }
    }
}
