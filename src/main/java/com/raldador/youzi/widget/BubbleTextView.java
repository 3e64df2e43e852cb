/*
 * Shows either a badge count or free text. setBubbleNum keeps the exact number for getBubbleNum
 * but displays 99+ above 99, so 120 is shown as 99+ and still reads back as 120.
 */
package com.raldador.youzi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The unread badge: a number (99+ past 99) or a text such as "@".
 */
public class BubbleTextView extends AppCompatTextView {
    private int bubbleNum;

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Leaves bubbleNum unchanged, so getBubbleNum still returns the last number that was set.
     */
    public void setBubbleText(String text) {
        setText(text);
    }

    public void setBubbleNum(int num) {
        bubbleNum = num;
        setText(num > 99 ? "99+" : String.valueOf(num));
    }

    public int getBubbleNum() {
        return bubbleNum;
    }
}
