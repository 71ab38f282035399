package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the timer screen. Same-typed views make a swapped argument compile silently
 * and bind the wrong view.
 */
public abstract class TimerScreenBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final RelativeLayout adContainer;
   public final FrameLayout btnAction;
   public final ImageButton btnBack;
   public final ImageButton btnClose;
   public final FrameLayout btnCloseBig;
   public final ImageButton btnInfo;
   public final ImageButton btnSettings;
   public final ImageButton btnStatistics;
   public final ImageView ivAction;
   public final LinearLayout laExhale;
   public final LinearLayout laHold1;
   public final LinearLayout laHold2;
   public final LinearLayout laInhale;
   public final LinearLayout laQuickConfigs;
   public final TextView tvExhale;
   public final TextView tvHold1;
   public final TextView tvHold2;
   public final TextView tvInhale;
   public final TextView tvPattern;
   public final TextView tvTimer;

   /**
    * Parameters run in alphabetical name order. A subclass must pass each view by name, not by the
    * slot its id table gives it.
    */
   public TimerScreenBinding(Object _bindingComponent, View _root, int localFieldCount, RelativeLayout adContainer, FrameLayout btnAction, ImageButton btnBack, ImageButton btnClose, FrameLayout btnCloseBig, ImageButton btnInfo, ImageButton btnSettings, ImageButton btnStatistics, ImageView ivAction, LinearLayout laExhale, LinearLayout laHold1, LinearLayout laHold2, LinearLayout laInhale, LinearLayout laQuickConfigs, LinearLayout laTop, TextView tvExhale, TextView tvHold1, TextView tvHold2, TextView tvInhale, TextView tvPattern, TextView tvTimer) {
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
      this.laExhale = laExhale;
      this.laHold1 = laHold1;
      this.laHold2 = laHold2;
      this.laInhale = laInhale;
      this.laQuickConfigs = laQuickConfigs;
      this.tvExhale = tvExhale;
      this.tvHold1 = tvHold1;
      this.tvHold2 = tvHold2;
      this.tvInhale = tvInhale;
      this.tvPattern = tvPattern;
      this.tvTimer = tvTimer;
   }
}
