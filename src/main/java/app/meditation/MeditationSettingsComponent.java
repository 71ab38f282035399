/*
 * Interface that the settings context listener casts g()'s result to before injecting a
 * MeditationSettingsActivity.
 */
package app.meditation;

import net.zalrenor.app.features.meditation.MeditationSettingsActivity;

public interface MeditationSettingsComponent {

    void inject(MeditationSettingsActivity activity);
}
