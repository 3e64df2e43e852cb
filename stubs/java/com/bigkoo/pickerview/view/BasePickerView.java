/*
 * Stand-in for Android-PickerView (com.contrarywind, not served): what both pickers share, a dialog
 * at the foot of the screen with the caller's layout, or a bar of cancel, title and submit, over
 * the wheels. The wheels are those the caller's layout holds, in order, and new ones below it for
 * the rest.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Android-PickerView, which by default adds the picker to the activity's decor view with
 * slide animations and uses a dialog only in dialog mode, this stub always shows a plain Dialog
 * with no animation.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout root;
    private final LinearLayout wheelRow;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        View top;
        if (options.layoutRes != 0) {
            top = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            if (options.customListener != null) {
                options.customListener.customLayout(top);
            }
        } else {
            LinearLayout bar = new LinearLayout(options.context);
            bar.addView(button(options.cancelText, v -> dismiss()));
            TextView title = button(options.titleText, null);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            bar.addView(button(options.submitText, v -> {
                returnData();
                dismiss();
            }));
            top = bar;
        }
        root.addView(top);
        wheelRow = new LinearLayout(options.context);
        root.addView(wheelRow);
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(Color.BLACK);
        button.setPadding(32, 24, 32, 24);
        button.setOnClickListener(listener);
        return button;
    }

    /** One wheel for each shown column, null for the hidden ones, set up as the builder says. */
    protected WheelView[] wheels(boolean[] shown) {
        List<WheelView> held = new ArrayList<>();
        collect(root.getChildAt(0), held);
        WheelView[] wheels = new WheelView[shown.length];
        for (int column = 0; column < shown.length; column++) {
            WheelView wheel = held.isEmpty() ? null : held.remove(0);
            if (!shown[column]) {
                if (wheel != null) {
                    wheel.setVisibility(View.GONE);
                }
                continue;
            }
            if (wheel == null) {
                wheel = new WheelView(options.context);
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[column] = wheel;
        }
        return wheels;
    }

    private static void collect(View view, List<WheelView> held) {
        if (view instanceof WheelView) {
            held.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), held);
            }
        }
    }

    /** Hands what the wheels show to the builder's listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
