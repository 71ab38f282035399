/*
 * Runs the about screen: version text, a back button, a troubleshooting dialog, feedback email, an
 * ad on/off toggle and donation purchases through Play Billing. inflateViews must run before
 * setupViewsAndBilling, which wires the buttons, builds billingClient with purchaseUpdateListener
 * and connects. On a good connection, checkIfPremiumBought lists owned in-app items through
 * handlePurchase into laCoffee, and querySkuDetails builds one donate button per product into
 * laDonate. Purchase results come back to PurchaseUpdateListener, which either lists new purchases
 * or, for an already-owned item, offers to consume it using the purchaseToken saved earlier.
 */
package net.zalrenor.app.features.common.about

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.about.billing.AboutInjector
import app.base2.HiltScreenActivity
import app.about.billing.AboutBillingListener
import app.focus.core.utils.goToBatterySaverMode
import app.utils.resolveColorAttr
import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zalrenor.focus_alarm_timer_reminder.R
import net.zalrenor.focus_alarm_timer_reminder.databinding.ActivityAboutBinding
import java.util.regex.Pattern
import kotlin.reflect.KClass

class AboutActivity : HiltScreenActivity() {

    /**
     * The component is cast to AboutInjector, so a component of any other type throws
     * ClassCastException here.
     */
    override fun inject(component: Any) = (component as AboutInjector).inject(this)
    /*******************************************************************************
     * Ad
     */
    override val bannerAdsKey: String
        get() = getString(R.string.banner_ads_about)

