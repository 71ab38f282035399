/*
 * Shows paged Reminder items as rows inflated from viewholder_reminder, with ReminderDiffCallback
 * deciding which rows change. Each bind looks up every required view on the row, then sets the
 * time, message, active switch and weekday labels. It also attaches click handlers that carry the
 * interactor and the bound reminder. A row missing any of those views makes binding throw, naming
 * the first missing id. Only the interactor is kept; the repository argument is checked for null
 * and then dropped.
 */
package app.reminder.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repo.ReminderRepository;
import app.reminder.coroutines.ReminderDao;

import java.util.Arrays;

import net.zalrenor.app.data.models.Reminder;
import net.zalrenor.focus_alarm_timer_reminder.R;

import androidx.paging.PagingDataAdapter;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ReminderActionListener;

public final class ReminderAdapter extends PagingDataAdapter<Reminder, RecyclerView.ViewHolder> {
  public final ReminderDao interactor;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder() only ever creates ReminderViewHolder.
    RecyclerView.ViewHolder viewHolder = (ReminderViewHolder) holder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    // getItem() can return null for a position whose page is not loaded yet, and such a row is
    // left as it was.
    Reminder reminder = (Reminder) getItem(position);
    if (reminder != null) {
      ReminderDao interactor = this.interactor;
      Intrinsics.checkNotNullParameter(reminder, "item");
      Intrinsics.checkNotNullParameter(interactor, "interactor");
      View itemView = viewHolder.itemView;
      // Id of the view being looked up, reported if it is missing
      int missingId = R.id.swStatus;
      SwitchCompat swStatus = (SwitchCompat) itemView.findViewById(R.id.swStatus);
      if (swStatus != null) {
        missingId = R.id.tvFri;
        TextView tvFri = (TextView) itemView.findViewById(R.id.tvFri);
        if (tvFri != null) {
          missingId = R.id.tvMon;
          TextView tvMon = (TextView) itemView.findViewById(R.id.tvMon);
          if (tvMon != null) {
            missingId = R.id.tvReminderText;
            TextView tvReminderText = (AppCompatTextView) itemView.findViewById(R.id.tvReminderText);
            if (tvReminderText != null) {
              missingId = R.id.tvSat;
              TextView tvSat = (TextView) itemView.findViewById(R.id.tvSat);
              if (tvSat != null) {
                missingId = R.id.tvSun;
                TextView tvSun = (TextView) itemView.findViewById(R.id.tvSun);
                if (tvSun != null) {
                  missingId = R.id.tvThu;
                  TextView tvThu = (TextView) itemView.findViewById(R.id.tvThu);
                  if (tvThu != null) {
                    missingId = R.id.tvTime;
                    TextView tvTime = (TextView) itemView.findViewById(R.id.tvTime);
                    if (tvTime != null) {
                      missingId = R.id.tvTue;
                      TextView tvTue = (TextView) itemView.findViewById(R.id.tvTue);
                      if (tvTue != null) {
                        missingId = R.id.tvWed;
                        TextView tvWed = (TextView) itemView.findViewById(R.id.tvWed);
                        if (tvWed != null) {
                          // The row root must be a LinearLayout for this cast to hold.
                          LinearLayout layout = (LinearLayout) itemView;
                          int visible = 0;
                          // Code 0 is the whole-row click and code 1 is the switch click, both
                          // bound to this reminder. Rebinding a recycled row to a loaded item
                          // replaces both handlers, so clicks refer to the item now shown.
                          layout.setOnClickListener(new ReminderActionListener(0, interactor, reminder));
                          swStatus.setOnClickListener(new ReminderActionListener(1, interactor, reminder));
                          Intrinsics.checkNotNullExpressionValue(swStatus, "views.swStatus");
                          swStatus.setChecked(reminder.isActive());
                          Intrinsics.checkNotNullExpressionValue(tvTime, "views.tvTime");
                          // Zero-pads both fields, so hour 7 and minute 5 give 07:05.
                          String time = String.format("%02d:%02d",
                              Arrays.copyOf(new Object[]{Integer.valueOf(reminder.getHour()),
                                  Integer.valueOf(reminder.getMinute())}, 2));
                          Intrinsics.checkNotNullExpressionValue(time, "java.lang.String.format(format, *args)");
                          tvTime.setText(time);
                          Intrinsics.checkNotNullExpressionValue(tvReminderText, "views.tvReminderText");
                          // String.valueOf shows a null message as the text null rather than
                          // failing.
                          tvReminderText.setText(String.valueOf(reminder.getMessage()));
                          Intrinsics.checkNotNullExpressionValue(tvMon, "views.tvMon");
                          // 0 is View.VISIBLE and 8 is View.GONE, so unselected days take no space
                          // and the remaining labels close up.
                          tvMon.setVisibility(reminder.getMon() ? 0 : 8);
                          Intrinsics.checkNotNullExpressionValue(tvTue, "views.tvTue");
                          tvTue.setVisibility(reminder.getTue() ? 0 : 8);
                          Intrinsics.checkNotNullExpressionValue(tvWed, "views.tvWed");
                          tvWed.setVisibility(reminder.getWed() ? 0 : 8);
                          Intrinsics.checkNotNullExpressionValue(tvThu, "views.tvThu");
                          tvThu.setVisibility(reminder.getThu() ? 0 : 8);
                          Intrinsics.checkNotNullExpressionValue(tvFri, "views.tvFri");
                          tvFri.setVisibility(reminder.getFri() ? 0 : 8);
                          Intrinsics.checkNotNullExpressionValue(tvSat, "views.tvSat");
                          tvSat.setVisibility(reminder.getSat() ? 0 : 8);
                          Intrinsics.checkNotNullExpressionValue(tvSun, "views.tvSun");
                          // Applies the same rule written the other way round, with visible
                          // holding 0.
                          tvSun.setVisibility(!reminder.getSun() ? 8 : visible);
                          return;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when a lookup failed; the resource name in the message shows which view the
      // layout lacks.
      String resourceName = itemView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
    // gives the row the parent's layout params.
    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_reminder, parent, false);
    Intrinsics.checkNotNull(inflate);
    return new ReminderViewHolder(inflate);
  }

  public ReminderAdapter(ReminderDao interactor, ReminderRepository reminderRepository) {
    // The diff callback is fixed here, and PagingDataAdapter uses it to compare old and new pages.
    super(new ReminderDiffCallback());
    Intrinsics.checkNotNullParameter(interactor, "interactor");
    Intrinsics.checkNotNullParameter(reminderRepository, "reminderRepository");
    this.interactor = interactor;
  }
}
