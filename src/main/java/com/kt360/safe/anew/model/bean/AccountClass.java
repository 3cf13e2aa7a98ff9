/*
 * Holds a class id and name as a Realm object and also serves as an entry in a wheel picker. The
 * picker label is the class name, read through the same realmGet$ path as the getters.
 */
package com.kt360.safe.anew.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

import io.realm.AccountClassRealmProxyInterface;
import io.realm.RealmObject;

public class AccountClass extends RealmObject implements IPickerViewData, AccountClassRealmProxyInterface {
    private String classId;
    private String className;

    public String getClassId() {
        return realmGet$classId();
    }

    public void setClassId(String classId) {
        realmSet$classId(classId);
    }

    public String getClassName() {
        return realmGet$className();
    }

    public void setClassName(String className) {
        realmSet$className(className);
    }

    /**
     * The picker label is the class name alone. Two classes with the same name therefore look
     * identical in the picker, and classId is what tells them apart.
     */
    @Override
    public String getPickerViewText() {
        return realmGet$className();
    }

    /**
     * Plain field reads and writes behind the public accessors; a Realm proxy subclass overrides
     * them for managed objects.
     */
    @Override
    public String realmGet$classId() {
        return classId;
    }

    @Override
    public String realmGet$className() {
        return className;
    }

    @Override
    public void realmSet$classId(String classId) {
        this.classId = classId;
    }

    @Override
    public void realmSet$className(String className) {
        this.className = className;
    }
}
