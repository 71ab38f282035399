/*
 * Function1 dialog callback. It dismisses the dialog captured at construction, whichever dialog it
 * is invoked with, and returns Unit.
 */
package app.base2;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements kotlin.jvm.functions.Function1 {
  public final MaterialDialog $dialog;

  public DismissDialogAction(MaterialDialog $dialog) {
    super(1);
    this.$dialog = $dialog;
  }

  @Override
  public Object invoke(Object it) {
    // The argument must be a MaterialDialog. Another class throws ClassCastException, and null
    // fails this check.
    Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");

    $dialog.dismiss();

    return kotlin.Unit.INSTANCE;
  }
}
