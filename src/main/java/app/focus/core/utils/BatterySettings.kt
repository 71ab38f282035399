/*
 * Sends the user to the system battery screen that fits the device's API level, using a plain
 * intent with no data.
 */
package app.focus.core.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings

/**
 * Opens the system screen where the user lets the app run unrestricted: the battery-optimisation
 * list from API 23, the battery saver settings before it.
 */
fun goToBatterySaverMode(activity: Activity) {
    val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
    } else Settings.ACTION_BATTERY_SAVER_SETTINGS
    // Throws ActivityNotFoundException if no activity handles the action.
    activity.startActivity(Intent(action))
}
