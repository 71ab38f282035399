/*
 * Shows an app-open ad when the app process returns to the foreground, and otherwise loads one for
 * next time. The constructor registers the manager for per-activity callbacks and as a process
 * lifecycle observer. The activity callbacks keep currentActivity pointing at the activity on
 * screen, which onStart shows the ad over. fetchAd caches at most one ad; its load callback stores
 * the ad and its load time, and isAdAvailable checks both. The companion flag isShowingAd blocks a
 * show while it is set.
 */
package net.zalrenor.app.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date
import java.util.concurrent.TimeUnit

import net.zalrenor.app.FCApplication
import net.zalrenor.app.features.ads.AdsInformActivity
import net.zalrenor.app.features.splash.SplashActivity
import net.zalrenor.focus_alarm_timer_reminder.R

import app.ads.AppOpenAdCallback
import app.base.prefs.PreferenceStore

class AppOpenManager(myApplication: FCApplication, val preferenceHelper: PreferenceStore) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    val application: FCApplication
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var currentActivity: Activity? = null

    /**
     * Load time in epoch milliseconds; it stays 0 until the first load, when appOpenAd is still
     * null anyway.
     */
    var loadTime: Long = 0

    companion object {
        /**
         * Companion state, so one flag is shared by every instance of the manager.
         */
        var isShowingAd = false
    }

    init {
        Log.e("MC", "Init - is ad enabled = ${myApplication}")
        this.application = myApplication
        this.application.registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner reports ON_START for the process as a whole, which triggers
        // onStart below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun fetchAd() {
        // Ads default to enabled only once at least 5 minutes have passed since the first install
        val c = application
        var firstInstallTime: Long = 0
        try {
            // If this throws, firstInstallTime stays 0, so the elapsed time is huge and showAds
            // becomes true.
            firstInstallTime = c.packageManager.getPackageInfo(c.packageName, 0).firstInstallTime
        } catch (e: Exception) {
        }
        // For example, an install 3 minutes ago gives 180000 ms, which is not over 300000, so the
        // default is false.
        val showAds = System.currentTimeMillis() - firstInstallTime > TimeUnit.MINUTES.toMillis(5)

        // A stored preference value replaces the time-based default.
        val isAdEnabled: Boolean = preferenceHelper.db.getBoolean("isAdEnabled", showAds)
        val open_app_is_enable_ads: Boolean = preferenceHelper.db.getBoolean("ads_app_open", true)
        // Returning while a fresh ad is cached keeps at most one ad loaded.
        if (isAdAvailable() || !isAdEnabled || !open_app_is_enable_ads) return

        Log.e("MC", "Call to fetch app open ads ${isAdAvailable()} -- $isAdEnabled  -- $open_app_is_enable_ads")
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {

            }
        }

        val request = AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build()

        // Loading is asynchronous, and the result only arrives through loadCallback.
        AppOpenAd.load(application, application.getString(R.string.open_app_ads_id), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAd.AppOpenAdLoadCallback)
    }

    // A loaded ad counts as available for four hours
    fun isAdAvailable(): Boolean {
        // An ad loaded at time T is still available at T+14399999 ms and expired from T+14400000
        // ms.
        return appOpenAd != null && Date().time - loadTime < 14400000
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.e("MC", "onStart, current activity = $currentActivity")

        val isTimerStarted = preferenceHelper.db.getBoolean("IS_TIMER_STARTED", false)
        // No ad is shown over the splash or ads-info screens, or while the timer preference is
        // set.
        if (!isShowingAd && isAdAvailable() && currentActivity !is SplashActivity &&
            currentActivity !is AdsInformActivity && !isTimerStarted
        ) {
            Log.e("MC", "Will show ad.")

            val fullScreenContentCallback =
                AppOpenAdCallback(this)

            appOpenAd!!.setFullScreenContentCallback(fullScreenContentCallback)
            appOpenAd!!.show(currentActivity)
        } else {
            Log.e(
                "MC", "Can not show ad -> current activity = $currentActivity, showing = $isShowingAd, available = ${
                    isAdAvailable()
                }"
            )
            // fetchAd returns early on its own if an unexpired ad is already cached.
            fetchAd()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Both the start and resume callbacks record the activity, so the latest visible one is
        // kept.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // This clears the reference whichever activity is destroyed; the next start or resume sets
        // it again.
        currentActivity = null
    }

}
