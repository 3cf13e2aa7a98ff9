/*
 * A Realm-stored key and name pair that a picker view can show directly, because it implements
 * IPickerViewData.
 */
package com.kt360.safe.anew.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

import io.realm.RealmObject;

public class AccountledgerSafetyEduTypeArr extends RealmObject implements IPickerViewData {

    private String key;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * The picker shows only the name, and the key stays on the object so the caller can read it
     * after a selection.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
