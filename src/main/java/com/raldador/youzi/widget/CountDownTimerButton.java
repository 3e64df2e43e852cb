/*
 * Runs a once-a-second countdown on a main-thread Handler. startCountDownTime first cancels any
 * running count, then makes a click stop the count and call onSkip, then runs the first tick at
 * once. Each tick shows the seconds left, reports progress and posts itself again until the count
 * is spent, when it clears tick and reports that it finished.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The splash's skip button: counts down a second at a time ("跳过 n"); a tap, or the end of the
 * count, moves on.
 */
public class CountDownTimerButton extends AppCompatTextView {
    public interface TimeCountFinishedListener {
        void onTimeCountFinished();

        void onTimeCountStep(int step, int total);
    }

    public interface OnSkipListener {
        void onSkip();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDownTime(int count, OnSkipListener onSkip, TimeCountFinishedListener listener) {
        stopTimer();
        setOnClickListener(v -> {
            stopTimer();
            onSkip.onSkip();
        });
        // A one-element array lets the anonymous Runnable change the count it captured.
        int[] left = {count};
        tick = new Runnable() {
            @Override
            public void run() {
                setText("跳过 " + left[0]);
                listener.onTimeCountStep(count - left[0], count);
                // The decrement comes after the test. With count 3 the button shows 3, 2, 1, 0
                // with steps 0 to 3 of 3, and onTimeCountFinished fires on the fourth tick, about
                // 3 s after the start. A count of 0 finishes on the first tick.
                if (left[0]-- <= 0) {
                    tick = null;
                    listener.onTimeCountFinished();
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        tick.run();
    }

    public void stopTimer() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
