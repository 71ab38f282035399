/*
 * Abstract data-binding base for the activity_main layout: it keeps the menu button, four section
 * layouts and the date text as fields, and inflate returns the binding that DataBindingUtil
 * creates for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zalrenor.focus_alarm_timer_reminder.R;

public abstract class MenuScreenBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final ImageButton btnMenu;
   public final LinearLayout laBreath;
   public final LinearLayout laCountdown;
   public final LinearLayout laMed;
   public final LinearLayout laRelax;
   public final TextView tvDate;

   public MenuScreenBinding(Object _bindingComponent, View _root, int localFieldCount, RelativeLayout adContainer, ImageButton btnMenu, LinearLayout laBreath, LinearLayout laCountdown, LinearLayout laMed, LinearLayout laMenus, LinearLayout laRelax, TextView tvBreathTimer, TextClock tvClock, TextView tvCountdownTimer, TextView tvDate, TextView tvMeditationTimer, TextView tvRelaxTimer) {
      super(_bindingComponent, _root, localFieldCount);
      this.btnMenu = btnMenu;
      this.laBreath = laBreath;
      this.laCountdown = laCountdown;
      this.laMed = laMed;
      this.laRelax = laRelax;
      this.tvDate = tvDate;
   }

   /**
    * Inflated with no parent and not attached, so the caller must add getRoot() to a view
    * hierarchy itself, for example via setContentView.
    */
   public static MenuScreenBinding inflate(LayoutInflater inflater) {
      // The generic result is checked against MenuScreenBinding on return, so a binding of another
      // class would fail with ClassCastException here.
      return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
   }
}
