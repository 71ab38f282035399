package app.about.billing;

import net.zalrenor.app.features.common.about.AboutActivity;

/**
 * AboutInjectorListener casts the owner's generatedComponent() result to this type.
 */
public interface AboutInjector {
    public abstract void inject(AboutActivity aboutActivity);
}
