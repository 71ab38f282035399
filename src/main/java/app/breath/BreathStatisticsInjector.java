package app.breath;

import net.zalrenor.app.features.breath.BreathStatisticsActivity;

/**
 * BreathStatisticsInjectorListener casts the owner's g() result to this type.
 */
public interface BreathStatisticsInjector {
    public abstract void inject(BreathStatisticsActivity statisticsActivity);
}
