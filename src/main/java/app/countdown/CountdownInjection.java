package app.countdown;

import net.zalrenor.app.features.countdown.CountdownActivity;

/**
 * The object returned by generatedComponent() must implement this, or CountdownInjector's cast fails.
 */
public interface CountdownInjection {
    void injectCountdownActivity(CountdownActivity target);
}
