/*
 * A click listener that closes the AlertDialog given to its constructor, whichever view it is
 * attached to.
 */
package app.reminder.coroutines;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
  public DialogDismissClickListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    this.dialog.dismiss();
  }

  public final AlertDialog dialog;
}
