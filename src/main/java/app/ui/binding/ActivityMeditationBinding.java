/*
 * Declares the timer screen's views for a data binding. inflate asks DataBindingUtil for
 * activity_meditation, which returns the implementation the mapper registers for that layout. That
 * subclass picks each view out of its slot array and passes it to the constructor, and callers use
 * the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zalrenor.focus_alarm_timer_reminder.R;

/**
 * Abstract binding for the timer screen. Same-typed views make a swapped argument compile silently
 * and bind the wrong view.
 */
public abstract class ActivityMeditationBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final RelativeLayout adContainer;
   public final FrameLayout btnAction;
   public final ImageButton btnBack;
   public final ImageButton btnClose;
   public final FrameLayout btnCloseBig;
   /**
    * btnPresets, btnSettings, btnStatistics, btnBack and btnClose are all ImageButtons, filled in
    * ActivityMeditationBindingImpl from slots 20, 4, 17, 3 and 5.
    */
   public final ImageButton btnPresets;
   public final ImageButton btnSettings;
   public final ImageButton btnStatistics;
   public final ImageView ivAction;
   /**
    * In ActivityMeditationBindingImpl, laExhale, laHold1 and laHold2 receive the views with ids
    * laBackgroundSound, laEndBell and laMiddleBell. These three fields therefore hold the
    * background-sound, end-bell and middle-bell rows.
    */
   public final LinearLayout laExhale;
   public final LinearLayout laHold1;
   public final LinearLayout laHold2;
   public final LinearLayout laQuickConfigs;
   public final LinearLayout laStartBell;
   public final TextView tvBackgroundSound;
   public final TextView tvEndBell;
   public final TextView tvMiddleBell;
   public final TextView tvPaused;
   public final TextView tvStartBell;
   public final TextView tvTimer;

   /**
    * Parameters run in alphabetical name order. A subclass must pass each view by name, not by the
    * slot its id table gives it.
    */
   public ActivityMeditationBinding(Object _bindingComponent, View _root, int localFieldCount, RelativeLayout adContainer, FrameLayout btnAction, ImageButton btnBack, ImageButton btnClose, FrameLayout btnCloseBig, ImageButton btnPresets, ImageButton btnSettings, ImageButton btnStatistics, ImageView ivAction, LinearLayout laExhale, LinearLayout laHold1, LinearLayout laHold2, LinearLayout laQuickConfigs, LinearLayout laStartBell, LinearLayout laTop, TextView tvBackgroundSound, TextView tvEndBell, TextView tvMiddleBell, TextView tvPaused, TextView tvStartBell, TextView tvTimer) {
      // ViewDataBinding sizes its observed-field table from localFieldCount;
      // ActivityMeditationBindingImpl passes 0.
      super(_bindingComponent, _root, localFieldCount);
      this.adContainer = adContainer;
      this.btnAction = btnAction;
      this.btnBack = btnBack;
      this.btnClose = btnClose;
      this.btnCloseBig = btnCloseBig;
      this.btnPresets = btnPresets;
      this.btnSettings = btnSettings;
      this.btnStatistics = btnStatistics;
      this.ivAction = ivAction;
      this.laExhale = laExhale;
      this.laHold1 = laHold1;
      this.laHold2 = laHold2;
      this.laQuickConfigs = laQuickConfigs;
      this.laStartBell = laStartBell;
      this.tvBackgroundSound = tvBackgroundSound;
      this.tvEndBell = tvEndBell;
      this.tvMiddleBell = tvMiddleBell;
      this.tvPaused = tvPaused;
      this.tvStartBell = tvStartBell;
      this.tvTimer = tvTimer;
   }

   public static ActivityMeditationBinding inflate(LayoutInflater inflater) {
      // Detached inflate, with a null parent and nothing attached; the cast to this type comes
      // from the generic return.
      return DataBindingUtil.inflate(inflater, R.layout.activity_meditation, null, false);
   }
}
