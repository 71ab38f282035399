package app.about.billing;

import d.c.a.a.h_2;
import d.c.a.a.j;

import net.zalrenor.app.features.common.about.AboutActivity$d$a;

/**
 * The owner is reached through its val$j field to call back the about screen.
 */
public final class AboutBillingListener implements j {
    public final AboutActivity$d$a owner;

    public AboutBillingListener(AboutActivity$d$a owner) {
        this.owner = owner;
    }

    // Notifies the about screen when the billing call reports success (code 0).
    @Override
    public final void a(h_2 billingResult, String token) {
        // Any other response code is ignored, so a failure gives the screen no callback.
        if (billingResult.a == 0) {
            this.owner.val$j.this$0.onBillingSucceeded();
        }

    }
}
