/*
 * Declares the breathing screen's views as public final fields on a data binding base class.
 * inflate asks the data binding library for activity_breath, which instantiates the concrete
 * subclass; that subclass calls this constructor with every view, and the fields never change
 * afterwards. The breathing animation listener reaches pbBreath through this type and scales it,
 * which plain View methods cover.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zalrenor.focus_alarm_timer_reminder.R;

import net.zalrenor.app.utils.SquareFrameLayout;

/**
 * Abstract binding for the focus screen. Many views share a type, so a swapped argument compiles
 * silently and binds the wrong view.
 */
public abstract class ActivityBreathBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final RelativeLayout adContainer;
   /**
    * btnAction and btnCloseBig are FrameLayout containers rather than buttons; the action's image
    * is the separate ivAction.
    */
   public final FrameLayout btnAction;
   public final ImageButton btnBack;
   public final ImageButton btnClose;
   public final FrameLayout btnCloseBig;
   public final ImageButton btnInfo;
   public final ImageButton btnSettings;
   public final ImageButton btnStatistics;
   public final ImageView ivAction;
   /**
    * laBreath is the app's SquareFrameLayout, so the subclass must pass that exact type.
    */
   public final SquareFrameLayout laBreath;
   public final LinearLayout laExhale;
   public final LinearLayout laHold1;
   public final LinearLayout laHold2;
   public final LinearLayout laInhale;
   public final LinearLayout laQuickConfigs;
   /**
    * pbBreath and pbBreathPause are typed as plain View. Anything beyond View methods needs a
    * cast.
    */
   public final View pbBreath;
   public final View pbBreathPause;
   public final TextView tvExhale;
   public final TextView tvHold1;
   public final TextView tvHold2;
   public final TextView tvInhale;
   public final TextView tvPattern;
   public final TextView tvPaused;
   public final TextView tvStep;
   public final TextView tvTimer;
   public final TextView tvTimerMini;

   /**
    * Parameters run in alphabetical name order, not in the slot order of the subclass id table.
    */
   public ActivityBreathBinding(Object _bindingComponent, View _root, int localFieldCount, RelativeLayout adContainer, FrameLayout btnAction, ImageButton btnBack, ImageButton btnClose, FrameLayout btnCloseBig, ImageButton btnInfo, ImageButton btnSettings, ImageButton btnStatistics, ImageView ivAction, SquareFrameLayout laBreath, LinearLayout laExhale, LinearLayout laHold1, LinearLayout laHold2, LinearLayout laInhale, LinearLayout laQuickConfigs, LinearLayout laTop, View pbBreath, View pbBreathPause, TextView tvExhale, TextView tvHold1, TextView tvHold2, TextView tvInhale, TextView tvPattern, TextView tvPaused, TextView tvStep, TextView tvTimer, TextView tvTimerMini) {
      // Java requires the super call first; bindingComponent, root and localFieldCount pass to
      // ViewDataBinding unchanged, and the views are stored only after it returns.
      super(_bindingComponent, _root, localFieldCount);
      this.adContainer = adContainer;
      this.btnAction = btnAction;
      this.btnBack = btnBack;
      this.btnClose = btnClose;
      this.btnCloseBig = btnCloseBig;
      this.btnInfo = btnInfo;
      this.btnSettings = btnSettings;
      this.btnStatistics = btnStatistics;
      this.ivAction = ivAction;
      this.laBreath = laBreath;
      this.laExhale = laExhale;
      this.laHold1 = laHold1;
      this.laHold2 = laHold2;
      this.laInhale = laInhale;
      this.laQuickConfigs = laQuickConfigs;
      this.pbBreath = pbBreath;
      this.pbBreathPause = pbBreathPause;
      this.tvExhale = tvExhale;
      this.tvHold1 = tvHold1;
      this.tvHold2 = tvHold2;
      this.tvInhale = tvInhale;
      this.tvPattern = tvPattern;
      this.tvPaused = tvPaused;
      this.tvStep = tvStep;
      this.tvTimer = tvTimer;
      this.tvTimerMini = tvTimerMini;
   }

   public static ActivityBreathBinding inflate(LayoutInflater inflater) {
      // The generic return is inferred as ActivityBreathBinding, so the layout must be a data
      // binding layout whose generated class extends this one, or the cast fails. A null parent
      // with attachToRoot false returns the tree detached for the caller to attach.
      return DataBindingUtil.inflate(inflater, R.layout.activity_breath, null, false);
   }
}
