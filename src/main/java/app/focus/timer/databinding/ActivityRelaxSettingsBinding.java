/*
 * Wraps views of activity_relax_settings that the caller has already found and hands them to
 * StatsItemBinding. There is no inflate method, so the caller does the inflation and the id
 * lookups.
 */
package app.focus.timer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.StatsItemBinding;

/**
 * The relax settings screen (activity_relax_settings), bound by hand in RelaxSettingsActivity; its views by their ids.
 */
public final class ActivityRelaxSettingsBinding extends StatsItemBinding {
   /**
    * The caller must pass views in this alphabetical id order. The ImageViews btnAmbientAdd,
    * btnAmbientSub, btnPreparationAdd and btnPreparationSub share a type, so a swap compiles and
    * the getters return the wrong button.
    */
   public ActivityRelaxSettingsBinding(LinearLayout rootView, RelativeLayout adContainer, ImageView btnAmbientAdd, ImageView btnAmbientSub, ImageButton btnBack, ImageView btnPreparationAdd, ImageView btnPreparationSub, LinearLayout laTop, TextView tvAmbientChannel, TextView tvPreparation) {
      super(rootView, adContainer, btnAmbientAdd, btnAmbientSub, btnBack, btnPreparationAdd, btnPreparationSub, laTop, tvAmbientChannel, tvPreparation);
   }

   public ImageView getBtnAmbientAdd() {
      return startIcon;
   }

   public ImageView getBtnAmbientSub() {
      return middleIcon;
   }

   public ImageButton getBtnBack() {
      return deleteButton;
   }

   public ImageView getBtnPreparationAdd() {
      return endIcon;
   }

   public ImageView getBtnPreparationSub() {
      return soundIcon;
   }

   public TextView getTvAmbientChannel() {
      return titleText;
   }

   public TextView getTvPreparation() {
      return subtitleText;
   }
}
