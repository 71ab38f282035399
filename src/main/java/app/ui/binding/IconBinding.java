/*
 * Abstract data-binding base that keeps one image view, ivNext; subclasses such as NextIconBinding
 * supply it from their mapped views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public final ImageView ivNext;

   public IconBinding(Object _bindingComponent, View _root, int localFieldCount, ImageView ivNext) {
      super(_bindingComponent, _root, localFieldCount);
      this.ivNext = ivNext;
   }
}
