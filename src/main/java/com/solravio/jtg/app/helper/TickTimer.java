/*
 * Counts down on a Handler: start fixes an end time on the elapsedRealtime clock and posts a tick,
 * and each tick reports the milliseconds left through onTick and reposts itself until the end time
 * passes, then calls onFinish. pause records the remaining time and drops pending ticks, resume
 * starts again from that remainder, and cancel stops ticking until the next start.
 */
package com.solravio.jtg.app.helper;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class TickTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTimeInFuture;
    private long millisRemaining;
    private boolean isFinished = false;
    private boolean isPaused = false;

    private static final int MSG_TICK = 1;

    public TickTimer(long millisInFuture, long countDownInterval) {
        // Intervals above one second add 15 ms to the total: 10000 with 2000 becomes 10015, while
        // 10000 with 1000 stays 10000.
        this.millisInFuture = countDownInterval > 1000 ? millisInFuture + 15 : millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the timer, so
     * construction needs a thread with a Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (TickTimer.this) {
                if (isFinished || isPaused) return;
                final long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // The next delay subtracts the time onTick took and skips whole missed
                    // intervals: with 1000 ms and a 2300 ms tick, -1300 becomes 700.
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    while (delay < 0) {
                        delay += countDownInterval;
                    }
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);

                }
            }
        }
    };

    public abstract void onFinish();

    public abstract void onTick(long restSeconds);

    public final synchronized void pause() {
        if (isFinished) return;
        isPaused = true;
        millisRemaining = stopTimeInFuture - SystemClock.elapsedRealtime();
        handler.removeMessages(MSG_TICK);
    }

    public final synchronized void resume() {
        if (isFinished || !isPaused) return;
        isPaused = false;
        startTimer(millisRemaining);
    }

    public synchronized TickTimer startTimer(long millisInFuture) {
        this.isFinished = false;
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    public final synchronized void start() {
        startTimer(millisInFuture);
    }

    public final synchronized void cancel() {
        this.isFinished = true;
        handler.removeMessages(MSG_TICK);
    }
}
