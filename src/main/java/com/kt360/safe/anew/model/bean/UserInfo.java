/*
 * Holds one user's profile as nine text fields: himg, local, org name, phone, role name,
 * signature, user code, name and sex. Each field has a plain getter and setter with no checks.
 */
package com.kt360.safe.anew.model.bean;

/**
 * The profile of a user.
 */
public class UserInfo {

    private String himg;
    private String local;
    private String orgname;
    /**
     * phone is kept as text, which keeps leading zeros and a plus sign that a numeric type would
     * drop.
     */
    private String phone;
    private String roleName;
    private String signature;
    private String userCode;
    private String userName;
    /**
     * userSex is text rather than an enum or number, so its values are compared as strings, and
     * null means it was never set.
     */
    private String userSex;

    public String getHimg() {
        return himg;
    }

    public void setHimg(String himg) {
        this.himg = himg;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
