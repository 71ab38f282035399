/*
 * Wraps views of activity_faq that the caller has already found and passes them to
 * ButtonRowBinding, whose fields the getters return under the layout's id names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The troubleshoot screen (activity_faq), bound by hand in TroubleshootActivity; its views by their ids.
 */
public final class ActivityFaqBinding extends ButtonRowBinding {
   /**
    * All five ImageButtons share a type, so the caller's argument order alone decides which button
    * a getter such as getBtnSetting2 returns.
    */
   public ActivityFaqBinding(LinearLayout rootView, RelativeLayout adContainer, ImageButton btnBack, ImageButton btnSetting1, ImageButton btnSetting2, ImageButton btnSetting3, ImageButton btnSetting4, LinearLayout laTop) {
      super(rootView, adContainer, btnBack, btnSetting1, btnSetting2, btnSetting3, btnSetting4, laTop);
   }

   public ImageButton getBtnBack() {
      return playButton;
   }

   public ImageButton getBtnSetting1() {
      return pauseButton;
   }

   public ImageButton getBtnSetting2() {
      return resetButton;
   }

   public ImageButton getBtnSetting3() {
      return skipButton;
   }

   public ImageButton getBtnSetting4() {
      return stopButton;
   }
}
