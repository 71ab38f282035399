package app.countdown;

import net.zalrenor.app.features.countdown.CountdownSettingsActivity;

/**
 * The object returned by generatedComponent() must implement this, or CountdownSettingsInjector's cast fails.
 */
public interface CountdownSettingsInjection {
    void injectCountdownSettingsActivity(CountdownSettingsActivity target);
}
