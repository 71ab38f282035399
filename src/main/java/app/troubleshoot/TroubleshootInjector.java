/*
 * Injects the TroubleshootActivity on the first a(Context) call, through the owner's g() result
 * cast to TroubleshootInjection.
 */
package app.troubleshoot;

import android.content.Context;

import net.zalrenor.app.features.common.troubleshoot.TroubleshootActivity;

public class TroubleshootInjector implements r.a.f.b {

    public final TroubleshootComponentActivity activity;

    public TroubleshootInjector(TroubleshootComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        if (!activity.injected) {
            // The flag is set before the call, so later calls are skipped even when the first
            // injection threw.
            activity.injected = true;
            ((TroubleshootInjection) activity.g()).injectTroubleshootActivity((TroubleshootActivity) activity);
        }
    }
}
