/*
 * Cast target through which the splash component callback injects SplashActivity.
 */
package app.splash;

import net.zalrenor.app.features.splash.SplashActivity;

public interface SplashActivityInjector
{
    void injectSplashActivity(SplashActivity activity);
}
