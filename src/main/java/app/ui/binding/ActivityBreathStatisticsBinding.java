/*
 * Holds the views of the breathing statistics layout as fields. inflate builds the tree detached,
 * finds each id once and passes the views to the constructor in the same order, and getRoot
 * returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.BarChart;
import net.zalrenor.focus_alarm_timer_reminder.R;

import static androidx.core.view.ViewCompat.requireViewById;

/**
 * The breathing statistics screen (activity_breath_statistics): streaks, totals and the practice chart.
 */
public final class ActivityBreathStatisticsBinding implements ViewBinding {
   public final LinearLayout root;
   public final RelativeLayout adContainer;
   public final ImageButton btnBack;
   /**
    * An MPAndroidChart BarChart, so its data and styling go through that library's chart API.
    */
   public final BarChart chart;
   public final TextView tvAvg;
   public final TextView tvLongest;
   public final TextView tvLongestStreak;
   public final TextView tvNumOfSessions;
   public final TextView tvStreak;
   public final TextView tvTotal;

   /**
    * Parameters follow alphabetical id order, and six are TextViews, so swapping tvStreak and
    * tvLongestStreak, for example, compiles and shows each value in the other's place.
    */
   public ActivityBreathStatisticsBinding(LinearLayout root, RelativeLayout adContainer, ImageButton btnBack, BarChart chart, LinearLayout laTop, TextView tvAvg, TextView tvLongest, TextView tvLongestStreak, TextView tvNumOfSessions, TextView tvStreak, TextView tvTotal) {
      this.root = root;
      this.adContainer = adContainer;
      this.btnBack = btnBack;
      this.chart = chart;
      this.tvAvg = tvAvg;
      this.tvLongest = tvLongest;
      this.tvLongestStreak = tvLongestStreak;
      this.tvNumOfSessions = tvNumOfSessions;
      this.tvStreak = tvStreak;
      this.tvTotal = tvTotal;
   }

   public static ActivityBreathStatisticsBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_breath_statistics, null, false);
      // The root cast and each requireViewById throw at inflate time if the layout loses an id,
      // laTop included, or changes a view's type.
      return new ActivityBreathStatisticsBinding((LinearLayout) root, requireViewById(root, R.id.adContainer), requireViewById(root, R.id.btnBack), requireViewById(root, R.id.chart), requireViewById(root, R.id.laTop), requireViewById(root, R.id.tvAvg), requireViewById(root, R.id.tvLongest), requireViewById(root, R.id.tvLongestStreak), requireViewById(root, R.id.tvNumOfSessions), requireViewById(root, R.id.tvStreak), requireViewById(root, R.id.tvTotal));
   }

   @Override
   public LinearLayout getRoot() {
      return root;
   }
}
