/*
 * Click listener for the preset screen: id 0 shows a delete confirmation dialog built from a
 * layout, and id 1 finishes the activity. The dialog's delete button gets a listener holding the
 * activity and the preset read at click time, and its cancel button gets one holding the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import app.preset.injection.DialogDismissClickListener;
import app.preset.injection.PresetSaveClickListener;
import net.zalrenor.app.data.models.Preset;
import net.zalrenor.app.features.preset.PresetAddingActivity;
import net.zalrenor.focus_alarm_timer_reminder.R;

public final class PresetDeleteDialogListener implements View.OnClickListener {
    // 0 opens the delete confirmation, 1 closes the screen
    public final int id;
    public final Object target;

    public PresetDeleteDialogListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                ((PresetAddingActivity) target).finish();
            }
        } else {
            PresetAddingActivity presetAddingActivity = (PresetAddingActivity) target;
            // The preset is read once, when the dialog opens, and that reference is what the
            // delete button's listener receives.
            final Preset preset = PresetAddingActivity.getPreset(presetAddingActivity);
            AlertDialog create = new AlertDialog.Builder(presetAddingActivity).setView((int) R.layout.dialog_delete).show();
            Window window = create.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so the default window background does not frame
                // the dialog layout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // The buttons are looked up after show() because the layout set by id is only inflated
            // once the dialog is shown.
            create.findViewById(R.id.btnDelete).setOnClickListener(new PresetSaveClickListener(presetAddingActivity, preset));
            create.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissClickListener(create));
        }
    }
}
