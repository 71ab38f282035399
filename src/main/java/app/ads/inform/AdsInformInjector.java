package app.ads.inform;

import net.zalrenor.app.features.ads.AdsInformActivity;

/**
 * The listener casts its owner's generatedComponent() result to this type; a mismatch throws ClassCastException.
 */
public interface AdsInformInjector {
    public abstract void inject(AdsInformActivity activity);
}
