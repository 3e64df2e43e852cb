/*
 * Stand-in for Android-PickerView (com.contrarywind, not served): wheels of year, month, day, hours,
 * minutes and seconds, those the builder's type shows, within its range. When the year or month
 * wheel moves, the wheels after it are filled again for the range's first or last year and month.
 * A hidden wheel keeps the preset date's value.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels;
    private final int[] firstValues = new int[FIELDS.length];
    private final Calendar preset;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        wheels = wheels(options.type);
        preset = options.date != null ? options.date : Calendar.getInstance();
        start = options.startDate != null ? options.startDate : new Calendar.Builder().setDate(1900, 0, 1).build();
        end = options.endDate != null ? options.endDate : new Calendar.Builder().setDate(2100, 11, 31).build();
        for (int column = 0; column < FIELDS.length; column++) {
            if (wheels[column] != null) {
                wheels[column].setLabel(options.labels[column]);
                wheels[column].setTextXOffset(options.textXOffsets[column]);
                wheels[column].isCenterLabel(options.centerLabel);
            }
        }
        for (int column = 0; column < 2; column++) {
            if (wheels[column] != null) {
                wheels[column].setOnItemSelectedListener(index -> fill(shown()));
            }
        }
        fill(preset);
    }

    /** The date the wheels show, a day past the month's end taken as its last day. */
    private Calendar shown() {
        int[] values = new int[FIELDS.length];
        for (int column = 0; column < FIELDS.length; column++) {
            values[column] = wheels[column] == null ? preset.get(FIELDS[column])
                    : firstValues[column] + wheels[column].getCurrentItem();
        }
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(values[0], values[1], 1, values[3], values[4], values[5]);
        date.set(Calendar.DAY_OF_MONTH, Math.min(values[2], date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    /** Fills every wheel with the values the range allows around the date, and turns it to the date. */
    private void fill(Calendar wanted) {
        Calendar date = wanted.before(start) ? start : wanted.after(end) ? end : wanted;
        boolean atStart = true;
        boolean atEnd = true;
        for (int column = 0; column < FIELDS.length; column++) {
            int field = FIELDS[column];
            int low = atStart ? start.get(field) : date.getActualMinimum(field);
            int high = atEnd ? end.get(field) : date.getActualMaximum(field);
            atStart &= date.get(field) == start.get(field);
            atEnd &= date.get(field) == end.get(field);
            if (wheels[column] == null) {
                continue;
            }
            List<String> items = new ArrayList<>();
            for (int value = low; value <= high; value++) {
                items.add(String.valueOf(field == Calendar.MONTH ? value + 1 : value));
            }
            firstValues[column] = low;
            wheels[column].setItems(items);
            wheels[column].setCurrentItem(date.get(field) - low);
        }
    }

    @Override
    public void returnData() {
        options.timeSelectListener.onTimeSelect(shown().getTime(), null);
    }
}
