/*
 * Interface that the statistics context listener casts g()'s result to before injecting a
 * MeditationStatisticsActivity.
 */
package app.meditation;

import net.zalrenor.app.features.meditation.MeditationStatisticsActivity;

public interface MeditationStatisticsComponent {

    void inject(MeditationStatisticsActivity activity);
}
