package app.about.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import net.zalrenor.app.features.common.about.AboutActivity;

/**
 * The owner is the about screen, called back once consuming succeeds.
 */
public final class AboutBillingListener implements ConsumeResponseListener {
    public final AboutActivity owner;

    public AboutBillingListener(AboutActivity owner) {
        this.owner = owner;
    }

    // Notifies the about screen when the billing call reports success (code 0).
    @Override
    public final void onConsumeResponse(BillingResult billingResult, String token) {
        // Any other response code is ignored, so a failure gives the screen no callback.
        if (billingResult.getResponseCode() == 0) {
            this.owner.onBillingSucceeded();
        }

    }
}
