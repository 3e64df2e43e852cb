/*
 * The constructor posts a repeating task. Every 2000 ms it tilts the icon 15 degrees and back, 100
 * ms each way, but only if the view is shown. stopShakeAnimationTask removes the pending post,
 * which ends the loop.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The award icon: shakes every 2 s while shown, until its task is stopped.
 */
public class ShakeRedPoint extends AppCompatImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable shake = new Runnable() {
        @Override
        public void run() {
            if (isShown()) {
                animate().rotation(15).setDuration(100).withEndAction(() -> animate().rotation(0).setDuration(100));
            }
            // The repost sits outside the isShown check, so the loop stays alive while the icon is
            // hidden and the shaking resumes once it shows again.
            handler.postDelayed(this, 2000);
        }
    };

    public ShakeRedPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler.postDelayed(shake, 2000);
    }

    public void stopShakeAnimationTask() {
        handler.removeCallbacks(shake);
    }
}
