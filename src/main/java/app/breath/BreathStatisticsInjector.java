package app.breath;

import net.zalrenor.app.features.breath.BreathStatisticsActivity;

/**
 * BreathStatisticsInjectorListener casts the owner's generatedComponent() result to this type.
 */
public interface BreathStatisticsInjector {
    public abstract void inject(BreathStatisticsActivity statisticsActivity);
}
