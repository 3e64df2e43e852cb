/*
 * Scales the view to 90% on touch down and back to full size on up or cancel. It then passes the
 * event to the usual TextView touch handling.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that shrinks a little while pressed.
 */
public class ZoomButton extends AppCompatTextView {
    public ZoomButton(Context context) {
        super(context);
    }

    public ZoomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setScaleX(0.9f);
            setScaleY(0.9f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setScaleX(1f);
            setScaleY(1f);
        }
        // Returning the super result keeps the normal click and long-click handling of the text
        // view.
        return super.onTouchEvent(event);
    }
}
