/*
 * Acts as a one-argument Kotlin function that is run with the dialog when an answer is chosen.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;
import net.zalrenor.app.features.main.MainActivity;

/**
 * The rate dialog's two answers (0 = rate, 1 = no): either one restarts the prompt's interval at
 * five days from now, as the main screen's own prompt does; rating also opens the store page.
 */
public final class RatingAnswerAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final MainActivity activity;

    public RatingAnswerAction(int id, MainActivity activity) {
        // Lambda's arity argument; 1 matches Function1.
        super(1);
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        // The cast throws ClassCastException for a non-dialog argument and the check throws on
        // null, both before any preference changes.
        Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
        activity.getPreferenceHelper().putValue("ask_counter", 5L);
        activity.getPreferenceHelper().putValue("last_ask_time", System.currentTimeMillis());
        // Only id 0 navigates; any other id just records the time.
        if (id == 0) {
            activity.getNavigator().navigateToMarket();
        }
        return kotlin.Unit.INSTANCE;
    }
}
