/*
 * Shows meditation statistics with a back button and an optional banner ad. initToolbar inflates
 * the binding, then initViews wires the back button and starts the statistics load, which reaches
 * the views through getViews.
 */
package net.zalrenor.app.features.meditation

import net.zalrenor.focus_alarm_timer_reminder.R

import app.data.repo.LogRepository
import app.meditation.LoadStatisticsCoroutine
import app.base2.HiltScreenActivity
import app.meditation.MeditationStatisticsComponent
import app.ui.binding.MeditationStatisticsBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MeditationStatisticsActivity : HiltScreenActivity() {

    override fun inject(component: Any) = (component as MeditationStatisticsComponent).inject(this)
    lateinit var logRepository: LogRepository
    lateinit var views: MeditationStatisticsBinding
    
    override fun setupListeners() {
    }

    override fun getAdUnitId(): String = getString(R.string.banner_ads_meditation_statistics)

    /**
     * The banner shows only when all three checks pass, and a missing preference key reads as
     * false.
     */
    override fun isAdsLayoutEnabled() = isAdsEnabled() && canShowBanner() &&
            preferenceHelper.preferences.getBoolean("ads_banner_meditation_statistics", false)

    override fun initToolbar() {
        // Must run before initViews or getViews, since reading views while it is unset throws.
        views = MeditationStatisticsBinding.inflate(layoutInflater)
        setContentView(views.root)
    }

    override fun initViews() {
        views.btnBack.setOnClickListener { finish() }
        // Runs the load as an extension on this activity, on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            this@MeditationStatisticsActivity.LoadStatisticsCoroutine()
        }
    }

    companion object {
        const val INITIAL_COUNT = 0

        /** The chart job's way to the views. */
        @JvmStatic
        fun getViews(activity: MeditationStatisticsActivity) = activity.views
    }
}
