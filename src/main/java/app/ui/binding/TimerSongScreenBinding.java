/*
 * Data binding class for a layout with no variables, which only locates its views and tracks a
 * dirty bit. The public constructor asks ViewDataBinding.mapBindings to fill a 14-slot array,
 * using sViewsWithIds to place each view at its index. The private constructor then hands those
 * slots to the ActivityRelaxBinding super constructor. The constructor and invalidateAll set the
 * dirty bit and request a rebind; executeBindings only clears it, since there is nothing to bind.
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

import net.zalrenor.focus_alarm_timer_reminder.databinding.ActivityRelaxBinding;

@SuppressWarnings("unchecked")
public class TimerSongScreenBinding extends ActivityRelaxBinding {

    /**
     * Maps each view id to its slot in the bindings array; for example, R.id.btnBack maps to 3,
     * and the private constructor casts bindings[3] to ImageButton. Adding a view needs a new
     * index here, a larger count in mapBindings and a matching super argument.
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
        sViewsWithIds.put(R.id.laSong, 8);
        sViewsWithIds.put(R.id.tvSongName, 9);
        sViewsWithIds.put(R.id.tvPaused, 10);
        sViewsWithIds.put(R.id.btnAction, 11);
        sViewsWithIds.put(R.id.ivAction, 12);
        sViewsWithIds.put(R.id.btnCloseBig, 13);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public TimerSongScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest index in sViewsWithIds: slot 0 for the root plus slots 1
        // to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private TimerSongScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[11]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[5]
            , (FrameLayout) bindings[13]
            , (ImageButton) bindings[4]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this under R.id.dataBinding lets data binding utilities find this binding from
        // the root view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the -1L initializer with one set bit; hasPendingBindings() reports true as long as the
            // word stays nonzero.
            dirtyFlags = 0x1L;
        }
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
        return false;
    }
}
