/*
 * Abstract data-binding base that adds no views and only passes its three constructor arguments to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;

   public BaseScreenBinding(Object _bindingComponent, View _root, int localFieldCount) {
      super(_bindingComponent, _root, localFieldCount);
   }
}
