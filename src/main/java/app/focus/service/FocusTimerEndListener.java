/*
 * Behaves like FocusTimerCompletionListener: any completion, including ChimePlayer's null-argument
 * call, just calls stopTimer() on the held service.
 */
package app.focus.service;

import android.media.MediaPlayer;

import net.zalrenor.app.features.services.FocusTimerService;

public final class FocusTimerEndListener implements MediaPlayer.OnCompletionListener {
  public final FocusTimerService service;

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    FocusTimerService service = this.service;
    service.stopTimer();
  }

  public FocusTimerEndListener(FocusTimerService focusTimerService) {
    this.service = focusTimerService;
  }
}
