/*
 * Gives the breathing settings screen its views. inflate builds activity_breath_settings detached,
 * looks each id up and hands the views to TimerItemBinding, and the getters expose
 * TimerItemBinding's fields under the layout's id names.
 */
package app.focus.timer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.zalrenor.focus_alarm_timer_reminder.R;

import app.ui.binding.TimerItemBinding;

import static androidx.core.view.ViewCompat.requireViewById;

/**
 * The breathing settings screen (activity_breath_settings); its views by their ids.
 */
public final class ActivityBreathSettingsBinding extends TimerItemBinding {
   /**
    * Arguments reach TimerItemBinding in the order received, and each getter below relies on that
    * order. Reordering here changes which view a getter such as getBtnPreparationAdd returns.
    */
   public ActivityBreathSettingsBinding(LinearLayout rootView, RelativeLayout adContainer, ImageButton btnBack, ImageView btnPreparationAdd, ImageView btnPreparationSub, LinearLayout laTop, TextView tvPreparation, TextView tvReminder) {
      super(rootView, adContainer, btnBack, btnPreparationAdd, btnPreparationSub, laTop, tvPreparation, tvReminder);
   }

   public static ActivityBreathSettingsBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_breath_settings, null, false);
      // A missing id, or a view whose type differs from its parameter, throws here when the screen
      // is inflated.
      return new ActivityBreathSettingsBinding((LinearLayout) root, requireViewById(root, R.id.adContainer), requireViewById(root, R.id.btnBack), requireViewById(root, R.id.btnPreparationAdd), requireViewById(root, R.id.btnPreparationSub), requireViewById(root, R.id.laTop), requireViewById(root, R.id.tvPreparation), requireViewById(root, R.id.tvReminder));
   }

   public ImageButton getBtnBack() {
      return closeButton;
   }

   public ImageView getBtnPreparationAdd() {
      return leftIcon;
   }

   public ImageView getBtnPreparationSub() {
      return rightIcon;
   }

   public TextView getTvPreparation() {
      return titleText;
   }

   public TextView getTvReminder() {
      return subtitleText;
   }
}
