/*
 * Pairs an id and a name for one setting entry, both private Strings with a getter and setter
 * each. ClassStuListBean holds one of these in its setting field.
 */
package com.kt360.safe.anew.model.bean;

public class ClassSettingBean {
    private String checkingInSettingId;
    private String checkingInSettingName;
    public String getCheckingInSettingId() {
        return checkingInSettingId;
    }
    public void setCheckingInSettingId(String checkingInSettingId) {
        this.checkingInSettingId = checkingInSettingId;
    }
    public String getCheckingInSettingName() {
        return checkingInSettingName;
    }
    public void setCheckingInSettingName(String checkingInSettingName) {
        this.checkingInSettingName = checkingInSettingName;
    }


}
