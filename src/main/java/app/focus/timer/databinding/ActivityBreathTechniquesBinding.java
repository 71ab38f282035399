/*
 * Gives the breathing techniques screen its views. inflate builds activity_breath_techniques
 * detached, finds eleven ids and passes them to ListItemBinding, and the getters read
 * ListItemBinding's fields back under the layout's id names.
 */
package app.focus.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.zalrenor.focus_alarm_timer_reminder.R;

import app.ui.binding.ListItemBinding;

import static androidx.core.view.ViewCompat.requireViewById;

/**
 * The breathing techniques screen (activity_breath_techniques); its views by their ids.
 */
public final class ActivityBreathTechniquesBinding extends ListItemBinding {
   /**
    * Parameters follow alphabetical id order, and several share a type, such as the ImageViews
    * btnNext, btnPrevious and ivPlay, so a swapped argument compiles and binds the wrong view.
    */
   public ActivityBreathTechniquesBinding(LinearLayout rootView, RelativeLayout adContainer, ImageButton btnBack, ImageView btnNext, FrameLayout btnPlay, ImageView btnPrevious, ImageView ivPlay, LinearLayout laTop, TextView tvIndex, TextView tvTechniqueExplain, TextView tvTechniquePattern) {
      super(rootView, adContainer, btnBack, btnNext, btnPlay, btnPrevious, ivPlay, laTop, tvIndex, tvTechniqueExplain, tvTechniquePattern);
   }

   public static ActivityBreathTechniquesBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_breath_techniques, null, false);
      // requireViewById throws for a missing id, and the inferred cast throws if a view changes
      // type, for example if btnPlay stops being a FrameLayout.
      return new ActivityBreathTechniquesBinding((LinearLayout) root, requireViewById(root, R.id.adContainer), requireViewById(root, R.id.btnBack), requireViewById(root, R.id.btnNext), requireViewById(root, R.id.btnPlay), requireViewById(root, R.id.btnPrevious), requireViewById(root, R.id.ivPlay), requireViewById(root, R.id.laTop), requireViewById(root, R.id.tvIndex), requireViewById(root, R.id.tvTechniqueExplain), requireViewById(root, R.id.tvTechniquePattern));
   }

   public ImageButton getBtnBack() {
      return deleteButton;
   }

   public ImageView getBtnNext() {
      return iconView;
   }

   /**
    * Returns a FrameLayout, not an ImageView: btnPlay is a container in this layout, and ivPlay, a
    * separate id, has no id-named getter.
    */
   public FrameLayout getBtnPlay() {
      return iconContainer;
   }

   public ImageView getBtnPrevious() {
      return checkIcon;
   }

   public TextView getTvIndex() {
      return titleText;
   }

   public TextView getTvTechniqueExplain() {
      return subtitleText;
   }

   public TextView getTvTechniquePattern() {
      return timeText;
   }
}
