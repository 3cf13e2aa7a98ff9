// Replaces com.bigkoo.pickerview.listener.OnTimeSelectListener of the Android-PickerView library (not
// served by any registry here): told the picked date when the user confirms a time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
