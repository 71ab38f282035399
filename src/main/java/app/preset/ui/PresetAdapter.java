/*
 * Shows a paged list of presets, one inflated row per preset, and uses PresetDiffCallback to
 * compare pages. Each bind looks up the row's three child views and fills in the name and a
 * labelled duration. A tap on the row goes to onPresetClick and a tap on the go button goes to
 * onPresetStart, both on the callbacks given to the constructor.
 */
package app.preset.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.paging.PagingDataAdapter;

import net.zalrenor.app.data.models.Preset;
import net.zalrenor.focus_alarm_timer_reminder.R;

import app.preset.injection.PresetActionCallbacks;
import app.util.DurationFormatter;

// show preset's list
public final class PresetAdapter extends PagingDataAdapter<Preset, PresetViewHolder> {
    /**
     * Every row listener set in onBindViewHolder calls back into this one instance.
     */
    public final PresetActionCallbacks interactor;

    public PresetAdapter(PresetActionCallbacks interactor) {
        super(new PresetDiffCallback());
        this.interactor = interactor;
    }

    @Override
    public PresetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches the row
        // itself. The row root must be a LinearLayout, or the cast in onBindViewHolder throws.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_preset, parent, false);
        return new PresetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PresetViewHolder holder, int position) {
        Preset preset = getItem(position);
        // With placeholders enabled, getItem returns null for a position that has not loaded yet,
        // and such a row is left as it was.
        if (preset != null) {
            PresetActionCallbacks interactor = this.interactor;
            View root = holder.itemView;
            // id of the first child view that is missing, reported below
            int missingId = R.id.btnGo;
            ImageButton btnGo = (ImageButton) root.findViewById(R.id.btnGo);
            if (btnGo != null) {
                missingId = R.id.tvDuration;
                TextView tvDuration = (TextView) root.findViewById(R.id.tvDuration);
                if (tvDuration != null) {
                    missingId = R.id.tvName;
                    TextView tvName = (AppCompatTextView) root.findViewById(R.id.tvName);
                    if (tvName != null) {
                        LinearLayout vRoot = (LinearLayout) root;
                        Context context = vRoot.getContext();
                        // These listeners capture this preset, so binding a recycled row to
                        // another preset replaces them.
                        vRoot.setOnClickListener(v -> interactor.onPresetClick(preset));
                        btnGo.setOnClickListener(v -> interactor.onPresetStart(preset));
                        tvName.setText(preset.getName());
                        String duration = DurationFormatter.format(preset.getDuration());
                        tvDuration.setText(context.getString(R.string.duration) + ": " + duration);
                        return;
                    }
                }
            }
            // The message names whichever view the checks above failed on: the go button, then the
            // duration text, then the name text.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
