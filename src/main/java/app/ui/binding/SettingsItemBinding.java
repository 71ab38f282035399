/*
 * Holds references to one settings row's views: left, right, status and arrow icons, a toggle
 * button, and title and value texts under a root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SettingsItemBinding implements ViewBinding {
   public final ImageView arrowIcon;
   public final ImageView leftIcon;
   public final LinearLayout rootView;
   public final ImageView rightIcon;
   public final ImageView statusIcon;
   public final TextView titleText;
   public final ImageButton toggleButton;
   public final TextView valueText;

   /**
    * Several ImageView parameters share one type, so an out-of-order call still compiles but fills
    * the wrong icon fields.
    */
   public SettingsItemBinding(LinearLayout rootView, RelativeLayout adContainer, ImageView leftIcon, ImageView rightIcon, ImageButton toggleButton, ImageView statusIcon, ImageView arrowIcon, LinearLayout root, TextView titleText, TextView valueText) {
      this.rootView = rootView;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.toggleButton = toggleButton;
      this.statusIcon = statusIcon;
      this.arrowIcon = arrowIcon;
      this.titleText = titleText;
      this.valueText = valueText;
   }

   @Override
   public View getRoot() {
      // The first constructor argument, fixed for the binding's lifetime.
      return this.rootView;
   }
}
