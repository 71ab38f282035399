/*
 * Gives code typed access to one stats row: its title and subtitle text, four icons and a delete
 * button, all passed in already found. Nothing is looked up or changed after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Fixed set of view references for a stats row, all final and assigned once. getRoot() hands back
 * rootLayout as the row's root view.
 */
public class StatsItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final ImageView middleIcon;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final ImageView soundIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * endBell and laText are accepted but not stored; each other argument lands in the field of
     * the same name, so callers must pass the views in exactly this order.
     */
    public StatsItemBinding(
        @NonNull LinearLayout rootLayout
        , @NonNull RelativeLayout endBell
        , @NonNull ImageView startIcon
        , @NonNull ImageView middleIcon
        , @NonNull ImageButton deleteButton
        , @NonNull ImageView endIcon
        , @NonNull ImageView soundIcon
        , @NonNull LinearLayout laText
        , @NonNull TextView titleText
        , @NonNull TextView subtitleText
        ) {
        this.rootLayout = rootLayout;
        this.startIcon = startIcon;
        this.middleIcon = middleIcon;
        this.deleteButton = deleteButton;
        this.endIcon = endIcon;
        this.soundIcon = soundIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
