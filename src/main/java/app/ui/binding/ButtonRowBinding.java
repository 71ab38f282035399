/*
 * Holds direct references to a row of five image buttons (play, pause, reset, skip, stop) and
 * their root layout, which getRoot returns as the view-binding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public class ButtonRowBinding implements ViewBinding {
   public final ImageButton pauseButton;
   public final ImageButton playButton;
   public final ImageButton resetButton;
   public final LinearLayout root;
   public final ImageButton skipButton;
   public final ImageButton stopButton;

   public ButtonRowBinding(LinearLayout rootView, RelativeLayout adContainer, ImageButton playButton, ImageButton pauseButton, ImageButton resetButton, ImageButton skipButton, ImageButton stopButton, LinearLayout root) {
      // The field is filled from the first argument, so getRoot returns rootView.
      this.root = rootView;
      this.playButton = playButton;
      this.pauseButton = pauseButton;
      this.resetButton = resetButton;
      this.skipButton = skipButton;
      this.stopButton = stopButton;
   }

   @Override
   public View getRoot() {
      // Final field, so this is always the view the constructor received.
      return this.root;
   }
}
