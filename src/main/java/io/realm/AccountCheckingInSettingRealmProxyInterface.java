/*
 * Declares paired getters and setters for the string start time, end time, id and name of a
 * checking-in setting record.
 */
package io.realm;

public interface AccountCheckingInSettingRealmProxyInterface {
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$endTime();
    public void realmSet$endTime(String value);
    public String realmGet$checkingInSettingId();
    public void realmSet$checkingInSettingId(String value);
    public String realmGet$checkingInSettingName();
    public void realmSet$checkingInSettingName(String value);
}
