/*
 * Click listener that hands one fixed Preset to one of two PresetActionCallbacks methods, chosen
 * by id when the listener is built; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import app.preset.injection.PresetActionCallbacks;
import net.zalrenor.app.data.models.Preset;

public final class PresetActionListener implements View.OnClickListener {
    // 0 reports an update, 1 reports a removal
    public final int id;
    public final Object target;
    public final Object item;

    public PresetActionListener(int id, Object target, Object item) {
        this.id = id;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Any id other than 0 or 1 reaches throw null, so a bad id fails with a
        // NullPointerException on click, not at construction.
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                ((PresetActionCallbacks) this.target).onPresetRemoved((Preset) this.item);
            }
        } else {
            ((PresetActionCallbacks) this.target).onPresetUpdated((Preset) this.item);
        }
    }
}
