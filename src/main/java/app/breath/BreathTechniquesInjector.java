package app.breath;

import net.zalrenor.app.features.breath.BreathTechniquesActivity;

/**
 * BreathTechniquesInjectorListener casts the owner's generatedComponent() result to this type.
 */
public interface BreathTechniquesInjector {
    public abstract void inject(BreathTechniquesActivity techniquesActivity);
}
