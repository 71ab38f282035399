/*
 * Injects a MeditationBaseActivity at most once: on the first call to a, it casts the activity's
 * g() result to MeditationActivityComponent and passes itself in as a MeditationActivity.
 */
package app.meditation;

import android.content.Context;

import net.zalrenor.app.features.meditation.MeditationActivity;

public class MeditationActivityContextListener implements r.a.f.b {
    public final MeditationBaseActivity activity;

    public MeditationActivityContextListener(MeditationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Context context) {
        // The flag is set before inject runs, so later calls skip it even if that inject throws.
        // Either cast throws ClassCastException if the types do not match.
        if (!activity.injected) {
            activity.injected = true;
            ((MeditationActivityComponent) activity.g()).inject((MeditationActivity) activity);
        }
    }
}
