package com.quavizo.app.widget;

import android.os.CountDownTimer;

/**
 * Counts down from millisInFuture in steps of countDownInterval on the main thread: onTick gets
 * the time left at each step, onFinish runs at zero. start() begins the count, cancel() stops it.
 */
public abstract class CountdownTimer extends CountDownTimer {

    public CountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
