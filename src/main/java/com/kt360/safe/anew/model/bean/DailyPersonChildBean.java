/*
 * Copies four fields of an AddressChildBean into its own fields at construction, so later changes
 * to that entry do not show here. It adds a selection flag that starts false.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One person who can be picked for a daily inspection point; built from an address book entry.
 */
public class DailyPersonChildBean {

    private String roleName;
    private String userCode;
    private String userHeadPhoto;
    private String userName;
    /**
     * Not taken from the address entry; it is set only through setSelect.
     */
    private boolean isSelect;

    /**
     * Dereferences the argument at once, so a null entry throws NullPointerException. The values
     * read are whatever the entry's getters return, copied as references.
     */
    public DailyPersonChildBean(AddressChildBean addressChildBean) {
        this.roleName = addressChildBean.getRoleName();
        this.userCode = addressChildBean.getUserCode();
        this.userHeadPhoto = addressChildBean.getUserHeadPhoto();
        this.userName = addressChildBean.getUserName();
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserHeadPhoto() {
        return userHeadPhoto;
    }

    public void setUserHeadPhoto(String userHeadPhoto) {
        this.userHeadPhoto = userHeadPhoto;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
