/*
 * Dialog click callback. It dismisses the captured dialog, then starts TroubleshootActivity from
 * the activity held by the host's navigator, and returns Unit.
 */
package app.base2;

import com.afollestad.materialdialogs.MaterialDialog;

import net.zalrenor.app.features.common.troubleshoot.TroubleshootActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TroubleshootClickAction extends Lambda implements kotlin.jvm.functions.Function1 {
  public final MaterialDialog $dialog;
  public final ThemedAdActivity $host;

  public TroubleshootClickAction(MaterialDialog $dialog, ThemedAdActivity $host) {
    super(1);
    this.$dialog = $dialog;
    this.$host = $host;
  }

  @Override
  public Object invoke(Object it) {
    // Like DismissDialogAction, it requires a MaterialDialog argument but acts only on the
    // captured $dialog.
    Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");

    $dialog.dismiss();
    AppCompatActivity activity = $host.getNavigator().activityRef.get();
    // The reference can yield null. In that case only the dismissal happens and no activity is
    // started.
    if (activity != null) {
      activity.startActivity(new android.content.Intent(activity, TroubleshootActivity.class));
    }

    return kotlin.Unit.INSTANCE;
  }
}
