package unnamed;

import android.os.Build;
import android.os.Bundle;

import app.auth.DismissDialogAction;
import app.auth.SendFeedbackEmailAction;
import net.zalrenor.app.features.main.MainActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

/**
 * Target must be a MainActivity. Ids other than 0 and 1 throw NullPointerException.
 */
public final class RatingDialogAction extends u.p.c.l implements u.p.b.l {
    // 0 handles the "useful" answer, 1 the "useless" answer
    public final int id;
    public final Object target;

    @Override
    public final Object a(Object answer) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                d.a.a.e dialog = (d.a.a.e) answer;
                // The answered dialog is dismissed before the next one opens.
                dialog.dismiss();
                MainActivity mainActivity = (MainActivity) target;
                int defaultCode = MainActivity.DEFAULT_CODE;
                // Only the useless branch writes -1 under last_ask_time. The useful branch leaves
                // it unchanged.
                mainActivity.getPreferenceHelper().putLong("last_ask_time", -1L);
                d.a.a.e feedbackDialog = new d.a.a.e(mainActivity, null, 2);
                feedbackDialog.h(null, ":(");
                d.a.a.e.d(feedbackDialog, R.string.rating_5, null, null, 6);
                d.a.a.e.f(feedbackDialog, R.string.send_feedback, null, new SendFeedbackEmailAction(mainActivity), 2);
                d.a.a.e.e(feedbackDialog, R.string.no, null, DismissDialogAction.INSTANCE, 2);
                feedbackDialog.show();
                Bundle bundle = new Bundle();
                bundle.putString("platform", "android");
                bundle.putString("device", Build.MODEL);
                // The version string is a literal here, not read from the build, and it repeats in
                // every event bundle.
                bundle.putString("appVersion", "112");
                ((MainActivity) target).getFirebaseAnalytics().logEvent("rating_useless", bundle);
                return u.l.a;
            }
            throw null;
        }
        d.a.a.e dialog = (d.a.a.e) answer;
        dialog.dismiss();
        MainActivity mainActivity2 = (MainActivity) target;
        int defaultCode2 = MainActivity.DEFAULT_CODE;
        d.a.a.e rateDialog = new d.a.a.e(mainActivity2, null, 2);
        d.a.a.e.b(rateDialog, R.mipmap.ic_launcher, null, 2);
        rateDialog.h(R.string.rating_2, null);
        d.a.a.e.d(rateDialog, R.string.rating_3, null, null, 6);
        // Both answers of this dialog go to RatingAnswerAction, the positive one as 0 and "no" as
        // 1.
        d.a.a.e.f(rateDialog, R.string.rating_4, null, new RatingAnswerAction(0, mainActivity2), 2);
        d.a.a.e.e(rateDialog, R.string.no, null, new RatingAnswerAction(1, mainActivity2), 2);
        rateDialog.a(false);
        rateDialog.show();
        Bundle bundle2 = new Bundle();
        bundle2.putString("platform", "android");
        bundle2.putString("device", Build.MODEL);
        bundle2.putString("appVersion", "112");
        ((MainActivity) target).getFirebaseAnalytics().logEvent("rating_useful", bundle2);
        return u.l.a;
    }

    public RatingDialogAction(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }
}
