/*
 * Declares the pause screen's views for a data binding whose implementation class DataBindingUtil
 * picks by layout id. inflate asks DataBindingUtil for activity_countdown, and a subclass supplies
 * the views to the constructor. Callers reach views through the public final fields, or through
 * getLaSound for the when-done row.
 */
package app.focustimer.core.databinding;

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
 * Abstract binding for the pause screen. Its many same-typed views make argument order the only
 * thing keeping them apart.
 */
public abstract class ActivityCountdownBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final RelativeLayout adContainer;
   public final FrameLayout btnAction;
   public final ImageButton btnBack;
   public final ImageButton btnClose;
   public final FrameLayout btnCloseBig;
   public final ImageButton btnSettings;
   public final ImageView ivAction;
   public final LinearLayout laQuickConfigs;
   public final LinearLayout laWhenDone;
   public final TextView tvPaused;
   public final TextView tvSoundName;
   public final TextView tvTimer;

   /**
    * Parameters follow alphabetical name order. The subclass maps each one to its own slot, so the
    * two orders differ.
    */
   public ActivityCountdownBinding(Object _bindingComponent, View _root, int localFieldCount, RelativeLayout adContainer, FrameLayout btnAction, ImageButton btnBack, ImageButton btnClose, FrameLayout btnCloseBig, ImageButton btnSettings, ImageView ivAction, LinearLayout laQuickConfigs, LinearLayout laTop, LinearLayout laWhenDone, TextView tvPaused, TextView tvSoundName, TextView tvTimer) {
      // ViewDataBinding sizes its table of observed-field listeners from localFieldCount.
      super(_bindingComponent, _root, localFieldCount);
      this.adContainer = adContainer;
      this.btnAction = btnAction;
      this.btnBack = btnBack;
      this.btnClose = btnClose;
      this.btnCloseBig = btnCloseBig;
      this.btnSettings = btnSettings;
      this.ivAction = ivAction;
      this.laQuickConfigs = laQuickConfigs;
      this.laWhenDone = laWhenDone;
      this.tvPaused = tvPaused;
      this.tvSoundName = tvSoundName;
      this.tvTimer = tvTimer;
   }

   public static ActivityCountdownBinding inflate(LayoutInflater inflater) {
      // A null parent and attachToRoot false give a detached tree. The returned object is the
      // implementation the merged mapper registers for this layout, cast to this type.
      return DataBindingUtil.inflate(inflater, R.layout.activity_countdown, null, false);
   }

   // CountdownActivity names the "sound when done" row laSound.
   public LinearLayout getLaSound() {
      return laWhenDone;
   }
}
