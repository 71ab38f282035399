/*
 * Holds references to a list row's views (three texts, a delete button, icons and their
 * container), with the root LinearLayout returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public class ListItemBinding implements ViewBinding {
   public final TextView subtitleText;
   public final ImageButton deleteButton;
   public final TextView titleText;
   public final LinearLayout rootView;
   public final ImageView checkIcon;
   public final ImageView iconView;
   public final TextView timeText;
   public final FrameLayout iconContainer;

   /**
    * Callers must pass views in this exact parameter order; swapping two ImageView or TextView
    * arguments compiles but binds the wrong views.
    */
   public ListItemBinding(LinearLayout rootView, RelativeLayout adContainer, ImageButton deleteButton, ImageView iconView, FrameLayout iconContainer, ImageView checkIcon, ImageView iconView2, LinearLayout root, TextView titleText, TextView subtitleText, TextView timeText) {
      this.rootView = rootView;
      this.deleteButton = deleteButton;
      this.iconView = iconView;
      this.iconContainer = iconContainer;
      this.checkIcon = checkIcon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.timeText = timeText;
   }

   @Override
   public View getRoot() {
      // The same LinearLayout passed as the first constructor argument.
      return this.rootView;
   }
}
