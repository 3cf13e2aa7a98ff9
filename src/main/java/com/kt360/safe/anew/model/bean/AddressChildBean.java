/*
 * A Realm-stored, Serializable record of one address-book contact: department, post, role, user
 * code, name, phone, sex, head photo and last login time, all held as strings. AddressParentBean
 * groups these records in its children list. Every accessor reads or writes its field with no
 * checks, so any field that was never set reads back as null.
 */
package com.kt360.safe.anew.model.bean;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 通讯录模块儿子
 */

public class AddressChildBean extends RealmObject implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
     * changes to the class, instead of failing with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String deptName;
    /**
     * Kept as a raw string, so any parsing or formatting of the time is left to the caller.
     */
    private String lastLoginTime;
    private String postName;
    private String roleName;
    /**
     * Only a string is stored here; nothing in this class checks that codes are unique or
     * non-empty.
     */
    private String userCode;
    private String userHeadPhoto;
    private String userName;
    private String userPhone;
    private String userSex;

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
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

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
