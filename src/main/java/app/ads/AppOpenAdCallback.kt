/*
 * Keeps AppOpenManager's state in step with the full-screen ad's lifecycle. Showing sets the
 * static isShowingAd flag and hides the ad container. Dismissal drops the spent ad, clears the
 * flag and calls fetchAd for a new one.
 */
package app.ads

import android.view.View
import android.widget.RelativeLayout
import app.base2.ThemedAdActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.AdError
import net.zalrenor.app.utils.AppOpenManager
import net.zalrenor.focus_alarm_timer_reminder.R

class AppOpenAdCallback(val manager: AppOpenManager) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false
        manager.fetchAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Nothing to do when the ad fails to show.
    }

    override fun onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true

        val activity = manager.currentActivity
        // Only a ThemedAdActivity is touched, and the ?. skips a layout that has no adContainer
        // view.
        if (activity is ThemedAdActivity) {
            activity.findViewById<RelativeLayout>(R.id.adContainer)?.visibility = View.GONE
        }
    }
}
