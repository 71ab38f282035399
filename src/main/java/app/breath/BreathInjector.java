package app.breath;

import net.zalrenor.app.features.breath.BreathActivity;

/**
 * BreathInjectorListener casts the owner's generatedComponent() result to this type.
 */
public interface BreathInjector {
    public abstract void inject(BreathActivity activity);
}
