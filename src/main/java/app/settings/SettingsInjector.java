package app.settings;

import android.content.Context;

import net.zalrenor.app.features.common.settings.SettingsActivity;

/**
 * Injects the bound SettingsComponentActivity at most once per instance.
 */
public class SettingsInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final SettingsComponentActivity activity;

    public SettingsInjector(SettingsComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before the call, so an injection that throws is never retried.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsInjection) activity.generatedComponent()).injectSettingsActivity((SettingsActivity) activity);
        }
    }
}
