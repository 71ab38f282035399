package app.splash;

import android.content.Context;

import net.zalrenor.app.features.splash.SplashActivity;

/**
 * Registered by SplashActivityBase's constructor. It performs that activity's one-time injection.
 */
public class SplashActivityComponentCallback implements androidx.activity.contextaware.OnContextAvailableListener {

  public final SplashActivityBase base;


  @Override
  public void onContextAvailable(Context context){
    SplashActivityBase base = this.base;
    // The flag lives on the base, so later calls to onContextAvailable() do nothing.
    if (!base.injected) {
      base.injected = true;
      ((SplashActivityInjector) base.generatedComponent()).injectSplashActivity((SplashActivity) base);
    }
  }

  public SplashActivityComponentCallback(SplashActivityBase ref){
    base = ref;
  }
}
