/*
 * Lets the user adjust the countdown preparation time in one-second steps and cycle through three
 * sound channels. Both values are stored in preferences through preferenceHelper, and the
 * on-screen labels are refreshed from those stored values after each change. initToolbar inflates
 * the layout and builds the views binding, so it has to run before initViews or any of the label
 * helpers touch views.
 */
package net.zalrenor.app.features.countdown

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.countdown.CountdownSettingsInjection
import app.base2.HiltScreenActivity
import app.ui.binding.SettingsItemBinding
import net.zalrenor.focus_alarm_timer_reminder.R

class CountdownSettingsActivity : HiltScreenActivity() {

    override fun inject(component: Any) = (component as CountdownSettingsInjection).injectCountdownSettingsActivity(this)

    /**
     * Assigned only in initToolbar; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var views: SettingsItemBinding

    /**
     * All three flags must be true; a missing preference key counts as false, so the banner stays
     * hidden until that key is explicitly enabled.
     */
    override fun isAdsLayoutEnabled(): Boolean {
        val adsEnabled = preferenceHelper.preferences.getBoolean(
            "ads_banner_countdown_settings",
            false
        )
        return isAdsEnabled() && isBannerAdEnabled() && adsEnabled
    }

    override fun initToolbar() {

        // Inflated with no parent; the binding's root is then passed to setContentView.
        val root = layoutInflater.inflate(R.layout.activity_countdown_settings, null, false)

        // Looks up a required child view, failing with the resource name when it is absent
        fun <T : View> requireView(id: Int): T = root.findViewById(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(id))
            )

        val adContainer = requireView<RelativeLayout>(R.id.adContainer)
        val btnAmbientAdd = requireView<ImageView>(R.id.btnAmbientAdd)
        val btnAmbientSub = requireView<ImageView>(R.id.btnAmbientSub)
        val btnBack = requireView<ImageButton>(R.id.btnBack)
        val btnPreparationAdd = requireView<ImageView>(R.id.btnPreparationAdd)
        val btnPreparationSub = requireView<ImageView>(R.id.btnPreparationSub)
        val laTop = requireView<LinearLayout>(R.id.laTop)
        val tvAmbientChannel = requireView<TextView>(R.id.tvAmbientChannel)
        val tvPreparation = requireView<TextView>(R.id.tvPreparation)
        // The cast throws ClassCastException unless the layout's root element is a LinearLayout.
        views = SettingsItemBinding(
            root as LinearLayout,
            adContainer,
            btnAmbientAdd,
            btnAmbientSub,
            btnBack,
            btnPreparationAdd,
            btnPreparationSub,
            laTop,
            tvAmbientChannel,
            tvPreparation
        )
        setContentView(views.root)
    }

    override fun initViews() {
        updatePrepareDurationLabel()
        updateSoundChannelLabel()

        views.toggleButton.setOnClickListener { finish() }

        // Adds 1000 ms with no upper bound; an unset value starts from 3000, so the first tap
        // stores 4000 and the label shows 4.
        views.statusIcon.setOnClickListener {
            val duration = preferenceHelper.preferences.getLong(
                "COUNTDOWN_PREPARE_DURATION",
                DEFAULT_DURATION_MILLIS
            )
            preferenceHelper.putValue(
                "COUNTDOWN_PREPARE_DURATION",
                duration + 1000
            )
            updatePrepareDurationLabel()
        }
        // Subtracts 1000 ms but never goes below zero: 500 becomes 0 rather than -500, and 0 stays
        // 0.
        views.arrowIcon.setOnClickListener {
            val duration = preferenceHelper.preferences.getLong(
                "COUNTDOWN_PREPARE_DURATION",
                DEFAULT_DURATION_MILLIS
            )
            preferenceHelper.putValue(
                "COUNTDOWN_PREPARE_DURATION",
                (duration - 1000).coerceAtLeast(0)
            )
            updatePrepareDurationLabel()
        }
        // Both controls move the channel forward; neither one steps backward.
        views.leftIcon.setOnClickListener { cycleSoundChannel() }
        views.rightIcon.setOnClickListener { cycleSoundChannel() }
    }

    override fun setupListeners() {
    }

    override fun getAdUnitId() = getString(R.string.banner_ads_countdown_settings)

    private fun updatePrepareDurationLabel() {
        val duration = preferenceHelper.preferences.getLong(
            "COUNTDOWN_PREPARE_DURATION",
            DEFAULT_DURATION_MILLIS
        )
        // Integer division drops the remainder, so 3500 ms is shown as 3.
        views.valueText.text = getString(R.string.time_in_seconds, duration / 1000)
    }

    private fun updateSoundChannelLabel() {
        val value = preferenceHelper.preferences.getInt(
            "COUNTDOWN_SOUND_CHANNEL", DEFAULT_INDEX
        )
        // The stored index is used directly, so a value outside the array's bounds throws
        // ArrayIndexOutOfBoundsException.
        views.titleText.text = resources.getStringArray(R.array.channels)[value]
    }

    private fun cycleSoundChannel() {
        val currentValue = preferenceHelper.preferences.getInt(
            "COUNTDOWN_SOUND_CHANNEL", DEFAULT_INDEX
        )
        // Wraps around by modulo, so index 2 goes to 0; this keeps stored values in the range 0 to
        // 2.
        val newValue = (currentValue + 1) % VOLUME_CHANNEL_COUNT
        preferenceHelper.putValue("COUNTDOWN_SOUND_CHANNEL", newValue)
        updateSoundChannelLabel()
    }

    companion object {
        /**
         * Sets the modulus used when cycling channels, so the channels array needs at least this
         * many entries.
         */
        private const val VOLUME_CHANNEL_COUNT = 3
        private const val DEFAULT_INDEX = 0
        private const val DEFAULT_DURATION_MILLIS = 3000L
    }
}
