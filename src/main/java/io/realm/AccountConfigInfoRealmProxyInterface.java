package io.realm;

/**
 * Accessor pair for each stored field of the organisation settings. Everything is text except
 * the two times, which are boxed Long and may be null.
 */
public interface AccountConfigInfoRealmProxyInterface {
    /**
     * Boxed, so a missing time reads as null. Check for null before unboxing to long.
     */
    public Long realmGet$createTime();
    public void realmSet$createTime(Long value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$inspirePhrases();
    public void realmSet$inspirePhrases(String value);
    /**
     * Flags and minimum values are stored as text, so any comparison or arithmetic needs parsing
     * first.
     */
    public String realmGet$isPatrolCheckAll();
    public void realmSet$isPatrolCheckAll(String value);
    public String realmGet$isPatrolSendSMS();
    public void realmSet$isPatrolSendSMS(String value);
    public String realmGet$isPlanSendSMS();
    public void realmSet$isPlanSendSMS(String value);
    public String realmGet$minPatrolRange();
    public void realmSet$minPatrolRange(String value);
    public String realmGet$minSecurityTrackLength();
    public void realmSet$minSecurityTrackLength(String value);
    public String realmGet$orgCode();
    public void realmSet$orgCode(String value);
    public String realmGet$orgName();
    public void realmSet$orgName(String value);
    public Long realmGet$updateTime();
    public void realmSet$updateTime(Long value);
}
