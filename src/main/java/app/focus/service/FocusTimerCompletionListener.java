/*
 * Stops the focus timer service's timer when a sound completes. The MediaPlayer argument is
 * ignored, so ChimePlayer's null argument has no effect.
 */
package app.focus.service;

import android.media.MediaPlayer;

import net.zalrenor.app.features.services.FocusTimerService;

public final class FocusTimerCompletionListener implements MediaPlayer.OnCompletionListener {
  public final FocusTimerService service;

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    FocusTimerService service = this.service;
    service.stopTimer();
  }

  public FocusTimerCompletionListener(FocusTimerService focusTimerService) {
    this.service = focusTimerService;
  }
}
