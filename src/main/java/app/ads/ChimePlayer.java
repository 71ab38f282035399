package app.ads;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import d.e.b.b.i2.e0;
import d.e.b.b.p1;
import d.e.b.b.u1.c1;
import d.e.b.b.u1.d1;
import d.e.b.b.u1.r0;
import d.e.b.b.v0;
import d.e.b.b.v1.n;
import d.e.b.b.v1.p;

import java.util.Collections;
import java.util.Objects;

import u.p.c.k;
import u.p.c.u_2;

/**
 * Plays one URI at a time. currentUri is "-1" when no URI is current. The completion listener is
 * called both on normal end and when playback is cut short by another call.
 */
public final class ChimePlayer {
  public p1 player;
  public MediaPlayer.OnCompletionListener completionListener;
  public final Context context;
  public String currentUri;

  /**
   * Bits in mask select defaults: 2 gives toggle false, 4 repeatCount 1, 8 audioUsage 1, 16 no
   * listener. Mask 30 applies all four.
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
    k.e(uriString, "uriString");
    // The same URI again with toggle set acts as stop: the old listener is told, the new one is
    // stored, and nothing new starts.
    if (k.a(chimePlayer.currentUri, uriString) && chimePlayer.isPlaying() && toggle) {
      // Reset so a later call with this URI is not treated as the current one.
      chimePlayer.currentUri = "-1";
      MediaPlayer.OnCompletionListener upcomingCompletionListener = chimePlayer.completionListener;
      if (upcomingCompletionListener != null) {
        upcomingCompletionListener.onCompletion(null);
      }
      chimePlayer.completionListener = onCompletionListener;
      chimePlayer.release();
      return;
    }
    // Switching to another URI mid-play tells the old listener that its playback has ended.
    if (!k.a(chimePlayer.currentUri, uriString) && chimePlayer.isPlaying()) {
      MediaPlayer.OnCompletionListener previousCompletionListener = chimePlayer.completionListener;
      if (previousCompletionListener != null) {
        previousCompletionListener.onCompletion(null);
      }
    }
    // Any previous player is released before a new one is built, even when it was not playing.
    chimePlayer.release();
    // audioUsage 0 maps to usageType 4 and 1 maps to 1. Any other value falls back to 5.
    int usageType = 5;
    if (audioUsage == 0) {
      usageType = 4;
    } else if (audioUsage == 1) {
      usageType = 1;
    }
    n audioAttributes = new n(2, 0, usageType, 1, null);
    k.d(audioAttributes, "AudioAttributes.Builder(\u2026YPE_MUSIC)\n      .build()");
    p1.b builder = new p1.b(chimePlayer.context);
    d.e.b.b.g2.e.e(!builder.r);
    builder.j = audioAttributes;
    builder.k = false;
    d.e.b.b.g2.e.e(!builder.r);
    builder.r = true;
    p1 simpleExoPlayer = new p1(builder);
    k.d(simpleExoPlayer, "SimpleExoPlayer.Builder(\u2026es, false)\n      .build()");
    simpleExoPlayer.D();
    // Set the volume to full and notify the analytics and audio listeners when it changes
    float volume = e0.h(1.0F, 0.0F, 1.0F);
    if (simpleExoPlayer.B != volume) {
      simpleExoPlayer.B = volume;
      simpleExoPlayer.y(1, 2, simpleExoPlayer.m.g * volume);
      c1 collector = simpleExoPlayer.k;
      d1.a eventTime = collector.d0();
      r0 volumeEvent = new r0(eventTime, volume);
      collector.l_2.put(1019, eventTime);
      d.e.b.b.i2.n listeners = collector.m;
      listeners.b(1019, volumeEvent);
      listeners.a();
      for (p listener : simpleExoPlayer.g) {
        listener.e();
      }
    }
    Uri uri = Uri.parse(uriString);
    v0.c itemBuilder = new v0.c();
    itemBuilder.b = uri;
    v0 mediaItem = itemBuilder.a();
    k.d(mediaItem, "MediaItem.fromUri(ur)");
    simpleExoPlayer.D();
    Objects.requireNonNull(simpleExoPlayer.k);
    d.e.b.b.e0 mediaSource = simpleExoPlayer.d_5;
    Objects.requireNonNull(mediaSource);
    mediaSource.o(Collections.singletonList(mediaItem));
    simpleExoPlayer.u();
    // Fields are updated only after the new player is prepared, so they always describe the player
    // just built.
    chimePlayer.player = simpleExoPlayer;
    chimePlayer.currentUri = uriString;
    chimePlayer.completionListener = onCompletionListener;
    simpleExoPlayer.D();
    simpleExoPlayer.d_5.A(0);
    simpleExoPlayer.z(true);
    // A fresh counter per call, so endings of an earlier playback never count toward this one.
    u_2 repeatCounter = new u_2();
    repeatCounter.h = 0;
    simpleExoPlayer.q(new ChimeCompletionListener(chimePlayer, repeatCounter, repeatCount, simpleExoPlayer));
  }

  /**
   * No player means nothing happens. Errors are logged, never thrown.
   */
  public final void pause() {
    p1 currentPlayer = this.player;
    if (currentPlayer != null) {
      try {
        if (currentPlayer.n()) {
          currentPlayer.z(false);
        } else {
          Log.e("xxx", "Player is not playing");
        }
      } catch (Exception exception) {
        Log.e("xxx", "Error when trying pause the player");
      }
    }
  }

  /**
   * No effect when there is no player or it already reports n() true. Errors are only logged.
   */
  public final void resume() {
    try {
      p1 currentPlayer = this.player;
      if (currentPlayer != null && !currentPlayer.n()) {
        long playerTimeMs = currentPlayer.m();
        currentPlayer.x(currentPlayer.l(), playerTimeMs);
        currentPlayer.z(true);
      }
    } catch (Exception exception) {
      Log.e("xxx", "Error when trying resume music");
    }
  }

  /**
   * Leaves player and currentUri as they are. Errors are logged, not rethrown.
   */
  public final void release() {
    p1 currentPlayer = this.player;
    if (currentPlayer != null) {
      try {
        currentPlayer.B(false);
        currentPlayer.v();
        Log.e("MindfulnessChime", "Previous player is not null, stop and release resource now!");
      } catch (Exception exception) {
        Log.e("MindfulnessChime", "Try to stop previous player but error::" + exception);
      }
    }
  }

  public ChimePlayer(Context context) {
    k.e(context, "context");
    this.context = context;
    // "-1" marks that no URI is current.
    this.currentUri = "-1";
  }

  /**
   * Any exception from the player counts as not playing.
   */
  public final boolean isPlaying() {
    try {
      p1 currentPlayer = this.player;
      if (currentPlayer != null) {
        return currentPlayer.n();
      }
      return false;
    } catch (Exception exception) {
      Log.e("MindfulnessChime", "isPlaying:: error " + exception);
      return false;
    }
  }
}
