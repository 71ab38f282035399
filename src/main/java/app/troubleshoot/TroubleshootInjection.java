package app.troubleshoot;

import net.zalrenor.app.features.common.troubleshoot.TroubleshootActivity;

/**
 * The object returned by generatedComponent() must implement this, or TroubleshootInjector's cast throws.
 */
public interface TroubleshootInjection {
    void injectTroubleshootActivity(TroubleshootActivity target);
}
