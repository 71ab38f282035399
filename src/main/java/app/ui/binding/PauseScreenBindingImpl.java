/*
 * Binds a countdown screen layout: 13 view ids get slots 1 to 13 in a static table, mapBindings
 * fills a 14-slot array with the root LinearLayout at slot 0, and the private constructor casts
 * the slots into ActivityCountdownBinding's parameters. One dirty bit marks a due rebind; the
 * constructor and invalidateAll set it before requestRebind, executeBindings clears it, and
 * hasPendingBindings reads it.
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

import app.focustimer.core.databinding.ActivityCountdownBinding;

public class PauseScreenBindingImpl extends ActivityCountdownBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;
   public final LinearLayout root;

   static {
      sViewsWithIds.put(R.id.adContainer, 1);
      sViewsWithIds.put(R.id.laTop, 2);
      sViewsWithIds.put(R.id.btnBack, 3);
      sViewsWithIds.put(R.id.btnSettings, 4);
      sViewsWithIds.put(R.id.btnClose, 5);
      sViewsWithIds.put(R.id.tvTimer, 6);
      sViewsWithIds.put(R.id.laQuickConfigs, 7);
      sViewsWithIds.put(R.id.laWhenDone, 8);
      sViewsWithIds.put(R.id.tvSoundName, 9);
      sViewsWithIds.put(R.id.tvPaused, 10);
      sViewsWithIds.put(R.id.btnAction, 11);
      sViewsWithIds.put(R.id.ivAction, 12);
      sViewsWithIds.put(R.id.btnCloseBig, 13);
   }

   public PauseScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Fourteen slots: the root at 0 plus the thirteen ids in sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
   }

   // Receives the views mapped once before the base constructor runs.
   private PauseScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
      // Slots go in the superclass's parameter order, e.g. slot 11 (btnAction) as a FrameLayout
      // and slot 9 (tvSoundName) as a TextView; a wrong cast fails with ClassCastException.
      super(bindingComponent, root, 0, (RelativeLayout)_bindings[1], (FrameLayout)_bindings[11], (ImageButton)_bindings[3], (ImageButton)_bindings[5], (FrameLayout)_bindings[13], (ImageButton)_bindings[4], (ImageView)_bindings[12], (LinearLayout)_bindings[7], (LinearLayout)_bindings[2], (LinearLayout)_bindings[8], (TextView)_bindings[10], (TextView)_bindings[9], (TextView)_bindings[6]);
      this.dirtyFlags = -1L;
      this.root = (LinearLayout)_bindings[0];
      this.root.setTag((Object)null);
      // Storing the binding on its root under R.id.dataBinding lets it be recovered from the view
      // alone.
      root.setTag(R.id.dataBinding, this);
      // Set under the same monitor that executeBindings() and hasPendingBindings() hold.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }
      // Schedules the pass that will run executeBindings and clear the flag.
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
      // Outside the lock, as in the constructor, after the flag is set.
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
