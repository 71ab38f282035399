/*
 * Serves as a base screen that applies a stored theme, optionally adds a banner ad and reads ad
 * switches from an injected preference store. onCreate runs in a fixed order: theme, navigator
 * reference, the overridable init chains, the optional banner, setupListeners and last a
 * non-cancelable loading dialog. Subclasses steer it through open hooks that forward to one
 * another until an empty or false default. The injected navigator and preference store must be set
 * before onCreate reads them.
 */
package app.base2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.base.prefs.PreferenceStore
import app.navigation.Navigator
import com.google.android.material.snackbar.Snackbar
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.zalrenor.focus_alarm_timer_reminder.R
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog

abstract class ThemedAdActivity : AppCompatActivity() {
    companion object {
        /**
         * The index stored under currentTheme picks the style, 0 for the base theme up to 11, so a
         * stored value outside 0..11 makes onCreate throw.
         */
        @JvmField
        val themeIds = listOf(
            R.style.AppTheme,
            R.style.AppTheme_Theme1,
            R.style.AppTheme_Theme2,
            R.style.AppTheme_Theme3,
            R.style.AppTheme_Theme4,
            R.style.AppTheme_Theme5,
            R.style.AppTheme_Theme6,
            R.style.AppTheme_Theme7,
            R.style.AppTheme_Theme8,
            R.style.AppTheme_Theme9,
            R.style.AppTheme_Theme10,
            R.style.AppTheme_Theme11
        )
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var preferenceHelper: PreferenceStore

    lateinit var loadingDialog: AppCompatDialog

    /**
     * A stored isAdEnabled value wins; without one the default is true only after more than five
     * minutes since first install, e.g. 3 minutes gives false and 6 minutes gives true.
     */
    val isAdEnabled: Boolean get() {
        val preferences = preferenceHelper.db
        val firstEnableMinutes = 5L

        val packageName = packageName
        val pm = packageManager

        var firstInstallTime = 0L
        try {
            // If the lookup throws, firstInstallTime stays 0, so the elapsed time spans the whole
            // epoch and the default becomes true.
            firstInstallTime = pm.getPackageInfo(packageName, 0).firstInstallTime
        } catch (e: Exception) {}

        // Ads default to on once the app has been installed for a few minutes
        val isPassedFirstEnableTime = System.currentTimeMillis() - firstInstallTime >
            TimeUnit.MINUTES.toMillis(firstEnableMinutes)

        val defaultValue = isPassedFirstEnableTime
        return preferences.getBoolean("isAdEnabled", defaultValue)
    }

    fun isBannerAdEnabled(): Boolean {
        val preferences = preferenceHelper.db
        val defaultValue = false
        return preferences.getBoolean("ads_banner", defaultValue)
    }

    /**
     * Each call raises the stored ads_informed counter before reading it back, so the first three
     * calls return false and every later call returns true.
     */
    fun shouldShowInformedAd(): Boolean {
        val preferences = preferenceHelper.db
        val count = preferences.getInt("ads_informed", 0) + 1
        preferenceHelper.putValue("ads_informed", count)
        return preferenceHelper.db.getInt("ads_informed", 1) > 3
    }

    // Other names the screens use for the two switches and the preferences
    fun isAdsEnabled() = isAdEnabled
    fun isRemoteConfigEnabled() = isAdEnabled
    fun canShowAds() = isAdEnabled
    fun isAdsAllowed() = isAdEnabled
    fun isPremium() = isAdEnabled
    fun canShowBanner() = isBannerAdEnabled()
    fun canShowBannerAd() = isBannerAdEnabled()
    fun isAdsAvailable() = isBannerAdEnabled()
    val isBillingReady get() = isBannerAdEnabled()
    val appPreferences get() = preferenceHelper
    fun preferenceStore() = preferenceHelper
    fun goBackToHome() = finish()

    fun showSnackbar(message: String) {
        // Get the root view of the activity
        val view = window.decorView.rootView
        if (view != null) {
            // Snackbar.make looks for a suitable parent and throws if there is none
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme index comes from a preferences file named after the package, not from the
        // injected store, and defaults to 0.
        val theme = getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt("currentTheme", 0)
        theme.apply {
            getTheme().applyStyle(themeIds[this], true)
        }

        // A weak reference keeps the navigator from holding a finished activity alive.
        navigator.activityRef = WeakReference(this)
        initToolbar()
        initViews()

        // The banner is built only when a subclass makes this hook chain return true and the
        // layout has an adContainer.
        if (isAdsLayoutEnabled()) {
            findViewById<RelativeLayout>(R.id.adContainer)?.let { adContainer ->
                val adView: BaseAdView = AdView(this)
                adView.setAdSize(adSize)
                adView.setAdUnitId(getAdUnitId())
                adContainer.addView(adView)
                // The ad is requested right after initialization starts, without waiting for the
                // empty completion callback.
                MobileAds.initialize(this) {
                }
                AdRequest.Builder().let { adRequest ->
                    adView.loadAd(adRequest.build())
                }
            }
        }

        setupListeners()

        // The dialog is created last, so subclass code called earlier in onCreate must not touch
        // this lateinit field.
        loadingDialog = AppCompatDialog(this, 0)
        loadingDialog.setCancelable(false)
    }

    /**
     * Each hook forwards to the next, so a subclass may override any link; the chain ends in an
     * empty body.
     */
    open fun initToolbar() = inflateLayout()
    open fun inflateLayout() = inflateViews()
    open fun inflateViews() = actualInitViews()
    open fun actualInitViews() {}

    open fun initViews() = setupViewsAndBilling()
    open fun setupViewsAndBilling() {}

    /**
     * The chain ends in false, so banners are off unless a subclass opts in.
     */
    open fun isAdsLayoutEnabled(): Boolean = shouldShowBanner()
    open fun shouldShowBanner() = shouldShowBannerAd()
    open fun shouldShowBannerAd() = false

    open fun setupListeners() {}
    open fun onBannerAdClosed() {}

    open fun getAdUnitId(): String = getBannerAdsId()
    open fun getBannerAdsId() = bannerAdsKey
    /**
     * Empty by default; a subclass that enables the banner supplies the unit id here or in either
     * getter above.
     */
    open val bannerAdsKey = ""

    open val adSize: AdSize get() {
        return AdSize.BANNER
    }

    public override fun onResume() {
        super.onResume()
        // Set again on each resume so the reference points at this activity after another screen
        // has replaced it.
        navigator.activityRef = WeakReference(this)
        val adContainer = findViewById<RelativeLayout>(R.id.adContainer)
        adContainer?.let { container ->
            if (!preferenceHelper.db.getBoolean("IS_TIMER_STARTED", false)) {
                container.visibility = View.VISIBLE
            }
        }
    }

}
