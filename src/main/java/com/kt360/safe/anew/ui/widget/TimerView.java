/*
 * Counts up from mStartMillis. setText(long) moves the start and redraws once. start posts mTick,
 * which redraws and reposts itself every 1000 ms while mRunning holds. stop, or detaching from the
 * window, removes the pending tick.
 */
package com.kt360.safe.anew.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time passed since a start moment as "HH:mm:ss", updated every second between
 * start() and stop().
 */
public class TimerView extends TextView {

    /**
     * Defaults to construction time, so the count runs from then until setText(long) moves it.
     */
    private long mStartMillis = System.currentTimeMillis();
    private boolean mRunning;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            show();
            postDelayed(this, 1000);
        }
    };

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The start moment, in milliseconds. */
    public void setText(long startMillis) {
        mStartMillis = startMillis;
        show();
    }

    public void start() {
        if (mRunning) return;
        mRunning = true;
        // Any leftover tick is removed first so only one chain of posts runs.
        removeCallbacks(mTick);
        post(mTick);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    private void show() {
        // A start in the future shows as zero. For example, 3725 seconds gives 01:02:05 (3725/3600
        // = 1, 125/60 = 2, remainder 5); hours are not capped at 24.
        long sec = Math.max(0, (System.currentTimeMillis() - mStartMillis) / 1000);
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
