package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.zalrenor.focus_alarm_timer_reminder.R;

public class NextIconBinding extends IconBinding {
   /**
    * Maps layout ids to slots in the bindings array. Slot 0 is the root, so ivNext takes slot 1.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;
   public final LinearLayout root;

   static {
      sViewsWithIds.put(R.id.ivNext, 1);
   }

   public NextIconBinding(DataBindingComponent bindingComponent, View root) {
      // 2 covers the root at slot 0 plus ivNext at slot 1. It must stay at the highest slot plus
      // one.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
   }

   // Receives the views mapped once before the base constructor runs.
   private NextIconBinding(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
      // Index 1 must match the slot given to ivNext in the static table.
      super(bindingComponent, root, 0, (ImageView)_bindings[1]);
      this.dirtyFlags = -1L;
      this.root = (LinearLayout)_bindings[0];
      this.root.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Written under the lock because executeBindings() and hasPendingBindings() read and reset the flags while holding the same
      // monitor.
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
