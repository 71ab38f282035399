/*
 * Fills the timer screen's abstract binding from one pass over the inflated tree and tracks
 * whether a rebind is pending. sViewsWithIds tells mapBindings where each id goes, and the private
 * constructor casts the slots into the superclass fields and tags the root. The remaining methods
 * only set, clear or read one dirty bit under the lock, because the layout has no variables or
 * observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.zalrenor.focus_alarm_timer_reminder.R;

/**
 * Binding for the timer screen with bell and background-sound rows. It keeps its own dirty-flag
 * word, read and written only under the instance lock.
 */
@SuppressWarnings("unchecked")
public class ActivityMeditationBindingImpl extends ActivityMeditationBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
     * LinearLayout, so the ids take slots 1 to 21.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.laTop, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.btnSettings, 4);
        sViewsWithIds.put(R.id.btnClose, 5);
        sViewsWithIds.put(R.id.tvTimer, 6);
        sViewsWithIds.put(R.id.laQuickConfigs, 7);
        sViewsWithIds.put(R.id.laStartBell, 8);
        sViewsWithIds.put(R.id.tvStartBell, 9);
        // The bell and background-sound row ids take slots 10, 12 and 14, which the private
        // constructor passes on as laHold2, laHold1 and laExhale.
        sViewsWithIds.put(R.id.laMiddleBell, 10);
        sViewsWithIds.put(R.id.tvMiddleBell, 11);
        sViewsWithIds.put(R.id.laEndBell, 12);
        sViewsWithIds.put(R.id.tvEndBell, 13);
        sViewsWithIds.put(R.id.laBackgroundSound, 14);
        sViewsWithIds.put(R.id.tvBackgroundSound, 15);
        sViewsWithIds.put(R.id.tvPaused, 16);
        sViewsWithIds.put(R.id.btnStatistics, 17);
        sViewsWithIds.put(R.id.btnAction, 18);
        sViewsWithIds.put(R.id.ivAction, 19);
        sViewsWithIds.put(R.id.btnPresets, 20);
        sViewsWithIds.put(R.id.btnCloseBig, 21);
    }

    /**
     * Only bit 0 is used after construction: the constructor and invalidateAll set it to 1, and
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0 of the array, which mapBindings fills with the root view itself.
     */
    public final LinearLayout mboundView0;
    /**
     * A slot whose id is absent from the inflated layout stays null, and the casts pass that null
     * through into the field.
     */
    public ActivityMeditationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the array size: the root at slot 0 plus the 21 mapped ids. Adding an id to
        // sViewsWithIds means raising this number too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ActivityMeditationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[18]
        // (btnAction) goes second. A cast that disagrees with the layout's view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[18]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[5]
            , (FrameLayout) bindings[21]
            , (ImageButton) bindings[20]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[17]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the inflated root carries, leaving it free for other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks for it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the -1L field initializer with a single set bit, so hasPendingBindings() reports true until
            // executeBindings() zeroes it.
            dirtyFlags = 0x1L;
        }
        // Schedules a pending-bindings pass; with no variables, executeBindings only clears the
        // flag.
        requestRebind();
    }

    // Clears the pending dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flags are pending.
    @Override
    public boolean hasPendingBindings() {
        // This locked read pairs with the locked writes, so a flag set on another thread is seen
        // here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the same single bit as construction, so hasPendingBindings reports true until
            // the next executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change can call for a rebind.
        return false;
    }
}
