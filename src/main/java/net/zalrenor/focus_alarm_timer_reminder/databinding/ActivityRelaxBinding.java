/*
 * Declares the relax timer screen's views as final fields on a data binding base. inflate has the
 * data binding library build activity_relax and its concrete subclass, whose constructor call
 * passes every view up here. The fields use descriptive names while the getters expose the same
 * objects under layout-id names, so code written against either name reaches the same view.
 */
package net.zalrenor.focus_alarm_timer_reminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zalrenor.focus_alarm_timer_reminder.R;

/**
 * Abstract holder for the timer-screen views. Every field is final and set once in the
 * constructor, so subclasses must supply all views when they are built.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityRelaxBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final FrameLayout actionButtonContainer;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout closeBigContainer;
    @NonNull
    public final ImageButton presetsButton;
    /**
     * actionIcon, adContainer and songLayout have no getter and are read through their fields.
     */
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final LinearLayout quickConfigsLayout;
    @NonNull
    public final LinearLayout songLayout;
    @NonNull
    public final TextView pausedText;
    @NonNull
    public final TextView songNameText;
    @NonNull
    public final TextView timerText;

    /**
     * Parameter order is the contract with subclasses, which pass bindings[] entries by position.
     * Several parameters share a type, so a swapped pair still compiles and binds the wrong view.
     */
    public ActivityRelaxBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout adContainer
        , FrameLayout actionButtonContainer
        , ImageButton backButton
        , ImageButton closeButton
        , FrameLayout closeBigContainer
        , ImageButton presetsButton
        , ImageView actionIcon
        , LinearLayout quickConfigsLayout
        , LinearLayout songLayout
        , LinearLayout topContent
        , TextView pausedText
        , TextView songNameText
        , TextView timerText
        ) {
        // localFieldCount goes straight to ViewDataBinding, and both subclasses pass 0.
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.actionButtonContainer = actionButtonContainer;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.closeBigContainer = closeBigContainer;
        this.presetsButton = presetsButton;
        this.actionIcon = actionIcon;
        this.quickConfigsLayout = quickConfigsLayout;
        this.songLayout = songLayout;
        this.pausedText = pausedText;
        this.songNameText = songNameText;
        this.timerText = timerText;
    }

    public static ActivityRelaxBinding inflate(LayoutInflater inflater) {
        // Returns the generated subclass through an inferred cast; the parent is null and
        // attachToRoot false, so the caller still has to attach the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_relax, null, false);
    }

    // RelaxActivity reads most views by their layout ids.
    public FrameLayout getBtnAction() {
        // The getters add no logic: each returns its field, so getBtnAction() ==
        // actionButtonContainer always holds.
        return actionButtonContainer;
    }

    public ImageButton getBtnBack() {
        return backButton;
    }

    public ImageButton getBtnClose() {
        return closeButton;
    }

    public FrameLayout getBtnCloseBig() {
        return closeBigContainer;
    }

    public ImageButton getBtnSettings() {
        // Callers asking for btnSettings receive presetsButton, the same ImageButton under another
        // name.
        return presetsButton;
    }

    public LinearLayout getLaQuickConfigs() {
        return quickConfigsLayout;
    }

    public TextView getTvPaused() {
        return pausedText;
    }

    public TextView getTvSongName() {
        return songNameText;
    }

    public TextView getTvTimer() {
        return timerText;
    }

}
