/*
 * Declares a getter and setter for each stored camera field, which Realm's proxy for the camera
 * model implements so each access reaches the underlying object. Most of the 33 fields are Strings
 * and may be null. The three time fields are primitive longs and the choice flag is a primitive
 * boolean, so those never hold null and read as 0 or false when never set.
 */
package io.realm;

public interface CameraBeanRealmProxyInterface {
    /**
     * The access count is held as a String like the other access settings, so any arithmetic on it
     * means parsing at the caller.
     */
    public String realmGet$accessCount();
    public void realmSet$accessCount(String value);
    public String realmGet$accessRange();
    public void realmSet$accessRange(String value);
    public String realmGet$accessType();
    public void realmSet$accessType(String value);
    public String realmGet$cameraGroupId();
    public void realmSet$cameraGroupId(String value);
    public String realmGet$cameraGroupName();
    public void realmSet$cameraGroupName(String value);
    public String realmGet$channelid();
    public void realmSet$channelid(String value);
    /**
     * A primitive long cannot be null, so 0 is the only value left to mean an unset time.
     */
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public String realmGet$devicestype();
    public void realmSet$devicestype(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$indexCode();
    public void realmSet$indexCode(String value);
    public String realmGet$innerIp();
    public void realmSet$innerIp(String value);
    /**
     * Both ports are Strings, so these accessors apply no numeric range check, for example to keep
     * a value within 0 to 65535.
     */
    public String realmGet$innerPort();
    public void realmSet$innerPort(String value);
    public long realmGet$installTime();
    public void realmSet$installTime(long value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    /**
     * isChoose is a primitive boolean, while isValid just below is a String, so the two flags are
     * tested in different ways.
     */
    public boolean realmGet$isChoose();
    public void realmSet$isChoose(boolean value);
    public String realmGet$isValid();
    public void realmSet$isValid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$nvrId();
    public void realmSet$nvrId(String value);
    public String realmGet$nvrName();
    public void realmSet$nvrName(String value);
    public String realmGet$orgCode();
    public void realmSet$orgCode(String value);
    public String realmGet$orgName();
    public void realmSet$orgName(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$port();
    public void realmSet$port(String value);
    public String realmGet$resolution();
    public void realmSet$resolution(String value);
    public String realmGet$stream();
    public void realmSet$stream(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$untiyplatid();
    public void realmSet$untiyplatid(String value);
    /**
     * This follows the same primitive-long rule as createTime and installTime.
     */
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$videoType();
    public void realmSet$videoType(String value);
    /**
     * Accessors mirror the stored field names letter for letter, including videodevcicename and
     * untiyplatid, so calls must use these exact names.
     */
    public String realmGet$videodevcicename();
    public void realmSet$videodevcicename(String value);
    public String realmGet$videodeviceid();
    public void realmSet$videodeviceid(String value);
}
