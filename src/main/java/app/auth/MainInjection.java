package app.auth;

import net.zalrenor.app.features.main.MainActivity;

/**
 * The object returned by generatedComponent() must implement this, or MainInjector's cast fails.
 */
public interface MainInjection {
    void injectMainActivity(MainActivity target);
}
