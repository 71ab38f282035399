/*
 * Shows a fixed set of breathing techniques one card at a time and hands the chosen one's timings
 * back to its caller. Each technique is a pair of a pattern string and an explanation, loaded in
 * initViews. currentIndex picks the card that updateTechniqueViews draws. ControlClickListener
 * handles all four buttons by reaching into the activity's currentIndex, techniques and
 * preferenceHelper. Choosing a technique stores its four phase durations in preferences, sets a
 * true result and closes the screen.
 */
package net.zalrenor.app.features.breath

import android.view.View

import net.zalrenor.focus_alarm_timer_reminder.R

import app.focus.timer.databinding.ActivityBreathTechniquesBinding
import app.breath.BreathTechniquesInjector
import app.base2.HiltScreenActivity

class BreathTechniquesActivity : HiltScreenActivity() {

    override fun inject(component: Any) = (component as BreathTechniquesInjector).inject(this)
    private lateinit var views: ActivityBreathTechniquesBinding
    /**
     * Each pair holds the pattern string first and the explanation text second, and the list order
     * is the card order.
     */
    private val techniques: MutableList<Pair<String, String>> = arrayListOf()
    private var currentIndex = 0

    /**
     * The banner shows only when the base-class ad checks and this screen's own flag all pass; the
     * flag defaults to false, so a missing key hides it.
     */
    override fun isAdsLayoutEnabled(): Boolean {
        val adIsEnabled =
            preferenceHelper.db.getBoolean("ads_banner_breathing_techniques", false)
        return isAdsEnabled() && isBannerAdEnabled() && adIsEnabled
    }

    override fun initToolbar() {
        // views is assigned here, so every later use of views depends on this having run first.
        views = ActivityBreathTechniquesBinding.inflate(layoutInflater)
        setContentView(views.root)
    }

    override fun getBannerAdsId(): String {
        return getString(R.string.banner_ads_breathing_techniques)
    }

    override fun initViews() {
        views.btnBack.setOnClickListener(ControlClickListener(ControlClickListener.CODE_CLOSE, this))

        //box breathing technique
        techniques.add(Pair(getString(R.string.box_breathing_technique_pattern), getString(R.string.box_breathing_technique_explain)))
        //4-7-8 breathing technique
        techniques.add(Pair(getString(R.string.a478_breathing_technique_pattern), getString(R.string.a478_breathing_technique_explain)))
        //equal breathing technique
        techniques.add(Pair(getString(R.string.equal_breathing_technique_pattern), getString(R.string.equal_breathing_technique_explain)))
        updateTechniqueViews()

        views.btnNext.setOnClickListener(ControlClickListener(ControlClickListener.CODE_NEXT_CARD, this))
        views.btnPrevious.setOnClickListener(ControlClickListener(ControlClickListener.CODE_PREVIOUS_CARD, this))
        views.btnPlay.setOnClickListener(ControlClickListener(ControlClickListener.CODE_SETTINGS, this))
    }

    /**
     * Draws the card at currentIndex and a one-based counter; with three techniques and
     * currentIndex 0 the counter reads "1/3".
     */
    private fun updateTechniqueViews() {
        views.tvTechniquePattern.text = techniques.get(currentIndex).first
        views.tvTechniqueExplain.text = techniques.get(currentIndex).second

        val indexDisplay = (currentIndex+1).toString() + "/" + techniques.size
        views.tvIndex.text = indexDisplay
    }

    override fun setupListeners() = Unit


    /**
     * One class serves all four buttons, and code picks the action; mparent is typed Any and cast
     * to BreathTechniquesActivity in each branch.
     */
    internal class ControlClickListener(
        private val code: Int,
        private val mparent: Any
    ) : View.OnClickListener {
        companion object {
            const val CODE_CLOSE = 0
            const val CODE_NEXT_CARD = 1
            const val CODE_PREVIOUS_CARD = 2
            const val CODE_SETTINGS = 3
        }

        override fun onClick(v: View?) {
            when (code) {
                CODE_CLOSE -> {
                    val parent = mparent as BreathTechniquesActivity
                    parent.finish()
                }
                CODE_NEXT_CARD -> {
                    val parent = mparent as BreathTechniquesActivity
                    // Wraps from the last card to the first: with three techniques, index 2
                    // becomes 3 % 3 = 0.
                    parent.currentIndex = (parent.currentIndex + 1) % parent.techniques.size
                    parent.updateTechniqueViews()
                }
                CODE_PREVIOUS_CARD -> {
                    val parent = mparent as BreathTechniquesActivity
                    // Kotlin's % keeps the sign of the left side, so from index 0 this yields -1,
                    // and the check below turns it into the last index (2 with three techniques).
                    parent.currentIndex = (parent.currentIndex - 1) % parent.techniques.size
                    if (parent.currentIndex < 0) {
                        parent.currentIndex = parent.techniques.size-1
                    }
                    parent.updateTechniqueViews()
                }
                CODE_SETTINGS -> {
                    val parent = mparent as BreathTechniquesActivity

                    // pattern has the form "inhale-hold-exhale-hold" in seconds
                    val s = parent.techniques.get(parent.currentIndex).first
                    // The pattern must split into at least four numeric parts, or indexing or
                    // toInt throws.
                    val durationTexts = s.split("-")
                    val timeInhale = durationTexts[0].toInt()
                    val timeHoldI = durationTexts[1].toInt()
                    val timeExhale = durationTexts[2].toInt()
                    val timeHoldII = durationTexts[3].toInt()

                    // Seconds become milliseconds as Long, so "4-7-8-0" stores 4000, 7000, 8000
                    // and 0.
                    parent.preferenceHelper.putValue("EXTRA_INHALE_DURATION", timeInhale * 1000L)
                    parent.preferenceHelper.putValue("EXTRA_HOLD_I_DURATION", timeHoldI * 1000L)
                    parent.preferenceHelper.putValue("EXTRA_EXHALE_DURATION", timeExhale * 1000L)
                    parent.preferenceHelper.putValue("EXTRA_HOLD_II_DURATION", timeHoldII * 1000L)

                    parent.navigator.setResult(true)
                    parent.finish()
                }
            }
        }
    }
}
