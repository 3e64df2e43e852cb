/*
 * Stand-in for Android-PickerView's wheel (com.contrarywind, not served): a column of items with the
 * chosen one in the middle between two dividers. A drag moves the choice by whole rows, a tap
 * chooses the row tapped, and the listener hears the new index.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Items sit flat, the outer ones always gray, and nothing moves while dragging: the choice jumps
 * on release, unlike Android-PickerView's wheel, which follows the finger, flings and draws items
 * on a curve.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private int textColorCenter = Color.BLACK;
    private int dividerColor = Color.LTGRAY;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private String label = "";
    private boolean centerLabel = true;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items;
        setCurrentItem(currentItem);
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** The size of the items' text, in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count;
        requestLayout();
    }

    /** A row's height, as a multiple of the text size. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    /** Moves the text this many pixels to the right. */
    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /** true: the label stands once, beside the chosen item; false: it follows every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private float rowHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * itemsVisibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float middle = getHeight() / 2f;
        float x = getWidth() / 2f + textXOffset;
        paint.setColor(dividerColor);
        canvas.drawLine(0, middle - row / 2, getWidth(), middle - row / 2, paint);
        canvas.drawLine(0, middle + row / 2, getWidth(), middle + row / 2, paint);
        for (int offset = -itemsVisibleCount / 2; offset <= itemsVisibleCount / 2; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? textColorCenter : Color.GRAY);
            String text = items.get(index) + (centerLabel && offset != 0 ? "" : label);
            canvas.drawText(text, x, middle + offset * row + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Each whole row dragged moves the choice by one, an upward drag going to later items;
            // a move under half a row counts as a tap, measured from the middle: with rows 40 px
            // high, a tap 90 px below the middle gives round(2.25) = 2 rows down.
            int rows = Math.round((downY - event.getY()) / rowHeight());
            if (rows == 0) {
                rows = Math.round((event.getY() - getHeight() / 2f) / rowHeight());
            }
            int index = Math.max(0, Math.min(currentItem + rows, items.size() - 1));
            if (index != currentItem) {
                setCurrentItem(index);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(index);
                }
            }
        }
        return true;
    }
}
