/*
 * Shows the reminders for one timer type in a vertical list, and lets the user go back, add a
 * reminder, or reopen an existing one in the adding screen. The timer type comes from the
 * "TIMER_TYPE" intent extra. It serves both as the view model's query and as the argument passed
 * to the adding screen. The activity implements ReminderDao so the adapter can call insert and
 * delete on it. insert runs ToggleReminderCoroutine in the view model's scope, and delete opens
 * the adding screen with that reminder. On opening, it may warn about battery restrictions on top
 * of the list.
 */
package net.zalrenor.app.features.reminder

import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.repo.ReminderRepository
import app.focus.core.databinding.ActivityReminderListBinding
import app.reminder.coroutines.ReminderDao
import app.reminder.coroutines.ToggleReminderCoroutine
import app.reminder.coroutines.ReminderListActivityBase
import app.reminder.list.ReminderAdapter
import app.focus.core.utils.goToBatterySaverMode
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.zalrenor.app.data.models.Reminder
import net.zalrenor.focus_alarm_timer_reminder.R

class ReminderListActivity : ReminderListActivityBase(), ReminderDao {

    private val viewModel by viewModels<ReminderListViewModel>()
    private lateinit var views: ActivityReminderListBinding
    /**
     * Set in initViews and fed paged data by the collector in setupListeners, so it has to exist
     * before any list is submitted.
     */
    lateinit var adapter: ReminderAdapter
    lateinit var reminderRepository: ReminderRepository

    override fun initViews() {
        // A missing extra becomes an empty query rather than null.
        viewModel.mutableQuery.value = intent.getStringExtra("TIMER_TYPE") ?: ""
        views.btnBack.setOnClickListener {
            finish()
        }
        views.rvReminders.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        // The activity itself is passed as the ReminderDao that the adapter calls back into.
        adapter = ReminderAdapter(this, reminderRepository)
        views.rvReminders.adapter = adapter

        views.btnAdd.setOnClickListener {
            val query = intent.getStringExtra("TIMER_TYPE") ?: ""
            navigator.openReminderAdding(query, null)
        }

        // API 21 checks power save mode, API 23+ battery optimisations; other versions always warn
        val pManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val shouldShowBatteryMode =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                pManager.isPowerSaveMode
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                !pManager.isIgnoringBatteryOptimizations(packageName)
            } else true

        if (shouldShowBatteryMode) {
            // Not cancelable, so it closes only through Skip or OK, and only OK goes on to the
            // battery saver settings.
            val dialog = MaterialDialog(this)
                .icon(R.mipmap.ic_launcher)
                .title(R.string.app_name)
                .cancelable(false)
                .message(R.string.warning)
                .negativeButton(R.string.skip) {
                    it.dismiss()
                }
                .positiveButton(R.string.ok) {
                    it.dismiss()
                    goToBatterySaverMode(this@ReminderListActivity)
                }
            dialog.show()
        }

    }

    override fun getAdUnitId(): String {
        return getString(R.string.banner_ads_reminder_list)
    }

    override fun isAdsLayoutEnabled(): Boolean {
        // Defaults to false, so the banner stays hidden until this preference is stored as true,
        // even when the other two ad checks pass.
        val isBannerAdEnabled = preferenceHelper.db.getBoolean(
            "ads_banner_reminder_list", false
        )
        return isAdsEnabled() && canShowBannerAd() && isBannerAdEnabled
    }

    override fun initToolbar() {
        // Sets views, which initViews reads, so this has to run before initViews.
        views =
            ActivityReminderListBinding.inflate(layoutInflater)
        setContentView(views.root)
    }

    override fun setupListeners() {
        viewModel.reminders.observe(this) {
            // Each emitted paging flow gets its own collector, and collectLatest drops an
            // unfinished submitData when a newer page list arrives.
            lifecycleScope.launch {
                it.collectLatest { list -> adapter.submitData(list) }
            }
        }
    }

    override fun insert(reminder: Reminder) {
        viewModel.viewModelScope.launch {
            ToggleReminderCoroutine(viewModel, reminder)
        }
    }

    override fun delete(reminder: Reminder) {
        val query = intent.getStringExtra("TIMER_TYPE") ?: ""
        navigator.openReminderAdding(query, reminder)
    }
}
