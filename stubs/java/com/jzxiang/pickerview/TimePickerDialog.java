/*
 * Stand-in for jzxiang's TimePickerDialog (not served): a date picker between the minimum and the
 * maximum, titled as given, that hands the chosen day to the callback in milliseconds.
 */
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * The platform DatePickerDialog stands in for the library's wheels and opens on today; type and
 * themeColor are kept but never read, unlike the library, where type picks the wheels shown and
 * the color tints them.
 */
public class TimePickerDialog extends DialogFragment {
    private Builder builder;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            if (builder.callBack != null) {
                builder.callBack.onDateSet(this, picked.getTimeInMillis());
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(builder.minMillseconds);
        dialog.getDatePicker().setMaxDate(builder.maxMillseconds);
        dialog.setTitle(builder.title);
        return dialog;
    }

    public static class Builder {
        Type type;
        int themeColor;
        OnDateSetListener callBack;
        long minMillseconds;
        long maxMillseconds = Long.MAX_VALUE;
        String title;

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
