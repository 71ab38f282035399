/*
 * Abstract countdown that delivers onTick() and onFinish() from handler messages with code 1,
 * measuring time against SystemClock.elapsedRealtime(). targetTime is the deadline while the timer
 * runs. A positive pausedRemaining marks the timer as paused and holds the time left. resume()
 * turns a paused state into a new deadline and posts the first message. Each handled message then
 * schedules the next one until the deadline passes.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class ChimeTimer {
  public long targetTime;
  public long pausedRemaining;
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message message) {
      synchronized (ChimeTimer.this) {
        long remaining = ChimeTimer.this.getRemainingTime();
        if (remaining <= 0L) {
          ChimeTimer.this.stopTicks();
          ChimeTimer.this.onFinish();
        } else {
          Message next;
          // With less than one interval left there is no tick; the timer just wakes at the
          // deadline, and that message then finishes.
          if (remaining < ChimeTimer.this.interval) {
            next = obtainMessage(1);
          } else {
            // Example with interval 1000: an onTick() that takes 2500 ms gives -1500, then -500,
            // then 500, so the next message waits 500 ms.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ChimeTimer.this.onTick(remaining);
            // Delay until the next tick, skipping whole intervals the tick callback overran
            for (remaining = ChimeTimer.this.interval - (SystemClock.elapsedRealtime() - elapsedRealtime); remaining < 0L; remaining += ChimeTimer.this.interval) {}
            next = obtainMessage(1);
          }
          sendMessageDelayed(next, remaining);
        }
      }
    }
  };
  public long millisRemaining;
  public final long interval;
  public boolean notifyOnTick;

  public ChimeTimer(long millisRemaining, long interval, boolean notifyOnTick) {
    this.millisRemaining = millisRemaining;
    this.interval = interval;
    this.notifyOnTick = notifyOnTick;
  }

  public final void stopTicks() {
    this.handler.removeMessages(1);
  }

  public boolean isPaused() {
    return this.pausedRemaining > 0L;
  }

  public boolean isRunning() {
    return !isPaused();
  }

  public abstract void onFinish();

  public abstract void onTick(long remaining);

  public void resume() {
    if (isPaused()) {
      // Clearing pausedRemaining below makes isPaused() false, so getRemainingTime() then measures
      // against the new targetTime.
      this.millisRemaining = this.pausedRemaining;
      this.targetTime = SystemClock.elapsedRealtime() + this.millisRemaining;
      Handler handler = this.handler;
      handler.sendMessage(handler.obtainMessage(1));
      this.pausedRemaining = 0L;
    }
  }

  /**
   * Clamps an overdue deadline to 0, so a running timer never reports a negative value.
   */
  public long getRemainingTime() {
    boolean paused = isPaused();
    long remaining = 0L;
    if (paused) {
      remaining = this.pausedRemaining;
    } else {
      long untilTarget = this.targetTime - SystemClock.elapsedRealtime();
      if (untilTarget >= 0L) {
        remaining = untilTarget;
      }
    }
    return remaining;
  }
}
