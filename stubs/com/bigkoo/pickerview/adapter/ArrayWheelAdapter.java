// Replaces com.bigkoo.pickerview.adapter.ArrayWheelAdapter of the Android-PickerView library (not served
// by any registry here): the list of items a WheelView shows.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /** The text shown for the item at index: getPickerViewText() for IPickerViewData, else toString(). */
    public String getItemText(int index) {
        T item = items.get(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }
}
