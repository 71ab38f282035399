/*
 * Plays one audio URI at a time through an ExoPlayer, replacing the previous player on each
 * play$default() call and remembering the URI and a completion listener for it. play$default()
 * fills in defaulted arguments from mask bits and handles a toggle-off of the current URI. When
 * switching away from a URI that is still playing, it fires the outgoing listener. It then builds,
 * prepares and starts a fresh player, with a repeat listener that counts ends. pause(), resume(),
 * release() and isPlaying() act on whichever player the field holds and log errors instead of
 * throwing them.
 */
package app.ads;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.audio.AudioAttributes;

import java.util.Collections;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ChimePlayer {
  public SimpleExoPlayer player;
  public MediaPlayer.OnCompletionListener completionListener;
  public final Context context;
  /**
   * Holds the URI last started, or "-1" when nothing has been started or playback was toggled off.
   */
  public String currentUri;

  /**
   * Bits of mask mark omitted arguments: 2 is toggle (false), 4 is repeatCount (1), 8 is
   * audioUsage (1) and 16 is the listener (null). Bit 1 is not read, so uriString is always taken
   * as passed. Example: mask 12 keeps toggle and the listener as passed but forces repeatCount 1
   * and audioUsage 1.
   */
  public static void play$default(ChimePlayer chimePlayer, String uriString, boolean toggle, int repeatCount, int audioUsage, MediaPlayer.OnCompletionListener onCompletionListener, int mask) {
    if ((mask & 2) != 0) {
      toggle = false;
    }
    if ((mask & 4) != 0) {
      repeatCount = 1;
    }
    if ((mask & 8) != 0) {
      audioUsage = 1;
    }
    if ((mask & 16) != 0) {
      onCompletionListener = null;
    }
    Objects.requireNonNull(chimePlayer);
    Intrinsics.checkNotNullParameter(uriString, "uriString");
    // Toggle-off case: the same URI is playing and toggle is set, so playback stops instead of
    // restarting. The old listener is told it completed, and the new listener is stored although
    // no new player is built.
    if (Intrinsics.areEqual(chimePlayer.currentUri, uriString) && chimePlayer.isPlaying() && toggle) {
      chimePlayer.currentUri = "-1";
      MediaPlayer.OnCompletionListener upcomingCompletionListener = chimePlayer.completionListener;
      if (upcomingCompletionListener != null) {
        upcomingCompletionListener.onCompletion(null);
      }
      chimePlayer.completionListener = onCompletionListener;
      chimePlayer.release();
      return;
    }
    // Switching to a different URI while one plays counts as completion of the old one. A same-URI
    // call with toggle false skips this step and simply restarts.
    if (!Intrinsics.areEqual(chimePlayer.currentUri, uriString) && chimePlayer.isPlaying()) {
      MediaPlayer.OnCompletionListener previousCompletionListener = chimePlayer.completionListener;
      if (previousCompletionListener != null) {
        previousCompletionListener.onCompletion(null);
      }
    }
    chimePlayer.release();
    // Maps audioUsage to the player's usage value: 0 gives 4, 1 gives 1, and anything else gives
    // 5.
    int usageType = 5;
    if (audioUsage == 0) {
      usageType = 4;
    } else if (audioUsage == 1) {
      usageType = 1;
    }
    AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(C.CONTENT_TYPE_MUSIC).setUsage(usageType).build();
    Intrinsics.checkNotNullExpressionValue(audioAttributes, "AudioAttributes.Builder(\u2026YPE_MUSIC)\n      .build()");
    SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(chimePlayer.context);
    builder.setAudioAttributes(audioAttributes, false);
    SimpleExoPlayer simpleExoPlayer = builder.build();
    Intrinsics.checkNotNullExpressionValue(simpleExoPlayer, "SimpleExoPlayer.Builder(\u2026es, false)\n      .build()");
    // Set the volume to full and notify the analytics and audio listeners when it changes
    float volume = Util.constrainValue(1.0F, 0.0F, 1.0F);
    if (simpleExoPlayer.getVolume() != volume) {
      simpleExoPlayer.setVolume(volume);
    }
    Uri uri = Uri.parse(uriString);
    MediaItem.Builder itemBuilder = new MediaItem.Builder();
    itemBuilder.setUri(uri);
    MediaItem mediaItem = itemBuilder.build();
    Intrinsics.checkNotNullExpressionValue(mediaItem, "MediaItem.fromUri(ur)");
    simpleExoPlayer.setMediaItems(Collections.singletonList(mediaItem));
    simpleExoPlayer.prepare();
    chimePlayer.player = simpleExoPlayer;
    chimePlayer.currentUri = uriString;
    chimePlayer.completionListener = onCompletionListener;
    // Repeat mode 0 leaves looping to the listener added below, which restarts playback until
    // repeatCount ends have been counted.
    simpleExoPlayer.setRepeatMode(0);
    simpleExoPlayer.setPlayWhenReady(true);
    // A fresh counter is made on each call, so each play starts counting ends from zero.
    Ref.IntRef repeatCounter = new Ref.IntRef();
    repeatCounter.element = 0;
    simpleExoPlayer.addListener(new ChimeRepeatListener(chimePlayer, repeatCounter, repeatCount, simpleExoPlayer));
  }

  public final void pause() {
    SimpleExoPlayer currentPlayer = this.player;
    if (currentPlayer != null) {
      try {
        if (currentPlayer.isPlaying()) {
          currentPlayer.setPlayWhenReady(false);
        } else {
          Log.e("xxx", "Player is not playing");
        }
      } catch (Exception exception) {
        Log.e("xxx", "Error when trying pause the player");
      }
    }
  }

  /**
   * No effect when there is no player or it is already playing. Errors are only logged.
   */
  public final void resume() {
    try {
      SimpleExoPlayer currentPlayer = this.player;
      if (currentPlayer != null && !currentPlayer.isPlaying()) {
        long playerTimeMs = currentPlayer.getCurrentPosition();
        currentPlayer.seekTo(currentPlayer.getCurrentWindowIndex(), playerTimeMs);
        currentPlayer.setPlayWhenReady(true);
      }
    } catch (Exception exception) {
      Log.e("xxx", "Error when trying resume music");
    }
  }

  public final void release() {
    SimpleExoPlayer currentPlayer = this.player;
    if (currentPlayer != null) {
      try {
        currentPlayer.stop(false);
        currentPlayer.release();
        Log.e("MindfulnessChime", "Previous player is not null, stop and release resource now!");
      } catch (Exception exception) {
        Log.e("MindfulnessChime", "Try to stop previous player but error::" + exception);
      }
    }
  }

  public ChimePlayer(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.currentUri = "-1";
  }

  public final boolean isPlaying() {
    try {
      SimpleExoPlayer currentPlayer = this.player;
      if (currentPlayer != null) {
        return currentPlayer.isPlaying();
      }
      return false;
    } catch (Exception exception) {
      Log.e("MindfulnessChime", "isPlaying:: error " + exception);
      return false;
    }
  }
}
