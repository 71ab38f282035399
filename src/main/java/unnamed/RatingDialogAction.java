/*
 * Handles the two answers of a MaterialDialog question on the main screen. Id 0 dismisses the
 * given dialog and opens a non-cancelable rating prompt whose buttons run RatingAnswerAction 0 and
 * 1. Id 1 dismisses it, stores -1 under "last_ask_time" and offers a feedback dialog whose
 * positive button runs SendFeedbackEmailAction. Both branches then log a Firebase Analytics event
 * with platform, device model and a fixed app version string.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;

import app.auth.DismissDialogAction;
import app.auth.SendFeedbackEmailAction;
import net.zalrenor.app.features.main.MainActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

public final class RatingDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // 0 handles the "useful" answer, 1 the "useless" answer
    public final int id;
    public final Object target;

    @Override
    public final Object invoke(Object answer) {
        // The argument is the MaterialDialog whose button was pressed; it is closed first so only
        // the follow-up dialog stays on screen.
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                MaterialDialog dialog = (MaterialDialog) answer;
                dialog.dismiss();
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.getPreferenceHelper().putLong("last_ask_time", -1L);
                MaterialDialog feedbackDialog = new MaterialDialog(mainActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
                // The null resource id selects the literal text, so the title is the string
                // itself.
                feedbackDialog.title(null, ":(");
                feedbackDialog.message(R.string.rating_5, null, null);
                feedbackDialog.positiveButton(R.string.send_feedback, null, new SendFeedbackEmailAction(mainActivity));
                feedbackDialog.negativeButton(R.string.no, null, DismissDialogAction.instance);
                feedbackDialog.show();
                // Both branches send the same three parameters; only the event name differs.
                Bundle bundle = new Bundle();
                bundle.putString("platform", "android");
                bundle.putString("device", Build.MODEL);
                bundle.putString("appVersion", "112");
                ((MainActivity) target).getFirebaseAnalytics().logEvent("rating_useless", bundle);
                return kotlin.Unit.INSTANCE;
            }
            throw null;
        }
        MaterialDialog dialog = (MaterialDialog) answer;
        dialog.dismiss();
        MainActivity mainActivity = (MainActivity) target;
        MaterialDialog rateDialog = new MaterialDialog(mainActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
        rateDialog.icon(R.mipmap.ic_launcher, null);
        rateDialog.title(R.string.rating_2, null);
        rateDialog.message(R.string.rating_3, null, null);
        rateDialog.positiveButton(R.string.rating_4, null, new RatingAnswerAction(0, mainActivity));
        rateDialog.negativeButton(R.string.no, null, new RatingAnswerAction(1, mainActivity));
        // With cancelable(false), a back press or an outside touch cannot close the prompt, so the
        // user has to pick one of its two buttons.
        rateDialog.cancelable(false);
        rateDialog.show();
        Bundle bundle = new Bundle();
        bundle.putString("platform", "android");
        bundle.putString("device", Build.MODEL);
        bundle.putString("appVersion", "112");
        ((MainActivity) target).getFirebaseAnalytics().logEvent("rating_useful", bundle);
        return kotlin.Unit.INSTANCE;
    }

    public RatingDialogAction(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }
}
