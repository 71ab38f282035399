/*
 * Injects the SettingsActivity on the first a(Context) call, through the owner's g() result cast
 * to SettingsInjection.
 */
package app.settings;

import android.content.Context;

import net.zalrenor.app.features.common.settings.SettingsActivity;

public class SettingsInjector implements r.a.f.b {

    public final SettingsComponentActivity activity;

    public SettingsInjector(SettingsComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The flag flips before injecting, so repeat calls do nothing even if injection threw.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsInjection) activity.g()).injectSettingsActivity((SettingsActivity) activity);
        }
    }
}
