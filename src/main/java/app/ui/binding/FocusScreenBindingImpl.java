/*
 * Binds a screen layout with timer texts, four step rows, a progress pair and several buttons: a
 * static table gives each of 27 view ids an array slot, mapBindings fills a 28-slot array with the
 * root LinearLayout at slot 0, and the private constructor casts the slots into
 * ActivityBreathBinding's parameters. The layout has no variables, so one dirty bit only records
 * that a rebind is due: the constructor and invalidateAll set it and call requestRebind,
 * executeBindings clears it, and hasPendingBindings reports it.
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

import net.zalrenor.app.utils.SquareFrameLayout;
import net.zalrenor.focus_alarm_timer_reminder.R;

import net.zalrenor.focus_alarm_timer_reminder.databinding.ActivityBreathBinding;

public class FocusScreenBindingImpl extends ActivityBreathBinding {
   /**
    * Slot numbers here index the array from mapBindings and must stay in step with the casts
    * passed to super.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;
   public final LinearLayout root;

   static {
      sViewsWithIds.put(R.id.adContainer, 1);
      sViewsWithIds.put(R.id.laTop, 2);
      sViewsWithIds.put(R.id.btnBack, 3);
      sViewsWithIds.put(R.id.tvPattern, 4);
      sViewsWithIds.put(R.id.tvTimerMini, 5);
      sViewsWithIds.put(R.id.btnClose, 6);
      sViewsWithIds.put(R.id.btnInfo, 7);
      sViewsWithIds.put(R.id.tvTimer, 8);
      sViewsWithIds.put(R.id.laBreath, 9);
      sViewsWithIds.put(R.id.pbBreathPause, 10);
      sViewsWithIds.put(R.id.pbBreath, 11);
      sViewsWithIds.put(R.id.tvStep, 12);
      sViewsWithIds.put(R.id.laQuickConfigs, 13);
      sViewsWithIds.put(R.id.laInhale, 14);
      sViewsWithIds.put(R.id.tvInhale, 15);
      sViewsWithIds.put(R.id.laHold1, 16);
      sViewsWithIds.put(R.id.tvHold1, 17);
      sViewsWithIds.put(R.id.laExhale, 18);
      sViewsWithIds.put(R.id.tvExhale, 19);
      sViewsWithIds.put(R.id.laHold2, 20);
      sViewsWithIds.put(R.id.tvHold2, 21);
      sViewsWithIds.put(R.id.tvPaused, 22);
      sViewsWithIds.put(R.id.btnStatistics, 23);
      sViewsWithIds.put(R.id.btnAction, 24);
      sViewsWithIds.put(R.id.ivAction, 25);
      sViewsWithIds.put(R.id.btnSettings, 26);
      sViewsWithIds.put(R.id.btnCloseBig, 27);
   }

   public FocusScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 28 slots: slot 0 for the root and 1 to 27 for the ids in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
   }

   // Receives the views mapped once before the base constructor runs.
   private FocusScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
      // Arguments follow the superclass parameter order rather than slot order, e.g. slot 24
      // (btnAction) is cast to FrameLayout and passed second; a cast that disagrees with the
      // view's real class throws ClassCastException here.
      super(bindingComponent, root, 0, (RelativeLayout)_bindings[1], (FrameLayout)_bindings[24], (ImageButton)_bindings[3], (ImageButton)_bindings[6], (FrameLayout)_bindings[27], (ImageButton)_bindings[7], (ImageButton)_bindings[26], (ImageButton)_bindings[23], (ImageView)_bindings[25], (SquareFrameLayout)_bindings[9], (LinearLayout)_bindings[18], (LinearLayout)_bindings[16], (LinearLayout)_bindings[20], (LinearLayout)_bindings[14], (LinearLayout)_bindings[13], (LinearLayout)_bindings[2], (View)_bindings[11], (View)_bindings[10], (TextView)_bindings[19], (TextView)_bindings[17], (TextView)_bindings[21], (TextView)_bindings[15], (TextView)_bindings[4], (TextView)_bindings[22], (TextView)_bindings[12], (TextView)_bindings[8], (TextView)_bindings[5]);
      this.dirtyFlags = -1L;
      this.root = (LinearLayout)_bindings[0];
      // Clears the root's ordinary tag; the binding itself is stored under the R.id.dataBinding
      // key next.
      this.root.setTag((Object)null);
      // Tagging the root with this binding lets code holding only the view retrieve it, e.g. via
      // DataBindingUtil.getBinding.
      root.setTag(R.id.dataBinding, this);
      // Locked because executeBindings() and hasPendingBindings() use the same monitor to reset and test the flags.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      // Asks the base class to schedule a pass that ends in executeBindings, which clears the flag
      // set above.
      this.requestRebind();
   }

   // No bound variables, so executing only clears the dirty flags.
   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   // Pending while any dirty flag is set.
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 1L;
      }
      // Requested after the lock is released, once the flag is already set.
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
