/*
 * Starts the app as the system would and checks where the splash screen routes. The application
 * under Robolectric is FCApplication, and both it and the screens share one preferences file named
 * after the package. launch builds SplashActivity through setup, then takes the next started
 * activity off the shadow's list. That list empties as it is read, so each launch must start
 * exactly the activity under test.
 */
package net.zalrenor.app

import android.content.Context
import org.robolectric.RuntimeEnvironment
import net.zalrenor.app.features.ads.AdsInformActivity
import net.zalrenor.app.features.main.MainActivity
import net.zalrenor.app.features.relax.RelaxActivity
import net.zalrenor.app.features.splash.SplashActivity
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app starts as the system starts it: FCApplication, then the launcher, which routes on. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The cast fails the whole class unless the manifest's application class is FCApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as FCApplication
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    private fun launch(): String {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // nextStartedActivity removes the entry it returns. A later launch() therefore reads only
        // what that launch started.
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun firstLaunchShowsAdsInformThenLaterLaunchesOpenMain() {
        assertNotNull(app.preferenceHelper)
        assertEquals(AdsInformActivity::class.java.name, launch())
        // Once ads_informed holds 3, the same launcher routes to MainActivity instead of the ads
        // notice.
        prefs.edit().putInt("ads_informed", 3).commit()
        assertEquals(MainActivity::class.java.name, launch())
    }

    @Test
    fun startedTimerReopensItsScreen() {
        // A timer marked as started with the relax type makes the launcher reopen RelaxActivity
        // rather than the main screen.
        prefs.edit().putBoolean("IS_TIMER_STARTED", true).putString("TIMER_TYPE", "TIMER_TYPE_RELAX").commit()
        assertEquals(RelaxActivity::class.java.name, launch())
    }

    @Test
    fun adsInformIconOpensMain() {
        val screen = Robolectric.buildActivity(AdsInformActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.ivNext).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Tapping the icon also finishes the notice, so Back does not return to it.
        assertTrue(screen.isFinishing)
    }
}
