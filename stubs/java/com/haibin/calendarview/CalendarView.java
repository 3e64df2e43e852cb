/*
 * Stand-in for haibin CalendarView (not served): a month grid with today selected at the start, a
 * mark on each day of the scheme map and arrows to the months before and after. A tapped day is
 * selected and handed to the listener. Each day's cell is tagged with its key (yyyyMMdd); a marked
 * day is activated, the selected day selected.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The month is rebuilt from plain TextViews on every change and is turned with the arrows, unlike
 * haibin CalendarView's swiped month pages.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        /**
         * No range is kept in this stub, so this is never called; haibin CalendarView calls it for
         * a tapped day outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final Map<String, Calendar> schemes = new HashMap<>();
    private final java.util.Calendar shown = java.util.Calendar.getInstance();
    private Calendar selected = new Calendar();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selected.setYear(shown.get(java.util.Calendar.YEAR));
        selected.setMonth(shown.get(java.util.Calendar.MONTH) + 1);
        selected.setDay(shown.get(java.util.Calendar.DAY_OF_MONTH));
        shown.set(java.util.Calendar.DAY_OF_MONTH, 1);
        drawMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void addSchemeDate(Map<String, Calendar> map) {
        schemes.putAll(map);
        drawMonth();
    }

    public void clearSchemeDate() {
        schemes.clear();
        drawMonth();
    }

    private void drawMonth() {
        removeAllViews();
        LinearLayout header = new LinearLayout(getContext());
        header.addView(cell("‹", () -> moveMonth(-1)));
        header.addView(cell(String.format(Locale.ROOT, "%d年%d月", shown.get(java.util.Calendar.YEAR),
                shown.get(java.util.Calendar.MONTH) + 1), null));
        header.addView(cell("›", () -> moveMonth(1)));
        addView(header);
        LinearLayout week = new LinearLayout(getContext());
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cell(name, null));
        }
        addView(week);
        int lead = shown.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < (lead + days + 6) / 7 * 7; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            if (i < lead || i >= lead + days) {
                row.addView(cell("", null));
                continue;
            }
            Calendar day = new Calendar();
            day.setYear(shown.get(java.util.Calendar.YEAR));
            day.setMonth(shown.get(java.util.Calendar.MONTH) + 1);
            day.setDay(i - lead + 1);
            TextView view = cell(String.valueOf(day.getDay()), () -> select(day));
            String key = day.toString();
            view.setTag(key);
            view.setActivated(schemes.containsKey(key));
            view.setSelected(key.equals(selected.toString()));
            if (view.isSelected()) {
                view.setBackgroundColor(Color.parseColor("#B186E4"));
            } else if (view.isActivated()) {
                view.setBackgroundColor(Color.parseColor("#FFE0B2"));
            }
            row.addView(view);
        }
    }

    private TextView cell(String text, Runnable onClick) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 4, 0, 4);
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    private void moveMonth(int months) {
        shown.add(java.util.Calendar.MONTH, months);
        drawMonth();
    }

    private void select(Calendar day) {
        selected = day;
        drawMonth();
        if (listener != null) {
            listener.onCalendarSelect(day, true);
        }
    }
}
