/*
 * Shows a paged list of presets for the timer type passed in the "TIMER_TYPE" intent extra, and
 * lets the user go back, add, edit or remove one. The binding must be inflated before initViews
 * touches its views, and the adapter must exist before the presets observer submits data to it.
 * The view model's presets LiveData emits a flow of paging data, which is collected into the
 * adapter. Adding and editing both open the adding screen through the navigator. Removal hands the
 * preset id back to the calling screen and closes this one.
 */
package net.zalrenor.app.features.preset

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.common.databinding.ActivityPresetListBinding
import app.preset.injection.PresetActionCallbacks
import app.base2.HiltScreenActivity
import app.preset.injection.PresetListComponent
import app.preset.ui.PresetAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.zalrenor.app.data.models.Preset
import net.zalrenor.focus_alarm_timer_reminder.R
import kotlin.reflect.KClass

class PresetListActivity : HiltScreenActivity(), PresetActionCallbacks {

    /**
     * Casts the component the base class supplies; any other component type throws a
     * ClassCastException.
     */
    override fun inject(component: Any) = (component as PresetListComponent).inject(this)

    lateinit var views: ActivityPresetListBinding
    lateinit var adapter: PresetAdapter
    private val viewModel by viewModels<PresetListViewModel>()

    override fun initViews() {
        // A missing extra becomes an empty string, which is still written into the view model's
        // timerType.
        val timerType = intent.getStringExtra("TIMER_TYPE") ?: ""
        viewModel.timerType.value = timerType

        views.btnBack.setOnClickListener { finish() }
        views.rvPresets.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = PresetAdapter(this)
        views.rvPresets.adapter = adapter

        views.btnAdd.setOnClickListener {
            val timerType = intent.getStringExtra("TIMER_TYPE") ?: ""
            // Passes a null preset here, unlike onPresetUpdated, which passes the chosen preset.
            navigator.openPresetAdding(timerType, null)
        }
    }

    override fun shouldShowBanner(): Boolean {
        val prefs = appPreferences
        val defaultValue = false
        // Typed preference read; only the branch matching the value type is taken
        val type: KClass<*> = Boolean::class
        val showBanner = when (type) {
            String::class -> prefs.db.getString("ads_banner_preset_list", defaultValue as? String) as Boolean
            Int::class -> prefs.db.getInt("ads_banner_preset_list", (defaultValue as? Int) ?: -1) as Boolean
            Boolean::class -> prefs.db.getBoolean("ads_banner_preset_list", false)
            Float::class -> prefs.db.getFloat("ads_banner_preset_list", (defaultValue as? Float) ?: -1.0f) as Boolean
            Long::class -> prefs.db.getLong("ads_banner_preset_list", (defaultValue as? Long) ?: -1L) as Boolean
            Double::class -> prefs.getDouble(prefs.db, "ads_banner_preset_list", (defaultValue as? Double) ?: 0.0) as Boolean
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        // The banner shows only when all three checks hold; a missing key reads as false and hides
        // it.
        return isAdsEnabled() && isAdsAvailable() && showBanner
    }

    override fun inflateLayout() {
        views = ActivityPresetListBinding.inflate(layoutInflater)
        setContentView(views.root)
    }

    override fun setupListeners() {
        // Each LiveData emission launches a collector; collectLatest cancels an unfinished
        // submitData when newer paging data arrives.
        viewModel.presets.observe(this) { presets ->
            lifecycleScope.launch {
                presets.collectLatest { adapter.submitData(it) }
            }
        }
    }

    override fun onPresetUpdated(preset: Preset) {
        val timerType = intent.getStringExtra("TIMER_TYPE") ?: ""
        navigator.openPresetAdding(timerType, preset)
    }

    /**
     * Puts the preset's id under "PRESET_ID" with RESULT_OK and closes; this method does not
     * delete anything itself.
     */
    override fun onPresetRemoved(preset: Preset) {
        val result = Intent()
        result.putExtra("PRESET_ID", preset.id)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getAdUnitId() = getString(R.string.banner_ads_preset_list)
}
