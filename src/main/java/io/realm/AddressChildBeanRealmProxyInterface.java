/*
 * Declares one getter and one setter for each of nine String fields of an address child record.
 * Realm's proxy for that model implements them, so each read or write goes through the stored
 * object rather than a plain Java field.
 */
package io.realm;

public interface AddressChildBeanRealmProxyInterface {
    public String realmGet$deptName();
    public void realmSet$deptName(String value);
    public String realmGet$lastLoginTime();
    public void realmSet$lastLoginTime(String value);
    public String realmGet$postName();
    public void realmSet$postName(String value);
    public String realmGet$roleName();
    public void realmSet$roleName(String value);
    public String realmGet$userCode();
    public void realmSet$userCode(String value);
    public String realmGet$userHeadPhoto();
    public void realmSet$userHeadPhoto(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userPhone();
    public void realmSet$userPhone(String value);
    public String realmGet$userSex();
    public void realmSet$userSex(String value);
}
