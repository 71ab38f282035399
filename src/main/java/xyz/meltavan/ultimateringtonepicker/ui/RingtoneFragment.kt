/*
 * Lists the ringtones of one category in a RecyclerView and keeps the user's selection across
 * recreation. The view model comes from a lazily resolved navBackStackEntry tied to
 * R.id.urp_nav_graph. Folder lists are cached in the view model by category id. Other categories
 * are built from the view model's device ringtone list. Selected ids are written to the saved
 * state in l0 and reapplied in o0 once the list arrives.
 */
package xyz.meltavan.ultimateringtonepicker.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import h.a.a.t.c
import net.zalrenor.focus_alarm_timer_reminder.R
import r.m.b.m
import xyz.meltavan.ultimateringtonepicker.UltimateRingtonePicker

class RingtoneFragment : m(R.layout.urp_recycler_view), c {

    private val navBackStackEntry by lazy { r.p.w0.a.i(this).c(R.id.urp_nav_graph) }

    private val viewModel by r.i.b.e.q(
        this, h.a.a.e::class,
        { navBackStackEntry.s() },
        { navBackStackEntry.b() }
    )

    companion object {
        // Key under which l0 stores the selected items' long ids and o0 reads them back.
        private const val BUNDLE_SELECTION = "bundle_selectionsselection"

        // Set while the fragment is active, cleared afterwards.
        @JvmField
        var instance: RingtoneFragment? = null
    }

    override fun k0() {
        super.k0()
        // The field is set here and cleared in h0, so instance is non-null only between those two
        // calls; a second live fragment would overwrite it.
        instance = this
    }

    override fun h0() {
        super.h0()
        instance = null
    }

    override fun c() {
        val selectedItems = h.a.a.b.b(this)?.let { d.e.b.d.a.n0(it) }?.k()?.mapNotNull { selection ->
            (selection as? h.a.a.t.h)?.g
        }

        // An empty or null selection only calls l(). When viewModel.q.k is null, l() runs before
        // i(selectedItems). Otherwise h(selectedItems) runs, followed by the L0 call with
        // urp_dest_system.
        if (selectedItems.isNullOrEmpty()) {
            viewModel.l()
        } else if (viewModel.q.k == null) {
            viewModel.l()
            viewModel.i(selectedItems)
        } else {
            viewModel.h(selectedItems)
            r.t.u.b.L0(this).h(R.id.urp_dest_system, false)
        }
    }

    override fun g(): Boolean {
        viewModel.l()
        return r.t.u.b.L0(this).g()
    }

    override fun o0(view: View, savedInstanceState: Bundle?) {
        val rv = view as RecyclerView

        val headers = d.f.a.t.a<d.f.a.l<*>>()

        // Wrap the item adapter in a fast adapter and number its adapters in order.
        val mainAdapter = d.f.a.b<d.f.a.l<*>>().apply {
            d.add(0, headers)
            headers.c(this)
            d.forEachIndexed { index, adapter -> adapter.d(index) }
            q()
        }

        h.a.a.b.c(mainAdapter, viewModel, null)

        rv.adapter = mainAdapter

        val args = v0()

        val categoryType = args.getSerializable("category_type") as UltimateRingtonePicker.RingtoneCategoryType
        // Bundle.getLong yields 0 when category_id is absent.
        val categoryId = args.getLong("category_id")

        val ringtonesLiveData: r.p.e0<List<h.a.a.q.f>> =
            if (categoryType == UltimateRingtonePicker.RingtoneCategoryType.Folder) {
                // The first visit to a folder stores a fresh live data under categoryId and starts
                // x0 with an h.a.a.h task built from it. Later visits reuse the stored one.
                viewModel.p[categoryId] ?: r.p.e0<List<h.a.a.q.f>>().also { folderRingtones ->
                    viewModel.p[categoryId] = folderRingtones
                    d.e.b.d.a.x0(
                        r.i.b.e.z(viewModel),
                        v.a.m0.b,
                        null,
                        h.a.a.h(folderRingtones, null, viewModel, categoryId),
                        2,
                        null
                    )
                }
            } else {
                val deviceRingtones = viewModel.n.value
                // Non-folder categories get a new r.p.c0 on each view creation, built from
                // viewModel.n's value at this moment.
                r.p.c0<List<h.a.a.q.f>>().also { mapped ->
                    mapped.m(deviceRingtones, r.p.p0(mapped, h.a.a.i(categoryType, categoryId)))
                }
            }

        ringtonesLiveData.f(K()) { ringtones ->
            if (ringtones.isNotEmpty()) {
                // A non-empty list gives one h.a.a.t.h item per ringtone; an empty list gives a
                // single h.a.a.t.g item.
                d.e.b.d.a.P0(headers, ringtones.map { h.a.a.t.h(it, 0) }, false, 2, null)

                val selectExtension = d.e.b.d.a.n0(mainAdapter)

                // The lambda keeps savedInstanceState, so saved ids are reapplied on every
                // emission, not only the first.
                savedInstanceState?.getLongArray(BUNDLE_SELECTION)?.forEach { identifier ->
                    selectExtension.f.z(d.f.a.y.d(selectExtension, identifier, false, true), true)
                }
            } else {
                d.e.b.d.a.P0(headers, listOf(h.a.a.t.g()), false, 2, null)
            }
        }
    }

    override fun l0(outState: Bundle) {
        // When b(this) yields null, nothing is saved, so the next o0 restores no selection.
        val selectExtension = h.a.a.b.b(this)?.let { d.e.b.d.a.n0(it) } ?: return
        val selections = selectExtension.k()
        // Ids are copied in iteration order into a LongArray sized to the selection count, the
        // form putLongArray accepts.
        val selectedIds = LongArray(selections.size)
        var index = 0
        for (selection in selections) {
            selectedIds[index] = selection.f()
            index++
        }
        outState.putLongArray(BUNDLE_SELECTION, selectedIds)
    }
}
