// Replaces com.bigkoo.pickerview.listener.OnOptionsSelectListener of the Android-PickerView library (not
// served by any registry here): told the picked position when the user confirms an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
