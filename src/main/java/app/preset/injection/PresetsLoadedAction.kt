/*
 * Feeds each paging snapshot from the flow into the list activity's adapter.
 */
package app.preset.injection

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import net.zalrenor.app.data.models.Preset
import net.zalrenor.app.features.preset.PresetListActivity

class PresetsLoadedAction(private val activity: PresetListActivity, private val flow: Flow<PagingData<Preset>>) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished submit when a newer snapshot arrives.
        flow.collectLatest { activity.adapter.submitData(it) }
    }
}
