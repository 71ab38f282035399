/*
 * Injects an AdsInformBaseActivity once through its component; the owner must be an
 * AdsInformActivity and the component an AdsInformInjector, or the casts throw ClassCastException.
 */
package app.ads.inform;

import android.content.Context;

import net.zalrenor.app.features.ads.AdsInformActivity;

public class AdsInformContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final AdsInformBaseActivity activity;

    public AdsInformContextListener(AdsInformBaseActivity activity) {
        this.activity = activity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set before injecting so a second context callback skips it.
            activity.injected = true;
            ((AdsInformInjector) activity.generatedComponent()).inject((AdsInformActivity) activity);
        }

    }
}
