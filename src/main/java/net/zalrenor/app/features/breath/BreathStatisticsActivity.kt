/*
 * Screen that shows breathing statistics. initToolbar inflates the binding. initViews then wires
 * the back button and starts LoadStatisticsCoroutine with this activity on the main dispatcher.
 * The companion's getViews gives other code access to the same binding.
 */
package net.zalrenor.app.features.breath

import app.ui.binding.ActivityBreathStatisticsBinding
import app.data.repo.DatabaseHolder
import app.breath.BreathStatisticsInjector
import app.base2.HiltScreenActivity
import app.breath.LoadStatisticsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.zalrenor.focus_alarm_timer_reminder.R

class BreathStatisticsActivity : HiltScreenActivity() {

    override fun inject(component: Any) = (component as BreathStatisticsInjector).inject(this)

    companion object {
        const val DEFAULT_INDEX = 0

        /** The views, as BreathChartJob reads them. */
        @JvmStatic
        fun getViews(activity: BreathStatisticsActivity) = activity.views
    }

    lateinit var logRepository: DatabaseHolder

    /**
     * Public so the companion accessor can return it. Reading it before initToolbar has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var views: ActivityBreathStatisticsBinding

    override fun setupListeners() {
        // No listeners needed
    }

    override fun initToolbar() {
        views = ActivityBreathStatisticsBinding.inflate(layoutInflater)
        setContentView(views.root)
    }

    override fun initViews() {
        views.btnBack.setOnClickListener { finish() }
        // Launched on the Main dispatcher, so the loader's code runs on the UI thread where it can
        // touch views.
        GlobalScope.launch(Dispatchers.Main) {
            LoadStatisticsCoroutine(this@BreathStatisticsActivity).load()
        }
    }

    override fun getAdUnitId(): String = getString(R.string.banner_ads_breathing_statistics)

    /**
     * Banner ads need all three checks to be true, and this screen's flag is false when unset.
     */
    override fun isAdsLayoutEnabled(): Boolean {
        val bannerEnabled = preferenceHelper.getValue("ads_banner_breathing_statistics", false)
        return isAdsEnabled() && isBannerAdEnabled() && bannerEnabled
    }
}
