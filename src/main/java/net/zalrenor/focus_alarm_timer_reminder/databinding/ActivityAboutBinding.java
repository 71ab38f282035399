/*
 * Binds the about screen's views onto the shared screen-header binding instead of keeping fields
 * of its own. inflate builds the layout detached, resolves each id with requireViewById and passes
 * the twelve views to the superclass constructor in order; the getters then return them from the
 * superclass's generic fields, so callers keep using the about layout's id names.
 */
package net.zalrenor.focus_alarm_timer_reminder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import net.zalrenor.focus_alarm_timer_reminder.R;

import app.ui.binding.ScreenHeaderBinding;

import static androidx.core.view.ViewCompat.requireViewById;

/**
 * The about screen (activity_about); its views by their ids.
 */
public final class ActivityAboutBinding extends ScreenHeaderBinding {
   public ActivityAboutBinding(LinearLayout rootView, RelativeLayout adContainer, MaterialButton btnAd, ImageButton btnBack, ImageButton btnSend1, ImageButton btnSend2, ImageButton btnSend3, LinearLayout laCoffee, LinearLayout laDonate, LinearLayout laTop, NestedScrollView scrollView, TextView tvVersion) {
      super(rootView, adContainer, btnAd, btnBack, btnSend1, btnSend2, btnSend3, laCoffee, laDonate, laTop, scrollView, tvVersion);
   }

   public static ActivityAboutBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_about, null, false);
      // Throws at once when an id is missing or its view is not the parameter's type; the root
      // cast needs a LinearLayout at the top of the layout.
      return new ActivityAboutBinding((LinearLayout) root, requireViewById(root, R.id.adContainer), requireViewById(root, R.id.btnAd), requireViewById(root, R.id.btnBack), requireViewById(root, R.id.btnSend1), requireViewById(root, R.id.btnSend2), requireViewById(root, R.id.btnSend3), requireViewById(root, R.id.laCoffee), requireViewById(root, R.id.laDonate), requireViewById(root, R.id.laTop), requireViewById(root, R.id.scrollView), requireViewById(root, R.id.tvVersion));
   }

   public MaterialButton getBtnAd() {
      return actionButton;
   }

   public ImageButton getBtnBack() {
      return backButton;
   }

   /**
    * The three send buttons come back from fields named closeButton, infoButton and
    * settingsButton; here the getter names, not the field names, say which view is which.
    */
   public ImageButton getBtnSend1() {
      return closeButton;
   }

   public ImageButton getBtnSend2() {
      return infoButton;
   }

   public ImageButton getBtnSend3() {
      return settingsButton;
   }

   public LinearLayout getLaCoffee() {
      return leftPanel;
   }

   public LinearLayout getLaDonate() {
      return rightPanel;
   }

   public TextView getTvVersion() {
      return titleText;
   }
}
