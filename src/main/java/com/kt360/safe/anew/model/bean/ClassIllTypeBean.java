package com.kt360.safe.anew.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One ill type or symptom option of the leave form: the key sent to the server and the text the
 * picker shows.
 */
public class ClassIllTypeBean implements IPickerViewData {

    private String key;
    private String val;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    /**
     * The picker shows only val and never key, so two options with the same val look the same in
     * the list.
     */
    @Override
    public String getPickerViewText() {
        return val;
    }
}
