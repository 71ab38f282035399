/*
 * Decides where the app goes after launch, showing an interstitial ad first when ads are allowed.
 * In that case it starts loading the ad and a 4-second timer at the same moment. Whichever of ad
 * loaded, ad failed or timer finished fires first sets isLate and acts, and the later ones then do
 * nothing. A loaded ad is shown and the timer cancelled, while a failure or timeout calls
 * navigateToMainScreen. navigateToMainScreen reads saved preferences to reopen a running timer
 * screen, otherwise starts either the ads-inform screen or the main screen, and finishes the
 * splash.
 */
package net.zalrenor.app.features.splash

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.WindowManager
import app.ui.binding.RelativeBinding as ActivitySplashBinding
import app.splash.SplashActivityBase
import app.splash.SplashAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import net.zalrenor.app.features.ads.AdsInformActivity
import net.zalrenor.app.features.main.MainActivity
import net.zalrenor.focus_alarm_timer_reminder.R

class SplashActivity : SplashActivityBase() {

    private lateinit var views: ActivitySplashBinding
    private var timeoutTimer: CountDownTimer? = null

    /**
     * Need this to guarantee app don't re-navigate to main screen twice,
     * which would happen when the ad was fetched before the timer runs out
     * and the timer then calls [navigateToMainScreen].
     */
    @JvmField var isLate = false
    private lateinit var interstitialAd: InterstitialAd

    override fun initViews() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // All three checks must hold, and the interstitial preference defaults to true. Example:
        // if shouldShowInformedAd() is false, no ad loads, and navigateToMainScreen later starts
        // AdsInformActivity directly.
        val shouldShowAd = isAdsEnabled() && preferenceHelper.db.getBoolean(
            "ads_interstitial", true
        ) && shouldShowInformedAd()
        Log.e("xxx", "is ad enabled -> $shouldShowAd")
        if (shouldShowAd) {
            var adRequest = AdRequest.Builder()

            InterstitialAd.load(this, getString(R.string.interstitial_ads_id), adRequest.build(),
                object : SplashActivityAdCallback(this@SplashActivity) {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Handle the error
                        Log.e("xxx", "onAdFailedToLoad::" + loadAdError + "!, am i late -> " + isLate)
                        if (!isLate) {
                            isLate = true
                            navigateToMainScreen()
                        }
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        ad.fullScreenContentCallback = SplashAdListener(this)
                        Log.e("xxx", "onAdLoaded, am i late -> " + isLate)
                        if (!isLate) {
                            isLate = true
                            // Stops the 100 ms ticks and the pending onFinish, which isLate would
                            // already turn into a no-op.
                            timeoutTimer?.cancel()
                            interstitialAd.show(this@SplashActivity)
                        }
                    }
                })

            // Runs 4000 ms in total with a tick every 100 ms, and the ticks only log.
            timeoutTimer = object : CountDownTimer(4000, 100) {
                override fun onTick(msTillFinished: Long) {
                    Log.e("xxx", "tick $msTillFinished")
                }

                override fun onFinish() {
                    Log.e("xxx", "Time end, am i late -> " + isLate)
                    if (!isLate) {
                        isLate = true
                        navigateToMainScreen()
                    }
                }
            }
            timeoutTimer?.start()
        } else {
            navigateToMainScreen()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun getAdUnitId(): String {
        return ""
    }

    override fun initToolbar() {
        views = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(views.root)
    }

    override fun isAdsLayoutEnabled(): Boolean {
        return false
    }

    override fun setupListeners() {
    }

    fun navigateToMainScreen() {
        // The ad-failure path reaches here while the timer is still counting, so it is stopped
        // before leaving.
        timeoutTimer?.cancel()

        // Preferences file named after the package, where a missing TIMER_TYPE means meditation.
        // Example: IS_TIMER_STARTED true with TIMER_TYPE_BREATH opens the breath timer with false.
        // A type outside the four listed opens nothing, yet the splash still finishes.
        val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        val shouldNavigateToTimer = prefs.getBoolean("IS_TIMER_STARTED", false)
        val timerType = prefs.getString("TIMER_TYPE", "TIMER_TYPE_MEDITATION")
        Log.e("xxx", "navigateToMainScreen -> $shouldNavigateToTimer -- $timerType")
        if (shouldNavigateToTimer) {
            when (timerType) {
                "TIMER_TYPE_MEDITATION" -> navigator.openMeditationTimer()
                "TIMER_TYPE_RELAX" -> navigator.openRelaxTimer()
                "TIMER_TYPE_COUNTDOWN" -> navigator.openCountdownTimer()
                "TIMER_TYPE_BREATH" -> navigator.openBreathTimer(false)
            }
        } else {
            startActivity(
                if (!shouldShowInformedAd()) Intent(this, AdsInformActivity::class.java)
                else Intent(this, MainActivity::class.java)
            )
        }
        // Removes the splash from the back stack, so pressing back does not return to it.
        finish()
    }

}
