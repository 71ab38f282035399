package app.base2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.base.prefs.PreferenceStore
import app.navigation.Navigator
import com.google.android.material.snackbar.Snackbar
import d.e.b.b.g2.e
import d.e.b.c.a.f
import d.e.b.c.a.g
import d.e.b.c.a.i
import d.e.b.c.a.k
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.zalrenor.focus_alarm_timer_reminder.R
import r.b.c.h_2
import r.b.c.p

abstract class ThemedAdActivity : h_2() {
    companion object {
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

    lateinit var loadingDialog: p

    /**
     * Ads default to on only once the app has been installed more than five minutes, unless
     * "isAdEnabled" was stored. Installed three minutes ago gives 180000 ms, not over 300000, so
     * the default is false.
     */
    fun isAdEnabled(): Boolean {
        val preferences = preferenceHelper.db
        val firstEnableMinutes = 5L

        val packageName = packageName
        val pm = packageManager

        // If the package lookup fails this stays 0, so the elapsed time is huge and the default
        // becomes true.
        var firstInstallTime = 0L
        try {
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
     * Each call raises the stored counter by one, so this returns false for the first three calls
     * and true from the fourth onward.
     */
    fun shouldShowInformedAd(): Boolean {
        val preferences = preferenceHelper.db
        val count = preferences.getInt("ads_informed", 0) + 1
        preferenceHelper.putValue("ads_informed", count)
        return preferenceHelper.db.getInt("ads_informed", 1) > 3
    }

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

        // The index must be within 0..11 or the list lookup throws. Missing means 0, the base
        // AppTheme.
        val theme = getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt("currentTheme", 0)
        // This is applied before initToolbar and initViews so the views they set up use the chosen
        // theme.
        theme.apply {
            getTheme().applyStyle(themeIds[this], true)
        }

        initToolbar()
        initViews()

        if (isAdsLayoutEnabled()) {
            // Layouts without adContainer get no ad.
            findViewById<RelativeLayout>(R.id.adContainer)?.let { adContainer ->
                val adView: k = i(this)
                adView.setAdSize(getAdSize())
                adView.setAdUnitId(getAdUnitId())
                adContainer.addView(adView)
                e.o(this) {
                }
                f.a().let { adRequest ->
                    adView.a(f(adRequest))
                }
            }
        }

        setupListeners()

        navigator.activityReference = WeakReference(this)
        loadingDialog = p(this, 0)
        loadingDialog.setCancelable(false)
    }

    abstract fun initToolbar()

    abstract fun initViews()

    abstract fun isAdsLayoutEnabled(): Boolean

    abstract fun setupListeners()

    abstract fun getAdUnitId(): String

    open fun getAdSize(): g {
        return g.n
    }

    public override fun onResume() {
        super.onResume()
        // This points the navigator back at this activity after returning from another one. The
        // weak reference keeps the navigator from holding a finished activity.
        navigator.activityReference = WeakReference(this)
        val adContainer = findViewById<RelativeLayout>(R.id.adContainer)
        adContainer?.let { container ->
            if (!preferenceHelper.db.getBoolean("IS_TIMER_STARTED", false)) {
                container.visibility = View.VISIBLE
            }
        }
    }

}
