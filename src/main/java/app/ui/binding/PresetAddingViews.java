/*
 * Groups the preset editor's views into one object with public final fields. It has no inflate: a
 * caller looks up every view itself and passes them in, so lookups and casts happen in the caller
 * and this class stores whatever it is given. Most settings arrive as a LinearLayout plus a
 * TextView with the same suffix, such as laInhale and tvInhale.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The preset editor (activity_preset_adding), bound by hand in PresetAddingActivity; arguments in id order.
 */
public final class PresetAddingViews implements ViewBinding {
   /**
    * Returned by getRoot as the view a caller attaches.
    */
   public final LinearLayout root;
   public final RelativeLayout adContainer;
   public final ImageButton btnBack;
   public final MaterialButton btnDelete;
   public final MaterialButton btnSave;
   public final TextInputEditText edtPresetName;
   public final LinearLayout laBackgroundSound;
   public final LinearLayout laBreathPart;
   public final LinearLayout laDuration;
   public final LinearLayout laEndBell;
   public final LinearLayout laExhale;
   public final LinearLayout laHold1;
   public final LinearLayout laHold2;
   public final LinearLayout laInhale;
   public final LinearLayout laMedPart;
   public final LinearLayout laMiddleBell;
   public final LinearLayout laPreparation;
   public final LinearLayout laQuickConfigs;
   public final LinearLayout laStartBell;
   /**
    * Held as a ScrollView, so only ScrollView and View methods apply without a cast.
    */
   public final ScrollView rvSchedules;
   public final TextInputLayout tilPresetText;
   public final TextView tvBackgroundSound;
   public final TextView tvDuration;
   public final TextView tvEndBell;
   public final TextView tvExhale;
   public final TextView tvHold1;
   public final TextView tvHold2;
   public final TextView tvInhale;
   public final TextView tvMiddleBell;
   public final TextView tvPreparation;
   public final TextView tvStartBell;
   public final TextView tvTitle;

   /**
    * Thirty-three positional arguments with long same-typed runs, fourteen LinearLayouts in a row
    * and eleven TextViews in a row; a swap inside a run compiles and silently binds the wrong
    * view, so the call site has to follow this exact order.
    */
   public PresetAddingViews(LinearLayout root, RelativeLayout adContainer, ImageButton btnBack, MaterialButton btnDelete, MaterialButton btnSave, TextInputEditText edtPresetName, LinearLayout laBackgroundSound, LinearLayout laBreathPart, LinearLayout laDuration, LinearLayout laEndBell, LinearLayout laExhale, LinearLayout laHold1, LinearLayout laHold2, LinearLayout laInhale, LinearLayout laMedPart, LinearLayout laMiddleBell, LinearLayout laPreparation, LinearLayout laQuickConfigs, LinearLayout laStartBell, LinearLayout laTop, ScrollView rvSchedules, TextInputLayout tilPresetText, TextView tvBackgroundSound, TextView tvDuration, TextView tvEndBell, TextView tvExhale, TextView tvHold1, TextView tvHold2, TextView tvInhale, TextView tvMiddleBell, TextView tvPreparation, TextView tvStartBell, TextView tvTitle) {
      this.root = root;
      this.adContainer = adContainer;
      this.btnBack = btnBack;
      this.btnDelete = btnDelete;
      this.btnSave = btnSave;
      this.edtPresetName = edtPresetName;
      this.laBackgroundSound = laBackgroundSound;
      this.laBreathPart = laBreathPart;
      this.laDuration = laDuration;
      this.laEndBell = laEndBell;
      this.laExhale = laExhale;
      this.laHold1 = laHold1;
      this.laHold2 = laHold2;
      this.laInhale = laInhale;
      this.laMedPart = laMedPart;
      this.laMiddleBell = laMiddleBell;
      this.laPreparation = laPreparation;
      this.laQuickConfigs = laQuickConfigs;
      this.laStartBell = laStartBell;
      this.rvSchedules = rvSchedules;
      this.tilPresetText = tilPresetText;
      this.tvBackgroundSound = tvBackgroundSound;
      this.tvDuration = tvDuration;
      this.tvEndBell = tvEndBell;
      this.tvExhale = tvExhale;
      this.tvHold1 = tvHold1;
      this.tvHold2 = tvHold2;
      this.tvInhale = tvInhale;
      this.tvMiddleBell = tvMiddleBell;
      this.tvPreparation = tvPreparation;
      this.tvStartBell = tvStartBell;
      this.tvTitle = tvTitle;
   }

   @Override
   public LinearLayout getRoot() {
      // Returns the same object as the root field, typed as LinearLayout, narrower than the View
      // that ViewBinding declares.
      return root;
   }
}
