/*
 * Drives a relax-timer screen that shows the chosen duration and sound and offers start, pause,
 * stop and settings controls. Which controls are visible depends on a status string stored in
 * preferences under "TIMER_STATUS". Button taps send intents to FocusTimerService. The service
 * reports progress back as EventBus events, which are received only between onStart and onStop,
 * and each event re-renders the screen through updateTimerUi. The duration and sound choice
 * persist in preferences, and updateTimerUi reads them back each time it renders. views is
 * lateinit and is assigned only in initToolbar, so touching it before that call throws.
 */
package net.zalrenor.app.features.relax

import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.gms.ads.AdSize
import mobi.upod.timedurationpicker.TimeDurationPicker
import net.zalrenor.app.data.models.PreparingTimePass
import net.zalrenor.app.data.models.TimePass
import net.zalrenor.app.data.models.TimerFinished
import net.zalrenor.app.data.models.TimerPaused
import net.zalrenor.app.data.models.TimerResumed
import net.zalrenor.app.data.models.TimerStarted
import net.zalrenor.app.data.models.TimerStopped
import net.zalrenor.app.features.services.FocusTimerService
import net.zalrenor.focus_alarm_timer_reminder.R
import net.zalrenor.focus_alarm_timer_reminder.databinding.ActivityRelaxBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.relax.ui.RelaxActivityBase
import app.relax.ui.RelaxSoundChoiceCallback
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtonePickerListener
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker.RingtoneEntry
import mobi.upod.timedurationpicker.TimeDurationUtil

class RelaxActivity : RelaxActivityBase(), RingtonePickerListener {

    lateinit var views: ActivityRelaxBinding

    /**
     * The banner shows only when all three checks pass, and a missing "ads_banner_relax" key
     * counts as false, so the banner stays hidden.
     */
    override fun isAdsLayoutEnabled(): Boolean {
        val enabled = preferenceHelper.db.getBoolean("ads_banner_relax", false)
        return canShowAds() && isBannerAdEnabled() && enabled
    }

    /**
     * This is the only place views is assigned, and every other method here dereferences it.
     */
    override fun initToolbar() {
        views = ActivityRelaxBinding.inflate(layoutInflater)
        setContentView(views.getRoot())
    }

