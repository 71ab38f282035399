/*
 * Moves on from the splash screen once the full-screen ad is gone. Dismissal navigates to the main
 * screen without checking isLate. A failure to show navigates only while isLate is false, and it
 * sets the flag first. So a repeated failure, or one that arrives when isLate is already true,
 * does not navigate again.
 */
package app.splash;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import net.zalrenor.app.features.splash.SplashActivity;
import net.zalrenor.app.features.splash.SplashActivityAdCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdListener extends FullScreenContentCallback {
  public final SplashActivityAdCallback splashActivityRef;

  @Override
  public void onAdDismissedFullScreenContent() {
    Log.e("xxx", "onAdClosed");
    SplashActivity activity = splashActivityRef.activity;
    activity.navigateToMainScreen();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
    Intrinsics.checkNotNullParameter(adError, "adError");
    Log.e("xxx",
        "onAdFailedToShow::" + adError + "!, am i late -> " + splashActivityRef.activity.isLate);
    SplashActivity activity = splashActivityRef.activity;
    if (!activity.isLate) {
      activity.isLate = true;
      activity.navigateToMainScreen();
    }
  }

  public SplashAdListener(SplashActivityAdCallback splashActivityAdCallback) {
    this.splashActivityRef = splashActivityAdCallback;
  }
}
