package app.ads

import android.view.View
import android.widget.RelativeLayout
import app.base2.BaseActivity
import d.e.b.c.a.l
import d.e.b.c.a.a
import net.zalrenor.app.utils.AppOpenManager
import net.zalrenor.focus_alarm_timer_reminder.R

class AppOpenAdCallback(val manager: AppOpenManager) : l() {
    /**
     * Drop the used ad and reset the shared flag before loading the next one.
     */
    override fun a() {
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false
        manager.fetchAd()
    }

    override fun b(adError: a) {
        // Nothing to do when the ad fails to show.
    }

    override fun c() {
        // isShowingAd is read through the AppOpenManager class, so every caller sees the same
        // flag.
        AppOpenManager.isShowingAd = true

        val activity = manager.currentActivity
        // The container is hidden only in a BaseActivity whose layout has an adContainer view.
        if (activity is BaseActivity) {
            activity.findViewById<RelativeLayout>(R.id.adContainer)?.visibility = View.GONE
        }
    }
}
