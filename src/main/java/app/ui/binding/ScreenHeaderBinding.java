/*
 * Holds references to a header's views: left and right panels, back, close, info and settings
 * buttons, an action button and a title, with rootView returned as the binding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public class ScreenHeaderBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final MaterialButton actionButton;
   public final ImageButton backButton;
   public final ImageButton closeButton;
   public final ImageButton infoButton;
   public final LinearLayout leftPanel;
   public final LinearLayout rightPanel;
   public final ImageButton settingsButton;
   public final TextView titleText;

   /**
    * Views are matched by position only: swapping two ImageButton arguments still compiles but
    * points, say, the close button's field at the back button.
    */
   public ScreenHeaderBinding(LinearLayout rootView, RelativeLayout adContainer, MaterialButton actionButton, ImageButton backButton, ImageButton closeButton, ImageButton infoButton, ImageButton settingsButton, LinearLayout leftPanel, LinearLayout rightPanel, LinearLayout laTop, NestedScrollView root, TextView titleText) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.backButton = backButton;
      this.closeButton = closeButton;
      this.infoButton = infoButton;
      this.settingsButton = settingsButton;
      this.leftPanel = leftPanel;
      this.rightPanel = rightPanel;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      // Always the LinearLayout passed first to the constructor, since the field is final.
      return this.rootView;
   }
}