    /**
     * Renders the whole screen from stored preferences. The status defaults to
     * "TIMER_STATUS_READY" when none is saved. The timer text is only set here for the ready and
     * finished states; while running or paused it comes from TimePass events instead.
     */
    fun updateTimerUi() {
        val timerStatus = preferenceHelper.db.getString("TIMER_STATUS", "TIMER_STATUS_READY")!!
        val noSound = getString(R.string.no_sound)
        // A missing value falls back to 5 * 60 * 1000 = 300000 ms, which the ready branch formats
        // as five minutes.
        val remaining = preferenceHelper.db.getLong("RELAX_DURATION", 5 * 60 * 1000L) // default 5 mins
        val name = preferenceHelper.db.getString("RELAX_SONG_NAME", noSound)!!
        views!!.tvSongName.text = name
        Log.e("xxx", "timerStatus = $timerStatus")
        // There is no else branch, so an unrecognised status leaves every view as it was last set.
        when (timerStatus) {
            "TIMER_STATUS_READY" -> {
                views!!.tvTimer.text = TimeDurationUtil.formatHoursMinutesSeconds(remaining)
                views!!.btnBack.visibility = View.VISIBLE
                views!!.btnClose.visibility = View.GONE
                views!!.laQuickConfigs.visibility = View.VISIBLE
                views!!.btnCloseBig.visibility = View.GONE
                views!!.btnAction.visibility = View.VISIBLE
                views!!.actionIcon.setImageResource(R.drawable.ic_play)
                views!!.tvTimer.isClickable = true
                views!!.tvPaused.visibility = View.INVISIBLE
                views!!.btnSettings.visibility = View.VISIBLE
                views!!.adContainer.visibility = View.VISIBLE
            }
            "TIMER_STATUS_RUNNING" -> {
                views!!.btnBack.visibility = View.INVISIBLE
                views!!.btnClose.visibility = View.VISIBLE
                views!!.laQuickConfigs.visibility = View.GONE
                views!!.btnCloseBig.visibility = View.GONE
                views!!.btnAction.visibility = View.VISIBLE
                views!!.actionIcon.setImageResource(R.drawable.ic_pause)
                views!!.tvTimer.isClickable = false
                views!!.tvPaused.visibility = View.INVISIBLE
                views!!.btnSettings.visibility = View.GONE
                views!!.adContainer.visibility = View.GONE
            }
            "TIMER_STATUS_PAUSED" -> {
                views!!.btnBack.visibility = View.INVISIBLE
                views!!.btnClose.visibility = View.VISIBLE
                views!!.laQuickConfigs.visibility = View.GONE
                views!!.btnCloseBig.visibility = View.GONE
                views!!.btnAction.visibility = View.VISIBLE
                views!!.actionIcon.setImageResource(R.drawable.ic_play)
                views!!.tvTimer.isClickable = false
                views!!.tvPaused.visibility = View.VISIBLE
                views!!.btnSettings.visibility = View.GONE
                views!!.adContainer.visibility = View.GONE
            }
            "TIMER_STATUS_FINISHED" -> {
                views!!.tvTimer.text = getString(R.string.finished)
                views!!.btnBack.visibility = View.GONE
                views!!.btnClose.visibility = View.VISIBLE
                views!!.laQuickConfigs.visibility = View.GONE
                views!!.btnCloseBig.visibility = View.VISIBLE
                views!!.btnAction.visibility = View.GONE
                views!!.actionIcon.setImageResource(R.drawable.ic_play)
                views!!.tvTimer.isClickable = true
                views!!.tvPaused.visibility = View.INVISIBLE
                views!!.btnSettings.visibility = View.GONE
                views!!.adContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * IS_TIMER_STARTED defaults to false, so back behaves normally until that flag has been stored
     * as true.
     */
    override fun onBackPressed() {
        // Back is ignored while a timer has been started
        val isTimerStarted = preferenceHelper.db.getBoolean("IS_TIMER_STARTED", false)
        if (!isTimerStarted) {
            super.onBackPressed()
        }
    }

    /**
     * Each index below selects one branch of ClickListener.onClick, so an index must stay matched
     * to its view.
     */
    override fun initViews() {
        views.btnBack.setOnClickListener(ClickListener(0, this))
        views.songLayout.setOnClickListener(ClickListener(1, this))
        views.btnClose.setOnClickListener(ClickListener(2, this))
        views.btnCloseBig.setOnClickListener(ClickListener(3, this))
        views.btnAction.setOnClickListener(ClickListener(4, this))
        views.btnSettings.setOnClickListener(ClickListener(5, this))
        // Tapping the timer opens a duration picker prefilled with the stored duration.
        views.tvTimer.setOnClickListener {

            val dialog = MaterialDialog(this)
            dialog.customView(R.layout.dialog_duration_picker)
            dialog.show()
            val v = dialog.getCustomView()
            val btn: android.widget.Button = v.findViewById(R.id.btnConfirm);
            val picker: TimeDurationPicker = v.findViewById(R.id.timeDurationInput)
            val duration = preferenceHelper.db.getLong("RELAX_DURATION",  5 * 60 * 1000L) // default 5 mins
            picker.setDuration(duration)

            // Only confirming saves the value and updates the text. Dismissing the dialog any
            // other way keeps the old duration.
            btn.setOnClickListener {
                preferenceHelper.putValue("RELAX_DURATION", picker.getDuration())
                views.tvTimer.text = TimeDurationUtil.formatHoursMinutesSeconds(picker.getDuration())
                dialog.dismiss()
            }
        }
        // This runs after setOnClickListener on purpose. Setting a listener makes a view
        // clickable, and updateTimerUi then restores the status-based isClickable value.
        updateTimerUi()
    }

    override fun setupListeners() {
        // None.
    }

    override val adSize: AdSize
        get() {
            return AdSize.BANNER
        }

    override fun getAdUnitId(): String
        {
            return getString(R.string.banner_ads_relax)
        }

    /**
     * Only the first picked entry is used, and an empty list changes nothing. updateTimerUi later
     * reads the stored name back into tvSongName.
     */
    override fun onRingtonePicked(ringtones: List<RingtoneEntry>) {
        if (ringtones.isNotEmpty()) {
            val name = ringtones[0].name
            val uri = ringtones[0].uri.toString()
            views.tvSongName.text = name
            preferenceHelper.putValue("RELAX_SONG", uri)
            preferenceHelper.putValue("RELAX_SONG_NAME", name)
        }
    }

    /**
     * One listener class serves every button. The index is fixed at construction, host is cast to
     * RelaxActivity inside each branch, and any index outside 0 to 5 throws.
     */
    private class ClickListener(private val index: Int, private val host: Any) : View.OnClickListener {

        override fun onClick(v: View) {
            when (index) {
                0 -> { // Back button
                    (host as RelaxActivity).finish()
                }
                // Shows the sound_sources list. waitForPositiveButton is false, so a tap goes
                // straight to RelaxSoundChoiceCallback without needing a confirm.
                1 -> { // Sound source
                    val activity = host as RelaxActivity

                    val dialog = MaterialDialog(activity)
                    dialog.listItemsSingleChoice(
                        res = R.array.sound_sources,
                        waitForPositiveButton = false,
                        selection = RelaxSoundChoiceCallback(dialog, activity)
                    )
                    dialog.show()
                }
                // Only asks the service to stop. The screen itself changes later, when the
                // TimerStopped event arrives.
                2 -> { // Close button
                    val activity = host as RelaxActivity
                    FocusTimerService.sendStopAction(activity)
                }
                // Does the same as the small close button, which is the only exit the finished
                // layout offers.
                3 -> { // Close big container
                    val activity = host as RelaxActivity
                    FocusTimerService.sendStopAction(activity)
                }
                // One toggle action starts, pauses or resumes. From API 26 the service has to be
                // started as a foreground service.
                4 -> { // action button
                    val activity = host as RelaxActivity

                    Log.e("xxx", "toggleRelaxTimer")
                    val intent = Intent(activity, FocusTimerService::class.java)
                    intent.action = "ACTION_TOGGLE_RELAX_TIMER"
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(activity, intent)
                    } else {
                        activity.startService(intent)
                    }
                }
                // If the navigator's activity reference has already been cleared, the tap does
                // nothing.
                5 -> { // Settings button
                    val activity = host as RelaxActivity
                    val navigator = activity.navigator
                    Log.e("xxx", "navigateToRelaxTimerSettingsScreen")
                    val screen = navigator.activityRef.get()
                    if (screen != null) {
                        screen.startActivity(Intent(screen, RelaxSettingsActivity::class.java))
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering before updateTimerUi means the screen picks up any status change made while
        // it was stopped, and also receives the sticky TimerFinished event.
        EventBus.getDefault().register(this)
        updateTimerUi()
    }

    override fun onStop() {
        super.onStop()
        // Events posted while the activity is stopped are missed, except the sticky TimerFinished,
        // which is delivered on the next register.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the countdown before the timer starts, but only once the status is no longer ready.
     * remaining is in milliseconds and is integer-divided, so 2500 ms is shown as "2s".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreparingTimePassed(event: PreparingTimePass) {
        val timerStatus = preferenceHelper.db.getString("TIMER_STATUS", "TIMER_STATUS_READY")!!
        if (timerStatus != "TIMER_STATUS_READY") {
            val seconds = event.remaining / 1000
            if (seconds > 0L) {
                views.tvTimer.text = getString(R.string.start_in, seconds.toString() + "s")
            } else {
                views.tvTimer.text = getString(R.string.start_in, seconds.toString() + "s")
            }
        }
    }

    /**
     * Each tick overwrites the timer text with the remaining milliseconds formatted, for example
     * 65000 as one minute five seconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimePassed(event: TimePass) {
        views!!.tvTimer.text = TimeDurationUtil.formatHoursMinutesSeconds(event.remaining)
    }

    /**
     * Keeps the screen awake while the timer runs. The flag is cleared again on stop and on
     * finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerStarted(event: TimerStarted) {
        Log.e("xxx", "onTimerStarted")
        val window: Window? = getWindow()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        updateTimerUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerPaused(event: TimerPaused) {
        Log.e("xxx", "onTimerPaused")
        updateTimerUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerResumed(event: TimerResumed) {
        Log.e("xxx", "onTimerResumed")
        updateTimerUi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimerStopped(event: TimerStopped) {
        Log.e("xxx", "onTimerStopped")
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        updateTimerUi()
    }

    /**
     * Being sticky, this is delivered even when the finish happened while the screen was stopped.
     * Removing the sticky event stops it from being delivered again on the next onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onTimerFinished(event: TimerFinished) {
        Log.e("xxx", "onTimerFinished")
        val window: Window? = getWindow()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        EventBus.getDefault().removeStickyEvent(event)
        updateTimerUi()
    }
}
