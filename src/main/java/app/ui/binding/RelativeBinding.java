/*
 * Data binding for the activity_splash layout that maps nothing but its root RelativeLayout and
 * has no variables; inflate creates it through DataBindingUtil, and one dirty bit tracks pending
 * rebinds between the constructor, invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zalrenor.focus_alarm_timer_reminder.R;

public class RelativeBinding extends BaseScreenBinding {
   public long dirtyFlags;
   public final RelativeLayout root;

   public RelativeBinding(DataBindingComponent bindingComponent, View root) {
      // One slot and no id table, so slot 0, the root, is the only view mapped.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
   }

   // Receives the views mapped once before the base constructor runs.
   private RelativeBinding(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      this.root = (RelativeLayout)_bindings[0];
      this.root.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Written under the same lock that executeBindings and hasPendingBindings take, so readers
      // holding it see this write.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   public static RelativeBinding inflate(LayoutInflater inflater) {
      // Returned with no parent and not attached; the caller must place getRoot() in the view
      // hierarchy itself.
      return DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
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
      // Rebind is requested after the lock is released.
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
