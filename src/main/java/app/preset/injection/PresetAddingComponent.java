/*
 * Interface that the adding context listener casts g()'s result to before injecting a
 * PresetAddingActivity.
 */
package app.preset.injection;

import net.zalrenor.app.features.preset.PresetAddingActivity;

public interface PresetAddingComponent {

    void inject(PresetAddingActivity activity);
}
