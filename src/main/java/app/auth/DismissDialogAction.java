/*
 * Stateless one-argument callback that dismisses the MaterialDialog it gets and returns Unit, so
 * the single shared instance can serve any number of dialogs.
 */
package app.auth;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements kotlin.jvm.functions.Function1 {

    public final static DismissDialogAction instance = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        // The cast runs before the null check, so a non-dialog argument fails with
        // ClassCastException.
        MaterialDialog dialog = (MaterialDialog) it;
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
