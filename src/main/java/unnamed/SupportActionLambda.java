/*
 * Handles two buttons of a MaterialDialog on the about screen, and each first dismisses the dialog
 * passed in. Id 0 logs an "open_faq" event with platform, device model and app version, then opens
 * TroubleshootActivity. Id 1 starts a chooser for an email whose subject and body come from string
 * resources.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import net.zalrenor.app.features.common.about.AboutActivity;
import net.zalrenor.app.features.common.troubleshoot.TroubleshootActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

public final class SupportActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // 0 opens the FAQ screen, 1 opens an email to support
    public final int id;
    public final Object target;

    @Override
    public final Object invoke(Object answer) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) answer;
                dialog.dismiss();
                try {
                    // The SENDTO intent with a bare mailto: URI is used as selector, so the
                    // chooser lists apps that handle mailto links, while the SEND intent carries
                    // address, subject and body as extras.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
                    intent2.putExtra("android.intent.extra.SUBJECT", ((AboutActivity) target).getString(R.string.about_email_subject));
                    intent2.putExtra("android.intent.extra.TEXT", ((AboutActivity) target).getString(R.string.about_email_body));
                    intent2.setSelector(intent);
                    ((AboutActivity) target).startActivity(Intent.createChooser(intent2, "Send email..."));
                } catch (Exception e) {
                    // Any exception from building or starting the intent is shown as a short toast
                    // with its message, and the dialog stays dismissed.
                    Toast.makeText((AboutActivity) target, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Ids other than 0 and 1 fail here with a NullPointerException.
            throw null;
        }
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) answer;
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("platform", "android");
        bundle.putString("device", Build.MODEL);
        bundle.putString("appVersion", "112");
        ((AboutActivity) target).firebaseAnalytics.logEvent("open_faq", bundle);
        ((AboutActivity) target).startActivity(new Intent((AboutActivity) target, TroubleshootActivity.class));
        return kotlin.Unit.INSTANCE;
    }

    public SupportActionLambda(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }
}
