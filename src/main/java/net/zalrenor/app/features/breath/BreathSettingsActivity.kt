/*
 * Screen for setting the breathing preparation time, which is stored in milliseconds under the
 * "BREATH_PREPARE_DURATION" preference, changed in one-second steps and shown in whole seconds.
 * initToolbar inflates the layout binding, and initViews and updatePreparationText then use it, so
 * initToolbar has to run first. Each button click reads the stored value, writes the new one and
 * refreshes the label from storage.
 */
package net.zalrenor.app.features.breath

import app.focus.timer.binding.ActivityBreathSettingsBinding
import app.breath.BreathSettingsInjector
import app.base2.HiltScreenActivity
import net.zalrenor.focus_alarm_timer_reminder.R

class BreathSettingsActivity : HiltScreenActivity() {

    override fun inject(component: Any) = (component as BreathSettingsInjector).inject(this)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var views: ActivityBreathSettingsBinding

    /**
     * Reads the stored value, or 6000 ms when none is set, and shows it in seconds using integer
     * division, so 6500 ms shows as 6.
     */
    fun updatePreparationText() {
        val ms = preferenceHelper.getValue("BREATH_PREPARE_DURATION", 6000L)
        val seconds = ms / 1000
        views.tvPreparation.text = getString(R.string.time_in_seconds, seconds)
    }

    override fun initToolbar() {
        views = ActivityBreathSettingsBinding.inflate(layoutInflater)
        setContentView(views.root)
    }

    override fun initViews() {
        updatePreparationText()

        views.btnBack.setOnClickListener {
            finish()
        }

        views.btnPreparationSub.setOnClickListener {
            // 1 second increments
            val current = preferenceHelper.getValue("BREATH_PREPARE_DURATION", 6000L)
            // The result is floored at zero, so 500 ms minus 1000 gives 0 instead of a negative
            // value.
            val newVal = (current - 1000).coerceAtLeast(0L)
            preferenceHelper.putValue("BREATH_PREPARE_DURATION", newVal)
            updatePreparationText()
        }

        views.btnPreparationAdd.setOnClickListener {
            val current = preferenceHelper.getValue("BREATH_PREPARE_DURATION", 6000L)
            val newVal = current + 1000
            preferenceHelper.putValue("BREATH_PREPARE_DURATION", newVal)
            updatePreparationText()
        }

        views.tvReminder.setOnClickListener {
            navigator.startTimer("TIMER_TYPE_BREATH")
        }
    }

    override fun setupListeners() {
    }

    override fun getAdUnitId(): String = getString(R.string.banner_ads_breathing_settings)

    /**
     * The banner shows only when ads are on, banner ads are on and this screen's own flag is true;
     * the flag is false when it has not been set.
     */
    override fun isAdsLayoutEnabled(): Boolean {
        val bannerEnabled = preferenceHelper.getValue("ads_banner_breathing_settings", false)
        return isAdsEnabled() && isBannerAdEnabled() && bannerEnabled
    }

}