    /**
     * The banner shows only when three things hold: ads are enabled, billing is ready, and the
     * stored flag "ads_banner_about" is true. The flag defaults to false. Because valueType is
     * fixed to Boolean::class, the when always takes the getBoolean branch, and the other branches
     * are not reached from here.
     */
    override fun shouldShowBannerAd(): Boolean {
        val prefs = preferenceStore()
        val key = "ads_banner_about"
        val defaultValue: Any = false
        // Typed preference read, dispatched on the requested value type
        val valueType: KClass<*> = Boolean::class
        val showBannerAbout: Boolean = when (valueType) {
            String::class -> prefs.db.getString(key, defaultValue as? String) as Boolean
            Int::class -> prefs.db.getInt(key, (defaultValue as? Int) ?: -1) as Boolean
            Boolean::class -> prefs.db.getBoolean(key, (defaultValue as? Boolean) ?: false)
            Float::class -> prefs.db.getFloat(key, (defaultValue as? Float) ?: -1f) as Boolean
            Long::class -> prefs.db.getLong(key, (defaultValue as? Long) ?: -1L) as Boolean
            Double::class -> prefs.getDouble(prefs.db, key, (defaultValue as? Double) ?: 0.0) as Boolean
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        return isAdEnabled && isBillingReady && showBannerAbout
    }

    override fun onBannerAdClosed() {
    }

    /**
     * views is lateinit and setupViewsAndBilling reads it, so this must run first or an
     * UninitializedPropertyAccessException is thrown.
     */
    override fun inflateViews() {
        views = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(views.root)
    }

    override fun setupViewsAndBilling() {
        // The version is a literal argument to the about_version format string, not read from the
        // package info.
        views.tvVersion.text = getString(R.string.about_version, "112")

        views.btnBack.setOnClickListener {
            finish()
        }
        // The dialog cannot be dismissed by tapping outside it, so the user must pick OK, which
        // opens the battery saver screen through goToBatterySaverMode, or Skip, which does
        // nothing.
        views.btnSend1.setOnClickListener {
            MaterialDialog(this).show {
                title(text = "Wait...")
                val msg = getString(R.string.troubleshoot_check)
                message(text = msg)
                icon(R.mipmap.ic_launcher)
                positiveButton(R.string.ok) {
                    goToBatterySaverMode(this@AboutActivity)
                }
                negativeButton(R.string.skip) {
                }
                cancelable(false)
            }
        }
        // Both buttons run the same sendFeedbackEmail, with this activity as host.
        views.btnSend2.setOnClickListener {
            sendFeedbackEmail(this)
        }
        views.btnSend3.setOnClickListener {
            sendFeedbackEmail(this)
        }

        // This sets the initial button state. While ads are on, the button offers to disable them
        // in the danger colour; otherwise it offers to enable them in the primary colour.
        if (isAdEnabled) {
            views.btnAd.setText(R.string.support_disable_ad)
            views.btnAd.setBackgroundColor(ContextCompat.getColor(this, R.color.colorDanger))
        } else {
            views.btnAd.setText(R.string.support_enable_ad)
            views.btnAd.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        views.btnAd.setOnClickListener {
            Toast.makeText(this, R.string.support_ad_thanks, Toast.LENGTH_SHORT).show()
            // The stored flag is flipped first. isAdEnabled is read again after this put, so the
            // event name, the user property and the button style below all follow whatever it
            // returns at that point.
            preferenceStore().put("isAdEnabled", !isAdEnabled)

            val bundle = Bundle().apply {
                this.putString("platform", "android")
                this.putString("device", Build.MODEL)
                this.putString("appVersion", "112")
            }
            firebaseAnalytics.logEvent(if (isAdEnabled) "enable_ads" else "disable_ads", bundle)

            // Update Analytics Status
            if (firebaseAuth.currentUser != null) {
                val name: String = "ads_status"
                val value: String = isAdEnabled.toString()
                firebaseAnalytics.setUserProperty(name, value)
            }

            if (isAdEnabled) {
                views.btnAd.setText(R.string.support_disable_ad)
                views.btnAd.setBackgroundColor(ContextCompat.getColor(this, R.color.colorDanger))
            } else {
                views.btnAd.setText(R.string.support_enable_ad)
                views.btnAd.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            }
        }

        // The listener is attached at build time, so every purchase result from launchBillingFlow
        // arrives in PurchaseUpdateListener. The builder requires enablePendingPurchases.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Purchases are listed and products are queried only when setup returns OK; any
                // other code is only logged, and no donate buttons appear.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.e("xxx", "Billing OK")

                    checkIfPremiumBought()

                    querySkuDetails()
                } else {
                    Log.e("xxx", "Billing NOT OK " + billingResult.responseCode + " ")
                }
            }

            // On disconnect the donate buttons are removed; this code makes no reconnect attempt.
            override fun onBillingServiceDisconnected() {
                views.laDonate.removeAllViews()
            }
        })
    }

    /** The consumed item has left the purchases: list them again. */
    fun onBillingSucceeded() {
        // handlePurchase only appends rows, so the list is cleared before re-listing to avoid
        // duplicate rows.
        views.laCoffee.removeAllViews()
        checkIfPremiumBought()
    }

    private fun checkIfPremiumBought() {
        val purchaseResult: Purchase.PurchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        Log.e("xxx", "checkIfPremiumBought " + purchaseResult.purchasesList)

        if (purchaseResult.purchasesList != null) {
            for (purchase: Purchase in purchaseResult.purchasesList!!) {
                handlePurchase(purchase)
            }
        }

        // The token is saved only from the first purchase in the list, and only if that purchase
        // is already acknowledged. For example, with [A unacknowledged, B acknowledged] no token
        // is stored. The listener's already-owned path needs this token to offer consumption.
        if (purchaseResult.purchasesList != null) {
            if (purchaseResult.purchasesList!!.isNotEmpty()) {
                if (purchaseResult.purchasesList!![0].isAcknowledged) {
                    purchaseToken = purchaseResult.purchasesList!![0].purchaseToken
                }
            }
        }
    }

    /**
     * Only PURCHASED items are handled, so pending purchases add no row. An unacknowledged
     * purchase is acknowledged asynchronously, and the callback only logs the result. Each handled
     * purchase then appends one TextView naming the sku and its purchase time.
     */
    private fun handlePurchase(purchase: Purchase) {
        val purchaseState = purchase.purchaseState
        if (purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (purchase.isAcknowledged.not()) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
                    Log.e("xxx", "acknowledgePurchase::: " + it.responseCode + " - " + it.debugMessage)
                }
            }

            // The time is rendered relative to now, for example "3 hours ago".
            val ts = DateUtils.getRelativeTimeSpanString(purchase.purchaseTime)

            val myTextView = TextView(this)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, 0, 0, 16)
            myTextView.layoutParams = layoutParams
            myTextView.text = getString(R.string.buy_me_a_cup_off_coffee_msg, purchase.sku, ts)
            // The accent colour comes from the theme attribute, with yellow as the fallback when
            // the attribute does not resolve.
            myTextView.setTextColor(resolveColorAttr(this, R.attr.colorAccent, Color.YELLOW)) // YELLOW
            views.laCoffee.addView(myTextView)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun querySkuDetails() {
        // The coroutine starts on Main so that the view changes run on the UI thread, while the
        // product query itself runs on IO.
        GlobalScope.launch(Dispatchers.Main) {
            val skuList = ArrayList<String>()
            skuList.add("a_cup_of_coffee")
            skuList.add("a_movie_ticket")
            skuList.add("a_dinner")
            skuList.add("a_translation")

            val skuDetailsParams = SkuDetailsParams.newBuilder()
            skuDetailsParams.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

            val skuDetailsResult: SkuDetailsResult = withContext(Dispatchers.IO) {
                billingClient.querySkuDetails(skuDetailsParams.build())
            }
            Log.e("xxx", "skuDetailsResult = $skuDetailsResult")

            // The buttons are cleared before being rebuilt, so repeated queries do not stack
            // buttons. A null details list yields no buttons.
            views.laDonate.removeAllViews()

            for (skuDetails in skuDetailsResult.skuDetailsList ?: emptyList()) {
                val v = layoutInflater.inflate(R.layout.view_btn_donate, null, false)
                val btn = v as MaterialButton

                // The pattern strips a trailing " (…)" group from the title. Because the group is
                // atomic, the lazy match cannot widen back across earlier parentheses. So "Tea
                // (large) (Shop)" becomes "Tea (large)", because the attempt starting at "
                // (large)" fails at $ and the match moves on to " (Shop)".
                val p = Pattern.compile("(?> \\(.+?\\))$")

                // The button text is the original price on the first line and the cleaned title on
                // the second.
                btn.text = "${skuDetails.originalPrice}\n${p.matcher(skuDetails.title).replaceAll("")}"

                // Each button captures its own skuDetails. The launch result is not inspected
                // here; the outcome arrives through PurchaseUpdateListener.
                v.setOnClickListener {
                    val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    // An activity reference from which the billing flow will be launched.
                    val billingResult: BillingResult = billingClient.launchBillingFlow(this@AboutActivity, billingFlowParams)
                }

                views.laDonate.addView(v)

                Log.e("xxx", "---> " + skuDetails.title + " (" + skuDetails + ")")
            }
        }
    }


    /**
     * This is set when the activity is constructed, so it exists before setupViewsAndBilling hands
     * it to the builder.
     */
    private val purchaseUpdateListener: PurchasesUpdatedListener = PurchaseUpdateListener()

    /**
     * It is an inner class so it can reach handlePurchase, purchaseToken and billingClient of the
     * enclosing activity.
     */
    private inner class PurchaseUpdateListener : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
            val billingResponseCode = billingResult.responseCode
            when {
                // An OK code with a null purchase list does not match here; it falls to the else
                // branch and is logged as an error.
                billingResponseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                    Log.e("xxx", "purchaseUpdateListener:::Success")

                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }
                billingResponseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                    Log.e("xxx", "purchaseUpdateListener:::Cancelled")
                }
                else -> {
                    Log.e("xxx", "purchaseUpdateListener:::Error - " + billingResult.responseCode + " - " + billingResult.debugMessage + " -- " + purchaseToken)
                    // For an item the user already owns, a consume dialog appears only when
                    // checkIfPremiumBought saved a token; with a null token nothing is shown.
                    // Confirming sends the consume request, and its result goes to
                    // AboutBillingListener.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        purchaseToken?.let { token ->
                            MaterialDialog(this@AboutActivity).show {
                                title(R.string.coffee_bought_title)
                                message(R.string.coffee_bought_message)
                                positiveButton(R.string.yes) {
                                    val consumeParams = ConsumeParams.newBuilder()
                                        .setPurchaseToken(token)
                                        .build()
                                    billingClient.consumeAsync(consumeParams, AboutBillingListener(this@AboutActivity))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The ACTION_SEND intent carries the recipient, subject and body, while the ACTION_SENDTO
         * mailto: selector limits the chooser to email apps. Any exception, such as no app being
         * able to handle the intent, is shown as a toast with its message.
         */
        fun sendFeedbackEmail(host: AboutActivity) {
            try {
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")

                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, host.getString(R.string.about_email_subject))
                intent.putExtra(Intent.EXTRA_TEXT, host.getString(R.string.about_email_body))
                intent.selector = emailIntent
                host.startActivity(Intent.createChooser(intent, "Send email..."))
            } catch (e: Exception) {
                Toast.makeText(host, e.message, Toast.LENGTH_SHORT).show()
            }
        }

        const val FLAG_NONE = 0x00
    }

    /**
     * Donation
     */
    lateinit var firebaseAuth: FirebaseAuth
    /**
     * The ad button's click handler reads both Firebase fields, so both must be assigned before
     * that click.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * This is written only by checkIfPremiumBought and read only by the already-owned consume
     * path.
     */
    private var purchaseToken: String? = null
    /**
     * This is built in setupViewsAndBilling; calling checkIfPremiumBought or onBillingSucceeded
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    private lateinit var views: ActivityAboutBinding
}
