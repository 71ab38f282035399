/*
 * Emits a pager flow of presets of one type into a LiveData builder scope.
 */
package app.preset.injection

import androidx.lifecycle.LiveDataScope
import androidx.paging.Pager
import androidx.paging.PagingData
import app.data.repo.PreferenceLookup
import kotlinx.coroutines.flow.Flow
import net.zalrenor.app.data.models.Preset
import net.zalrenor.app.features.preset.PresetListViewModel

class PresetPagingAction(private val owner: PresetListViewModel.PresetsSource, private val presetType: String) {
    suspend operator fun invoke(scope: LiveDataScope<Flow<PagingData<Preset>>>) {
        // The Pager calls this factory whenever it needs a new paging source, for example after
        // invalidation, so the lookup runs again each time.
        val flow = Pager(owner.viewModel.dataRepository.config) {
            PreferenceLookup(owner.viewModel.dataRepository, presetType)()
        }.flow
        // The paging flow itself is the emitted value
        scope.emit(flow)
    }

}
