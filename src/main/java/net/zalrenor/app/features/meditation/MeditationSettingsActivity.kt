/*
 * Settings screen for a meditation timer that keeps a preparation duration and two channel choices
 * in preferenceHelper and refreshes the matching label after each change. views is only assigned
 * in initToolbar, so that step has to run before initViews and before any update method, all of
 * which read views. initViews fills the three labels and gives each control a ButtonClickListener
 * with an action number, which onClick turns into a preference change or navigation. Channel
 * values are indices into the channels string array and are kept in 0..2 by cycling modulo 3.
 */
package net.zalrenor.app.features.meditation

import android.view.View
import app.common.core.databinding.ActivityMeditationSettingsBinding
import app.base2.HiltScreenActivity
import app.meditation.MeditationSettingsComponent
import net.zalrenor.focus_alarm_timer_reminder.R

class MeditationSettingsActivity : HiltScreenActivity() {

    override fun inject(component: Any) = (component as MeditationSettingsComponent).inject(this)

    lateinit var views: ActivityMeditationSettingsBinding

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Declared as extensions in the companion so the listener can call them on its activity
         * reference. Starting from the default of 1, presses give 2, then 0, then 1.
         */
        fun MeditationSettingsActivity.cycleSoundChannel() {
            // 0 -> 1 -> 2 -> 0
            val currentValue = preferenceHelper.getValue("MED_SOUND_CHANNEL", 1)
            val nextValue = (currentValue + 1) % 3
            preferenceHelper.putValue("MED_SOUND_CHANNEL", nextValue)
            // The label is refreshed after the write, so it shows the new value.
            updateSoundChannelText()
        }

        fun MeditationSettingsActivity.cycleAmbientChannel() {
            // 0 -> 1 -> 2 -> 0
            val currentValue = preferenceHelper.getValue("MED_BACKGROUND_CHANNEL", 1)
            val nextValue = (currentValue + 1) % 3
            preferenceHelper.putValue("MED_BACKGROUND_CHANNEL", nextValue)
            updateAmbientChannelText()
        }
    }

    /**
     * The preference flag defaults to false, so no banner shows until a true value is stored, even
     * when the other two checks pass.
     */
    override fun isAdsLayoutEnabled() = isAdEnabled && canShowBannerAd() && preferenceHelper.getValue("ads_banner_meditation_settings", false)

    override fun getAdUnitId(): String = getString(R.string.banner_ads_meditation_setting)

    override fun initToolbar() {
        // Binding and content view are set here, not in initViews.
        views = ActivityMeditationSettingsBinding.inflate(layoutInflater)
        setContentView(views.root)
    }

    override fun initViews() {
        updatePrepareDurationText()
        updateSoundChannelText()
        updateAmbientChannelText()

        views.btnBack.setOnClickListener(ButtonClickListener(0, this))
        views.btnPreparationAdd.setOnClickListener(ButtonClickListener(1, this))
        views.btnPreparationSub.setOnClickListener(ButtonClickListener(2, this))
        views.btnSoundAdd.setOnClickListener(ButtonClickListener(3, this))
        views.btnSoundSub.setOnClickListener(ButtonClickListener(4, this))
        views.btnAmbientAdd.setOnClickListener(ButtonClickListener(5, this))
        views.btnAmbientSub.setOnClickListener(ButtonClickListener(6, this))
        views.tvReminder.setOnClickListener(ButtonClickListener(7, this))
    }

    /**
     * target is cast in onClick, so it has to be a MeditationSettingsActivity or the click throws
     * ClassCastException.
     */
    class ButtonClickListener(val action: Int, val target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            val activity = target as MeditationSettingsActivity

            when (action) {
                0 -> activity.finish()
                1 -> {
                    val currentValue = activity.preferenceHelper.getValue("MED_PREPARE_DURATION", 6000L)
                    val newValue = currentValue + 1000
                    activity.preferenceHelper.putValue("MED_PREPARE_DURATION", newValue)
                    activity.updatePrepareDurationText()
                }
                2 -> {
                    val currentValue = activity.preferenceHelper.getValue("MED_PREPARE_DURATION", 6000L)
                    // Clamps at DEFAULT_INDEX, which is 0, so the duration cannot go below zero:
                    // 1000 becomes 0, and 0 stays 0.
                    val newValue = maxOf(DEFAULT_INDEX.toLong(), currentValue - 1000)
                    activity.preferenceHelper.putValue("MED_PREPARE_DURATION", newValue)
                    activity.updatePrepareDurationText()
                }
                // Add and Sub both call the same forward cycle.
                3 -> activity.cycleSoundChannel()
                4 -> activity.cycleSoundChannel()
                5 -> activity.cycleAmbientChannel()
                6 -> activity.cycleAmbientChannel()
                7 -> activity.navigator.openReminderSettings("TIMER_TYPE_MEDITATION")
            }
        }
    }

    fun updatePrepareDurationText() {
        // Stored in milliseconds and shown in whole seconds, so the default 6000 displays as 6.
        val preparedDuration = preferenceHelper.getValue("MED_PREPARE_DURATION", 6000L) / 1000
        views.tvPreparation.text = getString(R.string.time_in_seconds, preparedDuration)
    }

    fun updateSoundChannelText() {
        val currentValue = preferenceHelper.getValue("MED_SOUND_CHANNEL", 1)
        // The stored index picks the label directly, so it has to stay within the channels array
        // bounds.
        views.tvSoundChannel.text = resources.getStringArray(R.array.channels)[currentValue]
    }

    fun updateAmbientChannelText() {
        val currentValue = preferenceHelper.getValue("MED_BACKGROUND_CHANNEL", 1)
        views.tvAmbientChannel.text = resources.getStringArray(R.array.channels)[currentValue]
    }

    /**
     * Left empty because the listeners are attached in initViews.
     */
    override fun setupListeners() {}
}
