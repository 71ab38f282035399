/*
 * Shows a troubleshooting screen built from the FAQ layout, where the back button closes the
 * screen and each of the four setting buttons opens this app's system details page. initToolbar
 * inflates the layout, looks up each view by hand and assigns views, which initViews then reads,
 * so initToolbar must run first. The ad banner appears only when ads are enabled, a banner can be
 * shown and the stored troubleshoot flag is set.
 */
package net.zalrenor.app.features.common.troubleshoot

import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.troubleshoot.TroubleshootInjection
import app.base2.HiltScreenActivity
import app.ui.binding.ActivityFaqBinding
import net.zalrenor.focus_alarm_timer_reminder.R

class TroubleshootActivity : HiltScreenActivity() {

    /**
     * The component is cast without a check, so anything that is not a TroubleshootInjection
     * throws ClassCastException.
     */
    override fun inject(component: Any) = (component as TroubleshootInjection).injectTroubleshootActivity(this)

    //region Setup View
    override fun isAdsLayoutEnabled(): Boolean {
        var preferenceHelper = this.preferenceHelper
        // The flag defaults to false when never stored, so the banner stays off until it is set.
        val adsBannerEnabled = preferenceHelper.db.getBoolean("ads_banner_troubleshoot", false)
        return isAdsEnabled() && canShowBanner() && adsBannerEnabled
    }

    override fun getAdUnitId() = getString(net.zalrenor.focus_alarm_timer_reminder.R.string.banner_ads_troubleshoot)

    override fun initToolbar() {
        val view = layoutInflater.inflate(R.layout.activity_faq, null, false)
        // Bind the FAQ layout by hand; a missing view is reported by its resource name
        var missingId = R.id.adContainer
        val adContainer = view.findViewById<RelativeLayout>(R.id.adContainer)
        if (adContainer != null) {
            missingId = R.id.btnBack
            val btnBack = view.findViewById<ImageButton>(R.id.btnBack)
            if (btnBack != null) {
                missingId = R.id.btnSetting1
                val btnSetting1 = view.findViewById<ImageButton>(R.id.btnSetting1)
                if (btnSetting1 != null) {
                    missingId = R.id.btnSetting2
                    val btnSetting2 = view.findViewById<ImageButton>(R.id.btnSetting2)
                    if (btnSetting2 != null) {
                        missingId = R.id.btnSetting3
                        val btnSetting3 = view.findViewById<ImageButton>(R.id.btnSetting3)
                        if (btnSetting3 != null) {
                            missingId = R.id.btnSetting4
                            val btnSetting4 = view.findViewById<ImageButton>(R.id.btnSetting4)
                            if (btnSetting4 != null) {
                                missingId = R.id.laTop
                                val laTop = view.findViewById<LinearLayout>(R.id.laTop)
                                if (laTop != null) {
                                    // The binding and content view are set only after all seven
                                    // child views are found; the root is cast to LinearLayout.
                                    views = ActivityFaqBinding(
                                        view as LinearLayout, adContainer, btnBack, btnSetting1,
                                        btnSetting2, btnSetting3, btnSetting4, laTop
                                    )
                                    setContentView(views.root)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        views.btnBack.setOnClickListener {
            finish()
        }
        views.btnSetting1.setOnClickListener {
            openAppSettings(this)
        }
        views.btnSetting2.setOnClickListener {
            openAppSettings(this)
        }
        views.btnSetting3.setOnClickListener {
            openAppSettings(this)
        }
        views.btnSetting4.setOnClickListener {
            openAppSettings(this)
        }
    }

    override fun setupListeners() {
    }
    //endregion

    lateinit var views: ActivityFaqBinding

    companion object {
        @JvmStatic
        fun openAppSettings(activity: TroubleshootActivity) {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // Builds a "package:" URI from the running app's package name, so the settings page
            // opens on this app.
            val uri = Uri.fromParts("package", activity.packageName, null as String?)
            intent.data = uri
            activity.startActivity(intent)
        }
    }
}
