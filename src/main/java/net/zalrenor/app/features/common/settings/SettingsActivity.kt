/*
 * Lets the user leave the settings screen or pick a theme color. Picking a color reads an integer
 * from the tapped view's tag, stores it as "currentTheme" and restarts the whole process with
 * ProcessPhoenix. The restart aims at this package's own entry activity, found among ACTION_MAIN
 * activities in the DEFAULT category.
 */
package net.zalrenor.app.features.common.settings

import android.content.ComponentName
import android.content.Intent
import android.view.View

import com.jakewharton.processphoenix.ProcessPhoenix

import net.zalrenor.focus_alarm_timer_reminder.R

import app.focus.timer.databinding.ActivitySettingsBinding
import app.settings.SettingsInjection
import app.base2.HiltScreenActivity

class SettingsActivity : HiltScreenActivity() {

    override fun inject(component: Any) = (component as SettingsInjection).injectSettingsActivity(this)
    private lateinit var views: ActivitySettingsBinding

    override fun isAdsLayoutEnabled(): Boolean {
        val adIsEnabled =
            preferenceHelper.db.getBoolean("ads_banner_settings", false)
        return isAdsEnabled() && isBannerAdEnabled() && adIsEnabled
    }

    override fun initToolbar() {
        views = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(views.root)
    }

    override fun getBannerAdsId(): String {
        return getString(R.string.banner_ads_settings)
    }

    override fun initViews() {

        views.btnBack.setOnClickListener { finish() }
    }

    fun themeColorSelected(v: View) {
        // The tag must read as an integer, such as "2" becoming theme 2, or toInt throws
        // NumberFormatException.
        val theme = v.tag.toString().toInt()
        preferenceHelper.putValue("currentTheme", theme)

        // restart app
        val currentActivity = navigator.activityRef.get()
        // With no current activity held, the theme is saved but no restart happens.
        if (currentActivity != null) {
            val intents = arrayOfNulls<Intent>(1)
            val mainIntent = Intent(Intent.ACTION_MAIN, null)

            // NEW_TASK with CLEAR_TASK makes the restarted activity open in a fresh task with no
            // old screens behind it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mainIntent.addCategory(Intent.CATEGORY_DEFAULT)
            val packageName = currentActivity.packageName
            val packageManager = currentActivity.packageManager
            for (activityInfo in packageManager.queryIntentActivities(mainIntent, 0)) {
                val activityInfo = activityInfo.activityInfo
                // The query may return other apps' activities, so only a match in this package is
                // used, and the first one found wins.
                if (packageName == activityInfo.packageName) {
                    mainIntent.component = ComponentName(packageName, activityInfo.name)
                    intents[0] = mainIntent
                    ProcessPhoenix.triggerRebirth(currentActivity, *intents)

                    currentActivity.finish()
                    return
                }
            }
            // Reached only when no activity in this package answers ACTION_MAIN with
            // CATEGORY_DEFAULT.
            throw IllegalStateException("Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?")
        }
    }

    override fun setupListeners() = Unit
}
