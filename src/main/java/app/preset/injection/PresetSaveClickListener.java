/*
 * Click listener that, on any click, gets the PresetAddingActivity's view model and passes it,
 * with the preset captured at construction, to PresetJobsKt.deletePreset.
 */
package app.preset.injection;

import android.view.View;

import net.zalrenor.app.data.models.Preset;
import net.zalrenor.app.features.preset.PresetAddingActivity;
import net.zalrenor.app.features.preset.PresetAddingViewModel;

public final class PresetSaveClickListener implements View.OnClickListener {
    public final PresetAddingActivity activity;
    public final Preset preset;

    /**
     * Both values are fixed when the listener is built, so every click acts on this same preset
     * object, whatever the clicked view.
     */
    public PresetSaveClickListener(PresetAddingActivity activity, Preset preset) {
        this.activity = activity;
        this.preset = preset;
    }

    @Override
    public final void onClick(View it) {
        PresetAddingActivity presetAddingActivity = activity;
        int i;
        i = PresetAddingActivity.DEFAULT_VALUE;
        PresetAddingViewModel model = presetAddingActivity.getViewModel();
        // Runs the preset update in the view model's coroutine scope
        PresetJobsKt.deletePreset(model, preset);
    }
}
