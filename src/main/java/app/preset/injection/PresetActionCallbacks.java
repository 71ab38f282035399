package app.preset.injection;

import net.zalrenor.app.data.models.Preset;

/**
 * Callbacks for a preset that has been updated or removed.
 */
public interface PresetActionCallbacks {

    void onPresetUpdated(Preset preset);

    void onPresetRemoved(Preset preset);
}
