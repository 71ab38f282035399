/*
 * Interface that the list context listener casts g()'s result to before injecting a
 * PresetListActivity.
 */
package app.preset.injection;

import net.zalrenor.app.features.preset.PresetListActivity;

public interface PresetListComponent {

    void inject(PresetListActivity activity);
}
