/*
 * Binds the main menu layout: a static table assigns each of 13 view ids an array slot,
 * mapBindings fills a 14-slot array with the ScrollView root at slot 0, and the private
 * constructor hands the slots to MenuScreenBinding. With no variables, the dirty bit only tracks
 * whether a rebind was requested: the constructor and invalidateAll set it and call requestRebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.zalrenor.focus_alarm_timer_reminder.R;

public class MenuScreenBindingImpl extends MenuScreenBinding {
   /**
    * Maps view ids to slots 1 to 13 of the array mapBindings returns; slot 0 is kept for the root.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;
   public final ScrollView root;

   static {
      sViewsWithIds.put(R.id.adContainer, 1);
      sViewsWithIds.put(R.id.btnMenu, 2);
      sViewsWithIds.put(R.id.laMenus, 3);
      sViewsWithIds.put(R.id.tvClock, 4);
      sViewsWithIds.put(R.id.tvDate, 5);
      sViewsWithIds.put(R.id.laMed, 6);
      sViewsWithIds.put(R.id.tvMeditationTimer, 7);
      sViewsWithIds.put(R.id.laBreath, 8);
      sViewsWithIds.put(R.id.tvBreathTimer, 9);
      sViewsWithIds.put(R.id.laRelax, 10);
      sViewsWithIds.put(R.id.tvRelaxTimer, 11);
      sViewsWithIds.put(R.id.laCountdown, 12);
      sViewsWithIds.put(R.id.tvCountdownTimer, 13);
   }

   public MenuScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Fourteen is the root slot plus the thirteen ids in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
   }

   // Receives the views mapped once before the base constructor runs.
   private MenuScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
      // Each cast must match the slot's entry in the table, e.g. slot 4 is tvClock and goes to the
      // TextClock parameter; a mismatch fails with ClassCastException at construction.
      super(bindingComponent, root, 0, (RelativeLayout)_bindings[1], (ImageButton)_bindings[2], (LinearLayout)_bindings[8], (LinearLayout)_bindings[12], (LinearLayout)_bindings[6], (LinearLayout)_bindings[3], (LinearLayout)_bindings[10], (TextView)_bindings[9], (TextClock)_bindings[4], (TextView)_bindings[13], (TextView)_bindings[5], (TextView)_bindings[7], (TextView)_bindings[11]);
      this.dirtyFlags = -1L;
      this.root = (ScrollView)_bindings[0];
      this.root.setTag((Object)null);
      // Keying the binding on the root view lets it be found again from that view, as
      // DataBindingUtil.getBinding does.
      root.setTag(R.id.dataBinding, this);
      // Set under the monitor that executeBindings() and hasPendingBindings() also hold.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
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
