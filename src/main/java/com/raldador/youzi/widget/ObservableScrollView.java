/*
 * Debounces scrolling. Every scroll change cancels the pending stop callback and posts it again
 * 2000 ms later on the main Handler. The listener therefore fires once, 2 s after the last
 * movement.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells when its scrolling has stopped for 2 s.
 */
public class ObservableScrollView extends ScrollView {
    public interface ScrollStop2SecListener {
        void onScrollStop2Sec();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScrollStop2SecListener listener;
    /**
     * The callback reads the listener only when it runs, so a listener set or cleared after the
     * scroll still applies. With no listener set it does nothing.
     */
    private final Runnable stopped = () -> {
        if (listener != null) {
            listener.onScrollStop2Sec();
        }
    };

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollStop2SecListener(ScrollStop2SecListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        handler.removeCallbacks(stopped);
        handler.postDelayed(stopped, 2000);
    }
}
