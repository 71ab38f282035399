/*
 * Runs MainActivity injection once, from the context-available callback that
 * MainComponentActivity's constructor registers.
 */
package app.auth;

import android.content.Context;

import net.zalrenor.app.features.main.MainActivity;

public class MainInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final MainComponentActivity activity;

    public MainInjector(MainComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback does nothing even if the
            // first injection threw; the cast to MainActivity fails for any other subclass.
            activity.injected = true;
            ((MainInjection) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
