/*
 * Click listener that closes the AlertDialog it was built with, whichever view is clicked.
 */
package app.preset.injection;

import android.app.AlertDialog;
import android.view.View;

/**
 * The dialog is fixed at construction; every click dismisses that same instance.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
