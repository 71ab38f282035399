/*
 * Handles the clicks on the preset editing screen, with id choosing the action: 0 checks the
 * trimmed name and saves the preset through the view model, 1 and 2 open the duration picker for
 * the screen's current preset, and 3 to 6 open the sound picker with one of four key strings.
 * Every action reaches the activity through target, which is cast on each click, so a wrong target
 * type only shows up as a ClassCastException when clicked.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;
import app.ui.binding.PresetAddingViews;
import app.preset.injection.SavePresetAction;
import app.preset.injection.PresetJobsKt;
import net.zalrenor.app.data.models.Preset;
import net.zalrenor.app.features.preset.PresetAddingActivity;
import net.zalrenor.app.features.preset.PresetAddingViewModel;
import net.zalrenor.focus_alarm_timer_reminder.R;

public final class PresetAddingClickListener implements View.OnClickListener {
    // selects which of the preset screen's click actions runs
    public final int id;
    public final Object target;

    public PresetAddingClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            // Ids 1 and 2 run the same steps, and the clicked view is passed on to
            // showDurationPicker.
            if (i == 1) {
                PresetAddingActivity presetAddingActivity = (PresetAddingActivity) target;
                Preset preset = PresetAddingActivity.getPreset(presetAddingActivity);
                PresetAddingActivity.showDurationPicker(presetAddingActivity, preset, view);
            } else if (i == 2) {
                PresetAddingActivity presetAddingActivity = (PresetAddingActivity) target;
                Preset preset = PresetAddingActivity.getPreset(presetAddingActivity);
                PresetAddingActivity.showDurationPicker(presetAddingActivity, preset, view);
            } else if (i == 3) {
                // Ids 3 to 6 differ only in the key string handed to showSoundPicker.
                PresetAddingActivity.showSoundPicker((PresetAddingActivity) target, "MED_START_SOUND");
            } else if (i == 4) {
                PresetAddingActivity.showSoundPicker((PresetAddingActivity) target, "MED_MIDDLE_SOUND");
            } else if (i == 5) {
                PresetAddingActivity.showSoundPicker((PresetAddingActivity) target, "MED_END_SOUND");
            } else if (i == 6) {
                PresetAddingActivity.showSoundPicker((PresetAddingActivity) target, "MED_BACKGROUND_SOUND");
            } else {
                throw null;
            }
        } else {
            PresetAddingViews presetAddingViews = ((PresetAddingActivity) target).views;
            AppCompatEditText presetNameView = presetAddingViews.edtPresetName;
            // Leading and trailing whitespace is dropped first, so a name of only spaces counts as
            // empty: "  " becomes "" and is rejected below.
            String presetName = StringsKt.trim((CharSequence) String.valueOf(presetNameView.getText())).toString();
            // On an empty name the field gets focus, the required message is shown, and the return
            // skips the save.
            if (presetName.length() == 0) {
                presetAddingViews.edtPresetName.requestFocus();
                PresetAddingActivity presetAddingActivity = (PresetAddingActivity) target;
                String string = presetAddingActivity.getString(R.string.require_message);
                presetAddingActivity.showSnackbar(string);
                return;
            }
            PresetAddingViewModel viewModel = ((PresetAddingActivity) target).getViewModel();
            // The preset value can be null; in that case the typed name is not applied, yet
            // savePreset is still called with the view model.
            Preset preset = viewModel.preset.getValue();
            if (preset != null) {
                preset.setName(presetName);
            }
            PresetJobsKt.savePreset(viewModel);
        }
    }
}
