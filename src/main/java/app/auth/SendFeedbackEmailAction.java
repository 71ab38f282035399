/*
 * Dialog callback that dismisses the dialog, then asks the system to open a send intent addressed
 * to a fixed support address, with the localized about_email_subject text as subject.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;

import net.zalrenor.app.features.main.MainActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendFeedbackEmailAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity $activity;

    public SendFeedbackEmailAction(MainActivity mainActivity) {
        super(1);
        this.$activity = mainActivity;
    }

    @Override
    public Object invoke(Object it) {
        MaterialDialog dialog = (MaterialDialog) it;
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        Activity activity = $activity;
        // EXTRA_EMAIL is read as a String array, so even a single recipient is wrapped in one.
        String[] strArr = new String[] { "support@mail.example" };
        String string = activity.getString(R.string.about_email_subject);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.about_email_subject)");
        Intent intent = new Intent("android.intent.action.SEND");
        // With the wildcard type, any app that handles ACTION_SEND can match, not only mail apps.
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.EMAIL", strArr);
        intent.putExtra("android.intent.extra.SUBJECT", string);
        // resolveActivity returns null when no installed app can take the intent; then nothing is
        // started, ActivityNotFoundException cannot occur, and the dialog is simply closed.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
