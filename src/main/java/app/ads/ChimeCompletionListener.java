/*
 * Counts each time the player reports reason 4 in e(), then either restarts playback or ends the
 * series. Each such report increments repeatCounter.h. Below repeatCount it calls
 * player.x(player.l(), 0L) and then player.z(true). On reaching repeatCount it fires the
 * completion listener currently stored on chimePlayer with a null argument, then calls player.v().
 * Every other callback is forwarded unchanged to a static method of f1, with this listener as the
 * first argument.
 */
package app.ads;

import android.media.MediaPlayer;

import d.e.b.b.d2.r0;
import d.e.b.b.e1;
import d.e.b.b.f1;
import d.e.b.b.f2.l;
import d.e.b.b.g1;
import d.e.b.b.l0;
import d.e.b.b.p1;
import d.e.b.b.r1;
import d.e.b.b.v0;

import java.util.List;

import u.p.c.u_2;

public final class ChimeCompletionListener implements g1.a {
  public final ChimePlayer chimePlayer;
  public final u_2 repeatCounter;
  public final int repeatCount;
  public final p1 player;

  @Override
  public void e(boolean flag, int reason) {
    // State 4: playback ended; repeat until the requested count is reached
    if (reason == 4) {
      // The increment comes first, so with the counter starting at 0 and repeatCount 3, ends one
      // and two restart (counter 1, then 2) and end three reaches 3 and finishes. A repeatCount of
      // 0 or 1 finishes on the first end.
      if (++this.repeatCounter.h >= this.repeatCount) {
        // The listener is read at the moment of finishing, so if a different listener has been
        // stored on chimePlayer since this object was built, that newer one is fired.
        MediaPlayer.OnCompletionListener completionListener = this.chimePlayer.completionListener;
        if (completionListener != null) {
          completionListener.onCompletion(null);
        }
        this.player.v();
      } else {
        p1 player = this.player;
        player.x(player.l(), 0L);
        this.player.z(true);
      }
    }
  }

  public ChimeCompletionListener(ChimePlayer chimePlayer, u_2 repeatCounter, int repeatCount, p1 player) {
    this.chimePlayer = chimePlayer;
    this.repeatCounter = repeatCounter;
    this.repeatCount = repeatCount;
    this.player = player;
  }

  /**
   * The remaining overrides only forward to f1, passing their arguments through unchanged.
   */
  @Override
  public void C(r1 timeline, int value) {
    f1.r(this, timeline, value);
  }

  @Override
  public void F(int value) {
    f1.j(this, value);
  }

  @Override
  public void G(boolean flag, int value) {
    f1.h(this, flag, value);
  }

  @Override
  public void J(r0 trackGroups, l trackSelections) {
    f1.t(this, trackGroups, trackSelections);
  }

  @Override
  public void N(e1 parameters) {
    f1.i(this, parameters);
  }

  @Override
  public void P(g1 source, g1.b events) {
    f1.a(this, source, events);
  }

  @Override
  public void Q(boolean flag) {
    f1.b(this, flag);
  }

  @Override
  public void U(boolean flag) {
    f1.c(this, flag);
  }

  @Override
  public void X(boolean isPlaying) {
    f1.e(this, isPlaying);
  }

  @Override
  public void c() {
    f1.p(this);
  }

  @Override
  public void d(int value) {
    f1.k(this, value);
  }

  @Override
  public void f(boolean flag) {
    f1.f(this, flag);
  }

  @Override
  public void g(int value) {
    f1.n(this, value);
  }

  @Override
  public void l(List list) {
    f1.q(this, list);
  }

  @Override
  public void n(r1 timeline, Object manifest, int value) {
    f1.s(this, timeline, manifest, value);
  }

  @Override
  public void o(int value) {
    f1.o(this, value);
  }

  @Override
  public void p(l0 error) {
    f1.l(this, error);
  }

  @Override
  public void s(boolean flag) {
    f1.d(this, flag);
  }

  @Override
  public void u(v0 mediaItem, int value) {
    f1.g(this, mediaItem, value);
  }
}
