/*
 * Wraps the platform CountDownTimer so a countdown can pause and resume. InternalTimer records the
 * remaining milliseconds on each tick and forwards ticks and completion to the parent's current
 * onTick and onFinish. pause cancels the running InternalTimer, and resume swaps in a new one
 * spanning the last recorded remaining time, since a platform timer's start always runs its full
 * span again. reset rewinds to the full duration without starting, and destroy drops the timer.
 */
package com.ixrorel.rabbithole.utilities;

import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A pausable count down timer that reports ticks and completion to optional listeners.
 */
public final class CountDownTimerKtx {

    private Function1<Long, Unit> onTick;

    private Function0<Unit> onFinish;
    private final long millisInFuture;

    private final long countDownInterval;

    /**
     * Null before the first start and after destroy; replaced on resume and reset.
     */
    private InternalTimer timer;

    /**
     * Set true by start and false only by pause, so it stays true after the countdown finishes or
     * after destroy runs.
     */
    private boolean isRunning;

    private long millisUntilFinished;

    public final void destroy() {
        CountDownTimer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        this.timer = null;
    }

    public CountDownTimerKtx(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        // Starts at the full duration.
        this.millisUntilFinished = millisInFuture;
    }

    public final Function1<Long, Unit> getOnTick() {
        return this.onTick;
    }

    public final void setOnTick(Function1<Long, Unit> onTick) {
        this.onTick = onTick;
    }

    public final Function0<Unit> getOnFinish() {
        return this.onFinish;
    }

    public final void setOnFinish(Function0<Unit> onFinish) {
        this.onFinish = onFinish;
    }

    public final void pause() {
        if (this.isRunning) {
            // Remaining time is not read at cancel; resume uses the last tick's value. With a 1000
            // ms interval, pausing 600 ms after the tick at 17000 resumes from 17000.
            CountDownTimer currentTimer = this.timer;
            if (currentTimer != null) {
                currentTimer.cancel();
            }

            this.isRunning = false;
        }
    }

    public final void resume() {
        if (!this.isRunning) {
            InternalTimer currentTimer = this.timer;
            Long remaining = currentTimer != null ? currentTimer.getMillisUntilFinished() : null;
            // Does nothing when no timer exists, such as before the first start or after destroy.
            if (remaining != null) {
                InternalTimer handleMillis = new InternalTimer(this, this.timer != null ? this.timer.getMillisUntilFinished() : this.millisUntilFinished, this.countDownInterval);
                this.timer = handleMillis;
                start();
            }
        }
    }

    public final void start() {
        if (this.timer == null) {
            // Built on the first start; later calls reuse the existing timer, which resume or
            // reset may have replaced.
            this.timer = new InternalTimer(this, this.millisInFuture, this.countDownInterval);
        }
        CountDownTimer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.start();
        }
        this.isRunning = true;
    }

    public final void reset() {
        this.pause();
        // Leaves isRunning false and the new timer unstarted, so start must follow before it
        // counts again.
        this.timer = new InternalTimer(this, this.millisInFuture, this.countDownInterval);
    }

    public static final class InternalTimer extends CountDownTimer {
        private final CountDownTimerKtx parent;

        private long millisUntilFinished;

        public final long getMillisUntilFinished() {
            return this.millisUntilFinished;
        }

        public final void setMillisUntilFinished(long millisUntilFinished) {
            this.millisUntilFinished = millisUntilFinished;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Stored before the listener runs, so a pause inside the listener resumes from this
            // value.
            this.millisUntilFinished = millisUntilFinished;
            Function1<Long, Unit> tickListener = this.parent.getOnTick();
            if (tickListener != null) {
                tickListener.invoke(millisUntilFinished);
            }

        }

        @Override
        public void onFinish() {
            this.millisUntilFinished = 0L;
            Function0<Unit> finishListener = this.parent.getOnFinish();
            if (finishListener != null) {
                finishListener.invoke();
            }

        }

        public InternalTimer(CountDownTimerKtx parent, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            Intrinsics.checkNotNullParameter(parent, "parent");
            this.parent = parent;
            // Seeds from this timer's own span, which is the remaining time when resumed.
            this.millisUntilFinished = millisInFuture;
        }
    }
}
