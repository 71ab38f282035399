/*
 * Gives the preset list screen its views. inflate builds the layout detached, finds each id and
 * passes the views up to FabListBinding, and the getters read them back under the layout's id
 * names.
 */
package app.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import net.zalrenor.focus_alarm_timer_reminder.R;

import app.ui.binding.FabListBinding;

import static androidx.core.view.ViewCompat.requireViewById;

/**
 * The preset list screen (activity_preset_list); its views by their ids.
 */
public final class ActivityPresetListBinding extends FabListBinding {
   public ActivityPresetListBinding(RelativeLayout rootView, RelativeLayout adContainer, FloatingActionButton btnAdd, ImageButton btnBack, LinearLayout laTop, RecyclerView rvPresets, TextView tvTitle) {
      super(rootView, adContainer, btnAdd, btnBack, laTop, rvPresets, tvTitle);
   }

   public static ActivityPresetListBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_preset_list, null, false);
      // The cast and each requireViewById throw at once if the layout's root is no longer a
      // RelativeLayout, or if an id is missing or has another view type.
      return new ActivityPresetListBinding((RelativeLayout) root, requireViewById(root, R.id.adContainer), requireViewById(root, R.id.btnAdd), requireViewById(root, R.id.btnBack), requireViewById(root, R.id.laTop), requireViewById(root, R.id.rvPresets), requireViewById(root, R.id.tvTitle));
   }

   /**
    * The id-named getters return FabListBinding's fields, so what each one returns depends on the
    * order in which the constructor hands views to super.
    */
   public FloatingActionButton getBtnAdd() {
      return addButton;
   }

   public ImageButton getBtnBack() {
      return backButton;
   }

   public RecyclerView getRvPresets() {
      return recyclerView;
   }
}
