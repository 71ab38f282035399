/*
 * Checks that every layout inflates under Robolectric with the app theme and gives each binding
 * the views it expects. Generated bindings are inflated directly. Some fixed ids are read back
 * from them. The remaining layouts are inflated plainly, and binding classes are built from views
 * looked up by id, in the order their constructors take them. Any missing id, wrong view type or
 * layout that fails to inflate throws, and that fails the single test.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat.requireViewById
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.databinding.ActivityMeditationSettingsBinding
import app.core.common.databinding.ActivityPresetListBinding
import app.focus.core.databinding.ActivityReminderListBinding
import app.focus.timer.binding.ActivityBreathSettingsBinding
import app.focus.timer.databinding.ActivityBreathTechniquesBinding
import app.focus.timer.databinding.ActivityRelaxSettingsBinding
import app.focus.timer.databinding.ActivitySettingsBinding
import app.focustimer.core.databinding.ActivityCountdownBinding
import net.zalrenor.focus_alarm_timer_reminder.R
import net.zalrenor.focus_alarm_timer_reminder.databinding.ActivityAboutBinding
import net.zalrenor.focus_alarm_timer_reminder.databinding.ActivityBreathBinding
import net.zalrenor.focus_alarm_timer_reminder.databinding.ActivityRelaxBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout inflates into the binding its screen uses: each id there, each view of its type. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    @Test
    fun everyLayoutBindsItsViews() {
        // Layouts that resolve theme attributes need the app theme, so the application context is
        // wrapped in AppTheme before any inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // DataBindingUtil returns the binding class generated for this layout, and the cast on the
        // next line checks which class that is.
        val ads = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_ads_inform, null, false)
        assertEquals(R.id.ivNext, (ads as IconBinding).ivNext.id)
        RelativeBinding.inflate(inflater).root
        assertEquals(R.id.laMed, MenuScreenBinding.inflate(inflater).laMed.id)
        assertEquals(R.id.laBreath, ActivityBreathBinding.inflate(inflater).laBreath.id)
        assertEquals(R.id.laWhenDone, ActivityCountdownBinding.inflate(inflater).laSound.id)
        val meditation = ActivityMeditationBinding.inflate(inflater)
        assertEquals(listOf(R.id.laQuickConfigs, R.id.laStartBell, R.id.laMiddleBell, R.id.tvPaused, R.id.btnPresets),
            listOf(meditation.laQuickConfigs.id, meditation.laStartBell.id, meditation.laHold2.id, meditation.tvPaused.id, meditation.btnPresets.id))
        assertEquals(R.id.laSong, ActivityRelaxBinding.inflate(inflater).songLayout.id)
        // These bindings are only inflated; inflate throws if a bound id is absent or has another
        // view type, and that alone is the check.
        ActivityAboutBinding.inflate(inflater); ActivityBreathSettingsBinding.inflate(inflater)
        ActivityBreathStatisticsBinding.inflate(inflater); MeditationStatisticsBinding.inflate(inflater)
        ActivityBreathTechniquesBinding.inflate(inflater); ActivityMeditationSettingsBinding.inflate(inflater)
        ActivityPresetListBinding.inflate(inflater); ActivityReminderListBinding.inflate(inflater)
        ActivityReminderAddingBinding.inflate(inflater); ActivitySettingsBinding.inflate(inflater)

        // Bound by hand in the screens, in the same id order.
        fun inflate(layout: Int) = inflater.inflate(layout, null, false)
        // T is inferred from the constructor parameter each call fills, so a view of the wrong
        // type fails with a ClassCastException. requireViewById throws IllegalArgumentException
        // when the id is absent.
        fun <T : View> View.v(id: Int): T = requireViewById(this, id)
        with(inflate(R.layout.activity_faq)) {
            // The cast checks that the layout's root is a LinearLayout, which the binding's first
            // parameter requires.
            ActivityFaqBinding(this as LinearLayout, v(R.id.adContainer), v(R.id.btnBack), v(R.id.btnSetting1), v(R.id.btnSetting2), v(R.id.btnSetting3), v(R.id.btnSetting4), v(R.id.laTop))
        }
        // Both layouts are bound by the same class, so they must carry the same ids with the same
        // view types.
        for (layout in listOf(R.layout.activity_countdown_settings, R.layout.activity_relax_settings)) with(inflate(layout)) {
            ActivityRelaxSettingsBinding(this as LinearLayout, v(R.id.adContainer), v(R.id.btnAmbientAdd), v(R.id.btnAmbientSub), v(R.id.btnBack), v(R.id.btnPreparationAdd), v(R.id.btnPreparationSub), v(R.id.laTop), v(R.id.tvAmbientChannel), v(R.id.tvPreparation))
        }
        with(inflate(R.layout.activity_preset_adding)) {
            val views = PresetAddingViews(this as LinearLayout, v(R.id.adContainer), v(R.id.btnBack), v(R.id.btnDelete), v(R.id.btnSave), v(R.id.edtPresetName),
                v(R.id.laBackgroundSound), v(R.id.laBreathPart), v(R.id.laDuration), v(R.id.laEndBell), v(R.id.laExhale), v(R.id.laHold1), v(R.id.laHold2), v(R.id.laInhale),
                v(R.id.laMedPart), v(R.id.laMiddleBell), v(R.id.laPreparation), v(R.id.laQuickConfigs), v(R.id.laStartBell), v(R.id.laTop), v(R.id.rvSchedules), v(R.id.tilPresetText),
                v(R.id.tvBackgroundSound), v(R.id.tvDuration), v(R.id.tvEndBell), v(R.id.tvExhale), v(R.id.tvHold1), v(R.id.tvHold2), v(R.id.tvInhale), v(R.id.tvMiddleBell),
                v(R.id.tvPreparation), v(R.id.tvStartBell), v(R.id.tvTitle))
            // Besides their ids, these two views must carry tags equal to the preparation and
            // duration strings.
            assertEquals(listOf(context.getString(R.string.preparation), context.getString(R.string.duration)), listOf(views.tvPreparation.tag, views.tvDuration.tag))
        }
        with(inflate(R.layout.activity_settings)) {
            // The settings layout must hold views tagged "0" through "11" (12 tags).
            // findViewWithTag returns null for a missing tag, and reading .tag from it throws.
            assertEquals((0..11).map { it.toString() }, (0..11).map { findViewWithTag<View>(it.toString()).tag })
        }
        // For view holders and dialogs only presence is checked. Each listed id must exist
        // somewhere under the inflated root.
        val ids = mapOf(R.layout.viewholder_preset to listOf(R.id.btnGo, R.id.tvDuration, R.id.tvName),
            R.layout.viewholder_reminder to listOf(R.id.swStatus, R.id.tvTime, R.id.tvReminderText, R.id.tvMon, R.id.tvSun),
            R.layout.dialog_delete to listOf(R.id.btnDelete, R.id.btnCancel),
            R.layout.dialog_duration_picker to listOf(R.id.btnConfirm, R.id.timeDurationInput),
            R.layout.dialog_duration_picker_minute_max to listOf(R.id.btnConfirm, R.id.timeDurationInput))
        for ((layout, views) in ids) with(inflate(layout)) { views.forEach { v<View>(it) } }
        // The cast fails unless the layout's root view is a MaterialButton.
        inflate(R.layout.view_btn_donate) as com.google.android.material.button.MaterialButton
    }
}
