/*
 * Builds the home screen and runs the startup work behind it. It inflates the layout, shows
 * today's date, and links four tiles and a popup menu to navigator destinations. It then starts a
 * remote config fetch, an anonymous sign-in and the daily alarm schedule. On every resume, two
 * stored preference values decide whether a rating prompt appears. initViews reads views,
 * remoteConfig and firebaseAuth, so all three must be assigned before it runs or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package net.zalrenor.app.features.main

import android.content.Intent
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.ui.binding.MenuScreenBinding as ActivityMainBinding
import app.auth.AdsInitListener
import app.auth.MainComponentActivity
import app.auth.SignInListener
import net.zalrenor.app.features.common.about.AboutActivity
import net.zalrenor.app.features.common.settings.SettingsActivity
import net.zalrenor.app.features.common.troubleshoot.TroubleshootActivity
import net.zalrenor.app.features.reminder.services.AlarmGeneratorService
import net.zalrenor.focus_alarm_timer_reminder.R

/**
 * The main activity, which shows a main menu to users with the following menu items:
 * 1. Med
 * 2. Countdown
 * 3. Breath
 * 4. Relax
 * 5. A popup menu with settings, about and troubleshoot
 */
class MainActivity : MainComponentActivity() {

  /**
   * Never assigned in this class; it must be set before initViews calls fetchAndActivate.
   */
  lateinit var remoteConfig: FirebaseRemoteConfig
  /**
   * Assigned only in initToolbar, which must run before initViews touches any view.
   */
  lateinit var views: ActivityMainBinding
  lateinit var firebaseAnalytics: FirebaseAnalytics
  lateinit var firebaseAuth: FirebaseAuth

  companion object {
    const val DEFAULT_CODE: Int = 0
  }

  override fun getAdUnitId(): String {
    return getString(R.string.banner_ads_home)
  }

  /**
   * The stored flag defaults to false, so the banner stays hidden until it is explicitly stored as
   * true, even when both other checks pass.
   */
  override fun isAdsLayoutEnabled(): Boolean {
    // A stored flag can switch off the banner ads on the home screen
    val bannerAdsForHome = preferenceHelper.db
        .getBoolean("ads_banner_home", false)

    return isAdsEnabled() && isBannerAdEnabled() && bannerAdsForHome
  }

  override fun initToolbar() {
    views = ActivityMainBinding.inflate(layoutInflater)
    setContentView(views.root)
  }

  override fun setupListeners() {
    // No implementation
  }

  override fun initViews() {
    try {
      // Day and month names come from the device locale; a formatting failure is only logged and
      // leaves the text view unchanged.
      views.tvDate.text = SimpleDateFormat("EEE, MMM d, yy", Locale.getDefault()).format(Date())
    } catch (e: Exception) {
      Log.e("xxx", "Error when format date: $e")
    }

    // The index passed here picks the destination in ButtonClickListener.onClick, so it must stay
    // within 0 to 3.
    views.laMed.setOnClickListener(ButtonClickListener(0, this))
    views.laCountdown.setOnClickListener(ButtonClickListener(1, this))
    views.laBreath.setOnClickListener(ButtonClickListener(2, this))
    views.laRelax.setOnClickListener(ButtonClickListener(3, this))

    // Build and show a popup menu
    views.btnMenu.setOnClickListener {
      val menu = PopupMenu(this@MainActivity, views.btnMenu)
      val inflater = menu.menuInflater
      inflater.inflate(R.menu.main, menu.menu)
      menu.setOnMenuItemClickListener { item: MenuItem ->
        when (item.itemId) {
          R.id.settings -> {
            // If the reference no longer holds an activity, the tap does nothing.
            navigator.activityRef.get()?.let {
              it.startActivity(Intent(it, SettingsActivity::class.java))
            }
          }
          R.id.about -> {
            navigator.activityRef.get()?.let {
              val intent = Intent(it, AboutActivity::class.java)
              intent.putExtra("EXTRA_SCROLL_TO_BOTTOM", false)
              it.startActivity(intent)
            }
          }
          R.id.troubleshoot -> {
            navigator.activityRef.get()?.let {
              it.startActivity(Intent(it, TroubleshootActivity::class.java))
            }
          }
          else -> {
            // No implementation
          }
        }
        // Returning true marks every item click as handled, including unmatched ids.
        true
      }
      menu.show()
    }

    // fetch/activate for remote config
    remoteConfig
        .fetchAndActivate()
        .addOnCompleteListener(this, AdsInitListener(this))

    // Sign in anonymously with Firebase Auth
    firebaseAuth
        .signInAnonymously()
        .addOnCompleteListener(this, SignInListener(this))

    // Schedule the daily alarm
    AlarmGeneratorService.scheduleDailyAlarm(this, false)
  }

  /**
   * owner is typed Any, but each branch casts it to MainActivity, so only a MainActivity may be
   * passed.
   */
  private class ButtonClickListener(
      private val index: Int,
      private val owner: Any
  ) : View.OnClickListener {

    override fun onClick(view: View) {

      when (index) {
        0 -> (owner as MainActivity).navigator.navigateToMed()

        1 -> (owner as MainActivity).navigator.navigateToCountdown()

        2 -> (owner as MainActivity).navigator.navigateToBreath(false)

        3 -> (owner as MainActivity).navigator.navigateToRelax()

        else -> throw NullPointerException()
      }
    }
  }

  override fun onResume() {
    super.onResume()

    val lastTimeShown = preferenceHelper.db
        .getLong("last_ask_time", -2L)

    // -2 means the key was never stored; the first resume records the current time, which delays
    // the first prompt by the full interval.
    if (lastTimeShown == -2L) {
      preferenceHelper.putValue("last_ask_time", System.currentTimeMillis())
    }

    // 86400000 ms = 1 day
    // 259200000 ms = 72 hrs = 3 days
    val kTimeLimitToShowAgain = preferenceHelper.db
        .getLong("last_ask_time", System.currentTimeMillis())
    // ask_counter holds the number of days between prompts and defaults to 3.
    val kDaysLimitToShowAgain = preferenceHelper.db
        .getLong("ask_counter", 3)

    // A stored time of -1 suppresses the prompt. For example, a last time four days ago with a
    // counter of 3 gives 4 days > 3 days, so the dialog shows.
    if (kTimeLimitToShowAgain != -1L && System.currentTimeMillis()
        - kTimeLimitToShowAgain > TimeUnit.DAYS
            .toMillis(kDaysLimitToShowAgain)
    ) {

      // Build the alert dialog
      val dialogBuilder = MaterialDialog(this)
      dialogBuilder.title(text = "Hi")
      dialogBuilder.message(text = getString(R.string.rating_1))
      dialogBuilder.icon(R.mipmap.ic_launcher)
      dialogBuilder.positiveButton(R.string.yes) {
        // Either answer raises the interval to 5 days and restarts it from now, so the next prompt
        // comes five days later.
        preferenceHelper.putValue("ask_counter", 5L)
        // Reset the counter
        preferenceHelper.putValue("last_ask_time", System.currentTimeMillis())
        navigator.navigateToMarket()
      }
      dialogBuilder.negativeButton(R.string.no) {
        preferenceHelper.putValue("ask_counter", 5L)
        // Reset the counter
        preferenceHelper.putValue("last_ask_time", System.currentTimeMillis())
      }
      // Not cancelable, so only one of the two buttons can close it, and each one updates the
      // stored values.
      dialogBuilder.cancelable(false)
      dialogBuilder.show()
    }
  }
}
