package net.zalrenor.app.features.splash

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The splash screen's interstitial load callback; the ad's [app.splash.SplashAdListener] reaches
 * the screen through [activity].
 */
abstract class SplashActivityAdCallback(@JvmField val activity: SplashActivity) : InterstitialAdLoadCallback()
