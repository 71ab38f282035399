/*
 * Gives the settings screen its root, ad container, back button and top bar. inflate builds
 * activity_settings detached and looks up those three ids, and ButtonBarBinding holds them.
 */
package app.focus.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.zalrenor.focus_alarm_timer_reminder.R;

import app.ui.binding.ButtonBarBinding;

import static androidx.core.view.ViewCompat.requireViewById;

/**
 * The settings screen (activity_settings); the theme swatches call SettingsActivity.themeColorSelected from the layout.
 */
public final class ActivitySettingsBinding extends ButtonBarBinding {
   public ActivitySettingsBinding(LinearLayout rootView, RelativeLayout adContainer, ImageButton btnBack, LinearLayout laTop) {
      super(rootView, adContainer, btnBack, laTop);
   }

   public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_settings, null, false);
      // No other views are looked up here: only adContainer, btnBack and laTop must exist, and the
      // root must be a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) root, requireViewById(root, R.id.adContainer), requireViewById(root, R.id.btnBack), requireViewById(root, R.id.laTop));
   }

   public ImageButton getBtnBack() {
      return closeButton;
   }
}
