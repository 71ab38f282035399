/*
 * Builds a settings screen for a relaxation mode, where two values kept in preferenceHelper can be
 * changed with buttons: a preparation duration in milliseconds and a background channel index.
 * initToolbar inflates the layout by hand, checks every required child view, wraps them in a
 * binding and shows it. initViews fills both labels from the stored values and gives each button a
 * ClickHandler whose integer picks its action. Each handler writes the new value back and then
 * calls the matching update method, so the label always shows what is stored. Because views is
 * lateinit, initToolbar must assign it before initViews or either update method runs.
 */
package net.zalrenor.app.features.relax

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import net.zalrenor.focus_alarm_timer_reminder.R

import app.focus.timer.databinding.ActivityRelaxSettingsBinding
import app.relax.ui.RelaxSettingsActivityBase

class RelaxSettingsActivity : RelaxSettingsActivityBase() {

    lateinit var views: ActivityRelaxSettingsBinding

    override fun initToolbar() {
        // Inflated with no parent and not attached, so nothing is on screen until setContentView
        // below.
        val view = layoutInflater.inflate(R.layout.activity_relax_settings, null, false)
        // Id of the view currently looked up, reported if it is missing
        var i = R.id.adContainer
        // Each lookup runs only if the one before it succeeded, and i is updated first, so the
        // first null found skips straight to the throw with i naming that id.
        val adContainer = view.findViewById<RelativeLayout>(R.id.adContainer)
        if (adContainer != null) {
            i = R.id.btnAmbientAdd
            val btnAmbientAdd = view.findViewById<ImageView>(R.id.btnAmbientAdd)
            if (btnAmbientAdd != null) {
                i = R.id.btnAmbientSub
                val btnAmbientSub = view.findViewById<ImageView>(R.id.btnAmbientSub)
                if (btnAmbientSub != null) {
                    i = R.id.btnBack
                    val btnBack = view.findViewById<ImageButton>(R.id.btnBack)
                    if (btnBack != null) {
                        i = R.id.btnPreparationAdd
                        val btnPreparationAdd = view.findViewById<ImageView>(R.id.btnPreparationAdd)
                        if (btnPreparationAdd != null) {
                            i = R.id.btnPreparationSub
                            val btnPreparationSub = view.findViewById<ImageView>(R.id.btnPreparationSub)
                            if (btnPreparationSub != null) {
                                i = R.id.laTop
                                val laTop = view.findViewById<LinearLayout>(R.id.laTop)
                                if (laTop != null) {
                                    i = R.id.tvAmbientChannel
                                    val tvAmbientChannel = view.findViewById<TextView>(R.id.tvAmbientChannel)
                                    if (tvAmbientChannel != null) {
                                        i = R.id.tvPreparation
                                        val tvPreparation = view.findViewById<TextView>(R.id.tvPreparation)
                                        if (tvPreparation != null) {
                                            // The root is cast to LinearLayout, so a layout with a
                                            // different root type throws ClassCastException here.
                                            this.views = ActivityRelaxSettingsBinding(
                                                view as LinearLayout,
                                                adContainer,
                                                btnAmbientAdd,
                                                btnAmbientSub,
                                                btnBack,
                                                btnPreparationAdd,
                                                btnPreparationSub,
                                                laTop,
                                                tvAmbientChannel,
                                                tvPreparation
                                            )
                                            setContentView(this.views.root)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id in i into its
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    override fun getAdUnitId(): String
        = getString(R.string.banner_ads_relax_settings)

    override fun initViews() {
        updateDurationText()
        updateChannelText()
        // Mapping used by onClick: 0 finishes the screen, 1 adds 1000 ms to the preparation time,
        // 2 subtracts 1000 ms, and 3 and 4 both step the channel.
        val clickHandler = ClickHandler(4, this)
        val clickHandler2 = ClickHandler(3, this)
        val clickHandler3 = ClickHandler(2, this)
        val clickHandler4 = ClickHandler(1, this)
        val clickHandler5 = ClickHandler(0, this)
        views.btnBack.setOnClickListener(clickHandler5)
        views.btnPreparationAdd.setOnClickListener(clickHandler4)
        views.btnPreparationSub.setOnClickListener(clickHandler3)
        views.btnAmbientAdd.setOnClickListener(clickHandler2)
        views.btnAmbientSub.setOnClickListener(clickHandler)
    }

    override fun setupListeners() {}

    /**
     * The banner shows only when all three checks pass. Because && stops at the first false, the
     * preference is read only when the first two pass, and a missing key counts as false.
     */
    override fun isAdsLayoutEnabled(): Boolean =
        isAdsAllowed() && isBannerAdEnabled() && preferenceHelper.getValue(
            "ads_banner_relax_settings",
            false
        )

    fun updateDurationText() {
        // Stored in milliseconds with a default of 3000 and shown in whole seconds by integer
        // division, so 3000 shows 3 and 2500 shows 2.
        views.tvPreparation.text = getString(
            R.string.time_in_seconds, preferenceHelper.getValue(
                "RELAX_PREPARE_DURATION",
                3000L
            ) / 1000
        )
    }

    fun updateChannelText() {
        // The stored index, default 1, picks an entry from the channels array; an index outside
        // that array throws ArrayIndexOutOfBoundsException.
        views.tvAmbientChannel.text = resources.getStringArray(R.array.channels)[preferenceHelper.getValue(
            "RELAX_BACKGROUND_CHANNEL",
            1
        )]
    }


    // Shared click listener; actionId selects which button's action runs
    class ClickHandler(private val actionId: Int, private val target: Any) :
        View.OnClickListener {

        /**
         * target is cast in each branch, so a target that is not a RelaxSettingsActivity throws
         * ClassCastException.
         */
        override fun onClick(view: View) {
            when (actionId) {
                0 -> {
                    (target as RelaxSettingsActivity).finish()
                }
                1 -> {
                    with((target as RelaxSettingsActivity).preferenceHelper) {
                        // No upper bound is applied: 3000 becomes 4000, and the label then shows
                        // 4.
                        putValue(
                            "RELAX_PREPARE_DURATION",
                            (getValue<Long>(
                                "RELAX_PREPARE_DURATION",
                                3000L
                            ) + 1000)
                        )
                    }
                    (target as RelaxSettingsActivity).updateDurationText()
                }
                2 -> {
                    with((target as RelaxSettingsActivity).preferenceHelper) {
                        val duration = getValue<Long>(
                            "RELAX_PREPARE_DURATION",
                            3000L
                        )
                        // Kept at zero or above: 500 becomes 0 instead of -500, and 0 stays 0.
                        val long = (duration - 1000).coerceAtLeast(0L)
                        putValue("RELAX_PREPARE_DURATION", long)
                    }
                    (target as RelaxSettingsActivity).updateDurationText()
                }
                // Both channel buttons step the channel forward by one.
                3 -> cycleChannel(target as RelaxSettingsActivity)
                4 -> cycleChannel(target as RelaxSettingsActivity)
                else -> { throw NullPointerException() }
            }
        }
    }

    companion object {
        @JvmStatic
        fun cycleChannel(activity: RelaxSettingsActivity) {
            val size = 2
            val current = activity.preferenceHelper.getValue(
                "RELAX_BACKGROUND_CHANNEL",
                1
            )
            // Wraps over size + 1 = 3 values: 0 goes to 1, 1 to 2 and 2 back to 0. A stored value
            // above 2 also lands in this range, for example 5 gives 0.
            val next = (current + 1) % (size + 1)

            activity.preferenceHelper.putValue(
                "RELAX_BACKGROUND_CHANNEL",
                next
            )
            // Shows the new channel at once, in the same way the duration handlers call
            // updateDurationText.
            activity.updateChannelText()
        }
    }

}
