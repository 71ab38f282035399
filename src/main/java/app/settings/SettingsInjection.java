package app.settings;

import net.zalrenor.app.features.common.settings.SettingsActivity;

/**
 * The object returned by generatedComponent() must implement this, or SettingsInjector's cast fails.
 */
public interface SettingsInjection {
    void injectSettingsActivity(SettingsActivity target);
}
