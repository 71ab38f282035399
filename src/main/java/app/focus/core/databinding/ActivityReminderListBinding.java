/*
 * Gives the reminder list screen its views. inflate builds activity_reminder_list without a
 * parent, finds each id once and hands the views to FabRecyclerBinding, and the getters return
 * them under the layout's id names.
 */
package app.focus.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import net.zalrenor.focus_alarm_timer_reminder.R;

import app.ui.binding.FabRecyclerBinding;

import static androidx.core.view.ViewCompat.requireViewById;

/**
 * The reminder list screen (activity_reminder_list); its views by their ids.
 */
public final class ActivityReminderListBinding extends FabRecyclerBinding {
   public ActivityReminderListBinding(RelativeLayout rootView, RelativeLayout adContainer, FloatingActionButton btnAdd, ImageButton btnBack, LinearLayout laTop, RecyclerView rvReminders, TextView tvTitle) {
      super(rootView, adContainer, btnAdd, btnBack, laTop, rvReminders, tvTitle);
   }

   public static ActivityReminderListBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_reminder_list, null, false);
      // Throws at inflate time, not later, if the root stops being a RelativeLayout, or if
      // rvReminders, btnAdd or another id is missing or changes view type.
      return new ActivityReminderListBinding((RelativeLayout) root, requireViewById(root, R.id.adContainer), requireViewById(root, R.id.btnAdd), requireViewById(root, R.id.btnBack), requireViewById(root, R.id.laTop), requireViewById(root, R.id.rvReminders), requireViewById(root, R.id.tvTitle));
   }

   public FloatingActionButton getBtnAdd() {
      return addButton;
   }

   public ImageButton getBtnBack() {
      return backButton;
   }

   /**
    * Returns FabRecyclerBinding's recyclerView, which holds rvReminders only as long as the
    * constructor keeps passing it in that position.
    */
   public RecyclerView getRvReminders() {
      return recyclerView;
   }
}
