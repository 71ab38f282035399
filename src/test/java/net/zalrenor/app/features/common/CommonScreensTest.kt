/*
 * Checks the common screens under Robolectric: the theme swatch that restarts the app, the
 * troubleshoot links, the about screen's mail, battery and ad toggles, donations backed by test
 * products and purchases, and the app-open ad request on each return to the foreground. Screens
 * are built directly through ActivityController. Preferences are shared by package name, and
 * billing state is cleared after every test.
 */
package net.zalrenor.app.features.common

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.startup.InitializationProvider
import app.base2.ThemedAdActivity
import app.utils.resolveColorAttr
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.material.button.MaterialButton
import com.jakewharton.processphoenix.ProcessPhoenix
import java.time.Duration
import net.zalrenor.app.features.common.about.AboutActivity
import net.zalrenor.app.features.common.settings.SettingsActivity
import net.zalrenor.app.features.common.troubleshoot.TroubleshootActivity
import net.zalrenor.app.features.main.MainActivity
import net.zalrenor.app.utils.AppOpenManager
import net.zalrenor.focus_alarm_timer_reminder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Settings theme, troubleshoot, about/support and donations. */
@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read fetches the preferences again rather than keeping one instance.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, 0)

    /**
     * Idles the main looper and sleeps 5 ms between checks, so work done on other threads can post
     * back. Fails with "timed out" after 10 s of wall-clock time.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @After
    fun unpaid() = BillingClient.clearForTest()

    @Test
    fun themeSwatchStoresTheThemeAndRestartsTheApp() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Swatches are found by their tags, "0" to "11" in the settings layout, and tag "3" picks
        // theme index 3.
        settings.window.decorView.findViewWithTag<View>("3").performClick()
        assertEquals(3, prefs.getInt("currentTheme", 0))
        val rebirth = shadowOf(settings).nextStartedActivity
        assertEquals(ProcessPhoenix::class.java.name, rebirth.component!!.className)
        // The restart activity carries the intents to relaunch under phoenix_restart_intents.
        // Exactly one is expected, and it must belong to this app.
        val restart = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(app.packageName, restart.component!!.packageName)

        val next = Robolectric.buildActivity(TroubleshootActivity::class.java).setup().get()
        val themed = app.obtainStyledAttributes(ThemedAdActivity.themeIds[3], intArrayOf(R.attr.colorPrimary))
        // A screen created after the change resolves colorPrimary from themeIds[3]. The fallback
        // of 1 would show if the attribute were missing.
        assertEquals(themed.getColor(0, 0), resolveColorAttr(next, R.attr.colorPrimary, 1))
    }

    @Test
    fun troubleshootButtonsOpenTheAppInfoScreen() {
        val faq = Robolectric.buildActivity(TroubleshootActivity::class.java).setup().get()
        for (button in listOf(R.id.btnSetting1, R.id.btnSetting2, R.id.btnSetting3, R.id.btnSetting4)) {
            faq.findViewById<View>(button).performClick()
            val info = shadowOf(faq).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.action)
            // Each button opens the system app-details screen for this package, through a package:
            // URI.
            assertEquals("package:" + app.packageName, info.dataString)
        }
        faq.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(faq.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionMailsPowerHelpAndTogglesAds() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The version text must contain "112".
        assertTrue(about.findViewById<TextView>(R.id.tvVersion).text.contains("112"))
        about.findViewById<View>(R.id.btnSend2).performClick()
        // The mail intent is wrapped in a chooser, which carries it under EXTRA_INTENT.
        val mail = shadowOf(about).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(about.getString(R.string.about_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // A mailto: selector limits the apps that can handle the send to mail handlers.
        assertEquals("mailto:", mail.selector!!.dataString)

        about.findViewById<View>(R.id.btnSend1).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Confirming the dialog opens the battery-optimization settings list.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(about).nextStartedActivity.action)

        val adsWereOn = about.isAdEnabled
        about.findViewById<View>(R.id.btnAd).performClick()
        // The default passed to getBoolean equals the old value, so the test fails unless the
        // click really wrote the opposite.
        assertEquals(!adsWereOn, prefs.getBoolean("isAdEnabled", adsWereOn))
        assertEquals(if (adsWereOn) "disable_ads" else "enable_ads", about.firebaseAnalytics.loggedEvents.last().first)
        val label = if (adsWereOn) R.string.support_enable_ad else R.string.support_disable_ad
        assertEquals(about.getString(label), about.findViewById<MaterialButton>(R.id.btnAd).text.toString())
    }

    @Test
    fun donationsShowNothingUnpaidAndATestAddedPurchaseUntilConsumed() {
        val unpaid = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With no products, both button rows stay empty after the billing work has run.
        assertEquals(0, unpaid.findViewById<LinearLayout>(R.id.laCoffee).childCount)
        assertEquals(0, unpaid.findViewById<LinearLayout>(R.id.laDonate).childCount)

        BillingClient.addProductForTest(SkuDetails("a_dinner", BillingClient.SkuType.INAPP, "A dinner (App)", "5 €"))
        BillingClient.addPurchaseForTest(Purchase("a_dinner", "token", System.currentTimeMillis(), Purchase.PurchaseState.PURCHASED))
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val donate = about.findViewById<LinearLayout>(R.id.laDonate)
        // The donate button appears only after the product query answers, so the test polls
        // instead of idling once.
        waitUntil { donate.childCount == 1 }
        // Buttons show the price, a line break, then the title, with the title's "(App)" suffix
        // removed.
        assertEquals("5 €\nA dinner", (donate.getChildAt(0) as MaterialButton).text.toString())
        // The purchase that has not been consumed shows as one entry in the coffee row.
        assertEquals(1, about.findViewById<LinearLayout>(R.id.laCoffee).childCount)
        donate.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Confirming the dialog consumes the purchase, and the coffee row empties again.
        assertEquals(0, about.findViewById<LinearLayout>(R.id.laCoffee).childCount)
    }

    @Test
    fun appOpenAdIsAskedForOnEachReturnToTheForegroundAndNoneShows() {
        prefs.edit().putBoolean("isAdEnabled", true).commit()
        // The system creates the manifest's providers (Robolectric leaves that to the test): it starts the process lifecycle
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        // The manager registers itself as an activity lifecycle callback. It is read from the
        // application's private callback list by reflection, and exactly one must be there.
        val manager = ReflectionHelpers.getField<List<*>>(app, "mActivityLifecycleCallbacks").filterIsInstance<AppOpenManager>().single()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opening the main screen sends the first load request, whose callback is kept for
        // comparison.
        val firstAsk = manager.loadCallback
        assertNotNull(firstAsk)
        main.pause().stop()
        // Stopping the only screen and moving the clock on lets the process lifecycle see the app
        // go to the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The remote config stand-in has no server and stored its default (off); a server would turn it on
        prefs.edit().putBoolean("ads_app_open", true).commit()
        main.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // A new callback object means the return to the foreground sent a fresh load request.
        assertNotSame(firstAsk, manager.loadCallback)
        // With no ad served, nothing is loaded, so none is shown.
        assertNull(manager.appOpenAd)
        assertFalse(AppOpenManager.isShowingAd)
    }
}
