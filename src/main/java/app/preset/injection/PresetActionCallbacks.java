package app.preset.injection;

import net.zalrenor.app.data.models.Preset;

/**
 * Callbacks for a preset that has been updated or removed.
 */
public interface PresetActionCallbacks {

    void onPresetUpdated(Preset preset);

    void onPresetRemoved(Preset preset);

    /** A row tap: the preset opens for editing. */
    default void onPresetClick(Preset preset) {
        onPresetUpdated(preset);
    }

    /** A row's go button: the preset is chosen (onPresetRemoved hands its id back). */
    default void onPresetStart(Preset preset) {
        onPresetRemoved(preset);
    }
}
