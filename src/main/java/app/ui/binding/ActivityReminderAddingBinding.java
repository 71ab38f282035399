/*
 * Holds typed references to the reminder editor's views so callers skip id lookups. inflate builds
 * the layout with no parent, resolves each id with requireViewById and hands the views to the
 * constructor, which keeps them in public final fields. getRoot returns the top LinearLayout, the
 * one view a caller has to attach for the screen to appear.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import net.zalrenor.focus_alarm_timer_reminder.R;

import static androidx.core.view.ViewCompat.requireViewById;

/**
 * The reminder editor (activity_reminder_adding); day chips tvMon..tvSun, time tvTime.
 */
public final class ActivityReminderAddingBinding implements ViewBinding {
   public final LinearLayout root;
   public final RelativeLayout adContainer;
   public final ImageButton btnBack;
   public final MaterialButton btnDelete;
   public final MaterialButton btnSave;
   public final TextInputEditText edtRemindText;
   public final TextView tvFri;
   public final TextView tvMon;
   public final TextView tvSat;
   public final TextView tvSun;
   public final TextView tvThu;
   public final TextView tvTime;
   public final TextView tvTitle;
   public final TextView tvTue;
   public final TextView tvWed;

   /**
    * Arguments are positional and match inflate's call one for one; nine of them are TextViews, so
    * swapping two still compiles and binds the wrong view.
    */
   public ActivityReminderAddingBinding(LinearLayout root, RelativeLayout adContainer, ImageButton btnBack, MaterialButton btnDelete, MaterialButton btnSave, TextInputEditText edtRemindText, LinearLayout laTop, TextView tvFri, TextView tvMon, TextView tvSat, TextView tvSun, TextView tvThu, TextView tvTime, TextView tvTitle, TextView tvTue, TextView tvWed) {
      this.root = root;
      this.adContainer = adContainer;
      this.btnBack = btnBack;
      this.btnDelete = btnDelete;
      this.btnSave = btnSave;
      this.edtRemindText = edtRemindText;
      this.tvFri = tvFri;
      this.tvMon = tvMon;
      this.tvSat = tvSat;
      this.tvSun = tvSun;
      this.tvThu = tvThu;
      this.tvTime = tvTime;
      this.tvTitle = tvTitle;
      this.tvTue = tvTue;
      this.tvWed = tvWed;
   }

   public static ActivityReminderAddingBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false the tree comes back detached, and the root's
      // layout_ attributes from the XML are dropped because there is no parent to build layout
      // params from.
      View root = inflater.inflate(R.layout.activity_reminder_adding, null, false);
      // requireViewById throws IllegalArgumentException when an id is missing, and its generic
      // result is cast to each parameter's type, so a view of another class fails here with
      // ClassCastException rather than later in use.
      return new ActivityReminderAddingBinding((LinearLayout) root, requireViewById(root, R.id.adContainer), requireViewById(root, R.id.btnBack), requireViewById(root, R.id.btnDelete), requireViewById(root, R.id.btnSave), requireViewById(root, R.id.edtRemindText), requireViewById(root, R.id.laTop), requireViewById(root, R.id.tvFri), requireViewById(root, R.id.tvMon), requireViewById(root, R.id.tvSat), requireViewById(root, R.id.tvSun), requireViewById(root, R.id.tvThu), requireViewById(root, R.id.tvTime), requireViewById(root, R.id.tvTitle), requireViewById(root, R.id.tvTue), requireViewById(root, R.id.tvWed));
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}
