package app.breath;

import net.zalrenor.app.features.breath.BreathTechniquesActivity;

/**
 * BreathTechniquesInjectorListener casts the owner's g() result to this type.
 */
public interface BreathTechniquesInjector {
    public abstract void inject(BreathTechniquesActivity techniquesActivity);
}
