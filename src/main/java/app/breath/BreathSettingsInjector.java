package app.breath;

import net.zalrenor.app.features.breath.BreathSettingsActivity;

/**
 * BreathSettingsInjectorListener casts the owner's generatedComponent() result to this type.
 */
public interface BreathSettingsInjector {
    public abstract void inject(BreathSettingsActivity settingsActivity);
}
