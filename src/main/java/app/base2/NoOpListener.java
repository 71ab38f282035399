/*
 * Ads SDK initialization callback that ignores the status it receives. The single shared INSTANCE
 * can be passed wherever such a listener is required.
 */
package app.base2;

/**
 * Listener implementation that doesn't do anything.
 */

public final class NoOpListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
  public static final NoOpListener INSTANCE = new NoOpListener();

  @Override
  public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
  }
}
