/*
 * Holds references to a timer row's views: a close button, left and right icons, and title and
 * subtitle texts, with rootView as the binding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public class TimerItemBinding implements ViewBinding {
   public final ImageButton closeButton;
   public final ImageView leftIcon;
   public final LinearLayout rootView;
   public final ImageView rightIcon;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * leftIcon and rightIcon, like titleText and subtitleText, share a type, so swapping them
    * compiles silently.
    */
   public TimerItemBinding(LinearLayout rootView, RelativeLayout adContainer, ImageButton closeButton, ImageView leftIcon, ImageView rightIcon, LinearLayout root, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   public View getRoot() {
      // The LinearLayout given first to the constructor.
      return this.rootView;
   }
}
