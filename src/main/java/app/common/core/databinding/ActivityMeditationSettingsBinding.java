/*
 * Holds the views of the meditation settings layout as fields. inflate builds the tree detached,
 * looks every id up once and passes the results to the constructor, so the constructor's parameter
 * order must match that call. The root LinearLayout is what getRoot returns to the caller.
 */
package app.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import net.zalrenor.focus_alarm_timer_reminder.R;

import static androidx.core.view.ViewCompat.requireViewById;

/**
 * The meditation settings screen (activity_meditation_settings): preparation time, bell and background channels, reminders.
 */
public final class ActivityMeditationSettingsBinding implements ViewBinding {
   /**
    * The inflated root, typed as a LinearLayout because inflate casts the layout's top view to
    * that type.
    */
   public final LinearLayout root;
   public final RelativeLayout adContainer;
   public final ImageView btnAmbientAdd;
   public final ImageView btnAmbientSub;
   public final ImageButton btnBack;
   public final ImageView btnPreparationAdd;
   public final ImageView btnPreparationSub;
   public final ImageView btnSoundAdd;
   public final ImageView btnSoundSub;
   public final TextView tvAmbientChannel;
   public final TextView tvPreparation;
   public final TextView tvReminder;
   public final TextView tvSoundChannel;

   /**
    * Parameters follow the layout ids in alphabetical order, and several share a type, so a
    * swapped argument compiles and binds the wrong view.
    */
   public ActivityMeditationSettingsBinding(LinearLayout root, RelativeLayout adContainer, ImageView btnAmbientAdd, ImageView btnAmbientSub, ImageButton btnBack, ImageView btnPreparationAdd, ImageView btnPreparationSub, ImageView btnSoundAdd, ImageView btnSoundSub, LinearLayout laTop, TextView tvAmbientChannel, TextView tvPreparation, TextView tvReminder, TextView tvSoundChannel) {
      this.root = root;
      this.adContainer = adContainer;
      this.btnAmbientAdd = btnAmbientAdd;
      this.btnAmbientSub = btnAmbientSub;
      this.btnBack = btnBack;
      this.btnPreparationAdd = btnPreparationAdd;
      this.btnPreparationSub = btnPreparationSub;
      this.btnSoundAdd = btnSoundAdd;
      this.btnSoundSub = btnSoundSub;
      this.tvAmbientChannel = tvAmbientChannel;
      this.tvPreparation = tvPreparation;
      this.tvReminder = tvReminder;
      this.tvSoundChannel = tvSoundChannel;
   }

   public static ActivityMeditationSettingsBinding inflate(LayoutInflater inflater) {
      // A null parent with attachToRoot false returns the layout's own root, not yet attached
      // anywhere.
      View root = inflater.inflate(R.layout.activity_meditation_settings, null, false);
      // requireViewById throws IllegalArgumentException when an id is missing, laTop included. A
      // view whose type differs from its parameter fails with ClassCastException, so layout
      // changes surface here at inflate time.
      return new ActivityMeditationSettingsBinding((LinearLayout) root, requireViewById(root, R.id.adContainer), requireViewById(root, R.id.btnAmbientAdd), requireViewById(root, R.id.btnAmbientSub), requireViewById(root, R.id.btnBack), requireViewById(root, R.id.btnPreparationAdd), requireViewById(root, R.id.btnPreparationSub), requireViewById(root, R.id.btnSoundAdd), requireViewById(root, R.id.btnSoundSub), requireViewById(root, R.id.laTop), requireViewById(root, R.id.tvAmbientChannel), requireViewById(root, R.id.tvPreparation), requireViewById(root, R.id.tvReminder), requireViewById(root, R.id.tvSoundChannel));
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}
