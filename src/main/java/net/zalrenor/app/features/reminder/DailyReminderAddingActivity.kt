/*
 * Shows a screen for creating or editing a daily reminder with a time, a message and a set of
 * weekdays. initViews reads the reminder id and timer type from the intent and passes them to
 * ReminderIdAvailableCoroutine in the view model's scope. setupListeners observes the view model's
 * reminder and rebinds the whole screen on each emission. refreshViews draws the time and the
 * seven day toggles from the in-memory reminder, and calls itself again after each toggle.
 */
package net.zalrenor.app.features.reminder

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.timePicker
import net.zalrenor.app.data.models.Reminder
import net.zalrenor.focus_alarm_timer_reminder.R
import app.reminder.coroutines.DailyReminderAddingActivityBase
import app.reminder.coroutines.ReminderSaveClickListener
import app.reminder.coroutines.ReminderTimeSetCallback
import app.ui.binding.ActivityReminderAddingBinding
import app.reminder.coroutines.ReminderIdAvailableCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ReminderDeleteDialogListener

/**
 * Needed because the time label is built by string concatenation and set directly on a TextView.
 */
@SuppressLint("SetTextI18n")
class DailyReminderAddingActivity : DailyReminderAddingActivityBase() {

    val viewModel: ReminderAddingViewModel by viewModels()
    lateinit var views: ActivityReminderAddingBinding
    /**
     * Assigned only by the observer in setupListeners; refreshViews and the click handlers read
     * it, so using them before the first emission throws UninitializedPropertyAccessException.
     */
    lateinit var reminder: Reminder

    override fun initViews() {
        val timerType = intent.getStringExtra("TIMER_TYPE") ?: "TIMER_TYPE_MEDITATION"
        // A missing extra yields DEFAULT_ID, which this class treats as a new reminder.
        val reminderId = intent.getIntExtra("REMINDER_ID", DEFAULT_ID)
        viewModel.viewModelScope.launch { ReminderIdAvailableCoroutine(viewModel, reminderId, timerType) }
    }

    override fun isAdsLayoutEnabled(): Boolean {
        val bannerEnabled = preferenceHelper.preferences.getBoolean("ads_banner_reminder_add", false)
        // All three flags must be true; a missing preference key counts as false and hides the
        // banner.
        return isAdsEnabled() && isBannerAdEnabled() && bannerEnabled
    }

    override fun actualInitViews() {
        // Binding View
        views = ActivityReminderAddingBinding.inflate(layoutInflater)
        setContentView(views.root)
    }


    override fun setupListeners() {
        // Observe ViewModel
        viewModel.reminder.observe(this) {
            reminder = it

            // An id equal to DEFAULT_ID shows "add" and hides delete; any other id shows "update"
            // and delete.
            if (reminder.id == DEFAULT_ID) {
                views.btnSave.text = getString(R.string.add)
                views.btnDelete.visibility = View.GONE
            } else {
                views.btnSave.text = getString(R.string.update)
                views.btnDelete.visibility = View.VISIBLE
            }

            // Listeners are set again on every emission, and each replaces the previous one.
            views.btnDelete.setOnClickListener {
                ReminderDeleteDialogListener(0, this).onClick(it)
            }
            views.tvTitle.text =
                getString(if (reminder.id == DEFAULT_ID) R.string.new_reminder else R.string.edit_reminder)
            views.btnBack.setOnClickListener {
                onBackPressed()
            }
            // Each emission overwrites whatever text the user has typed with the stored message.
            views.edtRemindText.setText(reminder.message)
            refreshViews()
            views.btnSave.setOnClickListener(ReminderSaveClickListener(this))
        }
    }

