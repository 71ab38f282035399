/*
 * Interface that the context listener casts g()'s result to before injecting a MeditationActivity.
 */
package app.meditation;

import net.zalrenor.app.features.meditation.MeditationActivity;

public interface MeditationActivityComponent {

    void inject(MeditationActivity activity);
}
