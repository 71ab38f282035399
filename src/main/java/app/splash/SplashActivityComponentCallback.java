package app.splash;

import android.content.Context;

import net.zalrenor.app.features.splash.SplashActivity;

/**
 * Registered by SplashActivityBase's constructor. It performs that activity's one-time injection.
 */
public class SplashActivityComponentCallback implements r.a.f.b {

  public final SplashActivityBase base;


  @Override
  public void a(Context context){
    SplashActivityBase base = this.base;
    // The flag lives on the base, so later calls to a() do nothing.
    if (!base.injected) {
      base.injected = true;
      ((SplashActivityInjector) base.g()).injectSplashActivity((SplashActivity) base);
    }
  }

  public SplashActivityComponentCallback(SplashActivityBase ref){
    base = ref;
  }
}
