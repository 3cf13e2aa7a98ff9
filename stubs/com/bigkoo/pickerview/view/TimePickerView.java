// Replaces com.bigkoo.pickerview.view.TimePickerView of the Android-PickerView library (not served by
// any registry here): wheels for year, month, day, hour, minute and second (those the type array turns
// on), kept inside the range; confirm tells the listener the picked date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final String[] SUFFIX = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    /**
     * Each wheel is a platform NumberPicker, so scrolling and looks follow NumberPicker; the
     * library's TimePickerView draws its wheels with its own WheelView.
     */
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end,
                          boolean[] type, boolean isDialog) {
        super(context, isDialog);
        this.listener = listener;
        this.start = start != null ? (Calendar) start.clone() : defaultBound(1900, 0, 1);
        this.end = end != null ? (Calendar) end.clone() : defaultBound(2100, 11, 31);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateBounds();
            }
        };
        for (int i = 0; i < 6; i++) {
            final String suffix = SUFFIX[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value < 10 ? "0" + value : String.valueOf(value)) + suffix;
                }
            });
            wheel.setOnValueChangedListener(onChange);
            wheels[i] = wheel;
            boolean shown = type == null ? i < 3 : (i < type.length && type[i]);
            if (shown) {
                wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    private static Calendar defaultBound(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return c;
    }

    /** The date the wheels open on. */
    public void setDate(Calendar date) {
        this.date = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        if (this.date.before(start)) {
            this.date = (Calendar) start.clone();
        } else if (this.date.after(end)) {
            this.date = (Calendar) end.clone();
        }
    }

    @Override
    protected void refreshWheels() {
        setRange(wheels[0], start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        setRange(wheels[1], 1, 12, date.get(Calendar.MONTH) + 1);
        setRange(wheels[2], 1, 31, date.get(Calendar.DAY_OF_MONTH));
        setRange(wheels[3], 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setRange(wheels[4], 0, 59, date.get(Calendar.MINUTE));
        setRange(wheels[5], 0, 59, date.get(Calendar.SECOND));
        updateBounds();
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        // The order keeps the minimum at or below the maximum at every step.
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(false);
    }

    /** Keeps month and day inside the range and the day inside the picked month. */
    private void updateBounds() {
        int year = wheels[0].getValue();
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int minMonth = year == startYear ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == endYear ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(wheels[1], minMonth, maxMonth, wheels[1].getValue());
        int month = wheels[1].getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = (year == startYear && month == start.get(Calendar.MONTH) + 1) ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = (year == endYear && month == end.get(Calendar.MONTH) + 1)
                ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(wheels[2], minDay, maxDay, wheels[2].getValue());
    }

    @Override
    protected void returnData(View v) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        date = (Calendar) picked.clone();
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), v);
        }
    }
}
