// Replaces com.contrarywind.interfaces.IPickerViewData of the Android-PickerView library (not served by
// any registry here): an item of an options picker gives the text the picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
