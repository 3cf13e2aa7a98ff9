// Replaces com.bigkoo.pickerview.view.OptionsPickerView of the Android-PickerView library (not served
// by any registry here): one wheel over the items given to setPicker (the list is read each time the
// picker opens); confirm tells the listener the picked index.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel;
    private List<T> items;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean isDialog) {
        super(context, isDialog);
        this.listener = listener;
        wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setPicker(List<T> items) {
        this.items = items;
        refreshWheels();
    }

    public void setSelectOptions(int option1) {
        selected = option1;
        wheel.setCurrentItem(option1);
    }

    @Override
    protected void refreshWheels() {
        wheel.setAdapter(new ArrayWheelAdapter<T>(items));
        wheel.setCurrentItem(selected);
    }

    @Override
    protected void returnData(View v) {
        if (items == null || items.isEmpty()) {
            return;
        }
        selected = Math.min(wheel.getCurrentItem(), items.size() - 1);
        if (listener != null) {
            listener.onOptionsSelect(selected, 0, 0, v);
        }
    }
}