    fun refreshViews() {
        // Pads each field to two digits, so hour 7 and minute 5 display as "07 : 05".
        views.tvTime.text = "${String.format("%02d", reminder.hour)} : ${String.format("%02d", reminder.minute)}"
        views.tvTime.setOnClickListener {
            MaterialDialog(this).show {
                // The picker uses 24-hour mode and passes the chosen time to
                // ReminderTimeSetCallback bound to this activity.
                timePicker(
                    show24HoursView = true,
                    timeCallback = ReminderTimeSetCallback(this@DailyReminderAddingActivity)
                )
            }
        }

        val attrValue1 = TypedValue()
        val attrs1 = obtainStyledAttributes(
            attrValue1.data, intArrayOf(
                net.zalrenor.focus_alarm_timer_reminder.R.attr.colorAccent
            )
        )
        // Index 0 is the only attribute requested; if it does not resolve, the color defaults to
        // 0.
        val textColor = attrs1.getColor(0, 0)
        // The TypedArray must not be read after recycle, so the color is copied out first.
        attrs1.recycle()

        val attrValue2 = TypedValue()
        val attrs2 = obtainStyledAttributes(
            attrValue2.data, intArrayOf(
                net.zalrenor.focus_alarm_timer_reminder.R.attr.colorPrimary
            )
        )
        val textColorPrimary = attrs2.getColor(0, 0)
        attrs2.recycle()

        val dayBg = R.drawable.day_bg

        // A selected day gets the selected background and the primary color, and an unselected day
        // gets the plain background and the accent color.
        views.tvMon.setBackgroundResource(if (reminder.mon) R.drawable.day_bg_selected else dayBg)
        views.tvMon.setTextColor(if (reminder.mon) textColorPrimary else textColor)
        views.tvMon.setOnClickListener {
            // Only the in-memory reminder changes here; the redraw also sets every day's listener
            // again.
            reminder.mon = !reminder.mon
            refreshViews()
        }

        views.tvTue.setBackgroundResource(if (reminder.tue) R.drawable.day_bg_selected else dayBg)
        views.tvTue.setTextColor(if (reminder.tue) textColorPrimary else textColor)
        views.tvTue.setOnClickListener {
            reminder.tue = !reminder.tue
            refreshViews()
        }

        views.tvWed.setBackgroundResource(if (reminder.wed) R.drawable.day_bg_selected else dayBg)
        views.tvWed.setTextColor(if (reminder.wed) textColorPrimary else textColor)
        views.tvWed.setOnClickListener {
            reminder.wed = !reminder.wed
            refreshViews()
        }

        views.tvThu.setBackgroundResource(if (reminder.thu) R.drawable.day_bg_selected else dayBg)
        views.tvThu.setTextColor(if (reminder.thu) textColorPrimary else textColor)
        views.tvThu.setOnClickListener {
            reminder.thu = !reminder.thu
            refreshViews()
        }

        views.tvFri.setBackgroundResource(if (reminder.fri) R.drawable.day_bg_selected else dayBg)
        views.tvFri.setTextColor(if (reminder.fri) textColorPrimary else textColor)
        views.tvFri.setOnClickListener {
            reminder.fri = !reminder.fri
            refreshViews()
        }

        views.tvSat.setBackgroundResource(if (reminder.sat) R.drawable.day_bg_selected else dayBg)
        views.tvSat.setTextColor(if (reminder.sat) textColorPrimary else textColor)
        views.tvSat.setOnClickListener {
            reminder.sat = !reminder.sat
            refreshViews()
        }

        views.tvSun.setBackgroundResource(if (reminder.sun) R.drawable.day_bg_selected else dayBg)
        views.tvSun.setTextColor(if (reminder.sun) textColorPrimary else textColor)
        views.tvSun.setOnClickListener {
            reminder.sun = !reminder.sun
            refreshViews()
        }
    }


    override fun getAdUnitId(): String = getString(R.string.banner_ads_reminder_add)

    companion object {
        // Sentinel id that marks a reminder as not yet saved; it is also the intent default.
        val DEFAULT_ID = 0
    }
}
