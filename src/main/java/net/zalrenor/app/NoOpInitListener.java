/*
 * Completion listener for mobile ads initialization whose callback does nothing; the single shared
 * INSTANCE avoids creating a new listener for each call.
 */
package net.zalrenor.app;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitListener implements OnInitializationCompleteListener {
    public static final NoOpInitListener INSTANCE = new NoOpInitListener();

    // The initialization status is ignored
    @Override // OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
