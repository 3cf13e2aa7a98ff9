/*
 * Declares the Realm accessor pairs for a stored message record, one getter and one setter per
 * field, implemented by Realm's proxy so each access reaches the underlying object. Primitive int
 * and long fields never hold null, while String fields may be null. The fields cover sender and
 * recipient details, content of several media kinds, notification data and confirmation
 * statistics.
 */
package io.realm;

public interface MessageBeanRealmProxyInterface {
    /**
     * An int field like this one reads as 0 when never set, so 0 cannot be told apart from an
     * absent value.
     */
    public int realmGet$accountType();
    public void realmSet$accountType(int value);
    public String realmGet$appointJids();
    public void realmSet$appointJids(String value);
    public String realmGet$audioContent();
    public void realmSet$audioContent(String value);
    /**
     * The length is an int kept beside the String content; nothing here ties the two together, so
     * each must be set on its own.
     */
    public int realmGet$audioLong();
    public void realmSet$audioLong(int value);
    /**
     * date and messageDate are separate long fields, and writing one leaves the other unchanged.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
    public String realmGet$fromImageURL();
    public void realmSet$fromImageURL(String value);
    public String realmGet$fromJID();
    public void realmSet$fromJID(String value);
    public String realmGet$fromName();
    public void realmSet$fromName(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$imgContent();
    public void realmSet$imgContent(String value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public String realmGet$meaasgeTitle();
    public void realmSet$meaasgeTitle(String value);
    public long realmGet$messageDate();
    public void realmSet$messageDate(long value);
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    /**
     * Type and status codes here and below are plain ints rather than enums, so any int is
     * accepted.
     */
    public int realmGet$messageType();
    public void realmSet$messageType(int value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$notifyClassify();
    public void realmSet$notifyClassify(String value);
    public String realmGet$notifyId();
    public void realmSet$notifyId(String value);
    public int realmGet$notifyStatus();
    public void realmSet$notifyStatus(int value);
    public String realmGet$notifyUrl();
    public void realmSet$notifyUrl(String value);
    public int realmGet$role();
    public void realmSet$role(int value);
    public String realmGet$senderImageUrl();
    public void realmSet$senderImageUrl(String value);
    public String realmGet$senderJID();
    public void realmSet$senderJID(String value);
    public String realmGet$senderName();
    public void realmSet$senderName(String value);
    public int realmGet$showType();
    public void realmSet$showType(int value);
    public String realmGet$signature();
    public void realmSet$signature(String value);
    public String realmGet$signatureid();
    public void realmSet$signatureid(String value);
    public String realmGet$signaturetype();
    public void realmSet$signaturetype(String value);
    public String realmGet$smallBitmap();
    public void realmSet$smallBitmap(String value);
    public int realmGet$soundStatus();
    public void realmSet$soundStatus(int value);
    /**
     * The statistic values are ints with no bounds applied by these accessors, so a negative or
     * overflowing count is stored as given.
     */
    public int realmGet$statisticConfirmType();
    public void realmSet$statisticConfirmType(int value);
    public int realmGet$statisticMark();
    public void realmSet$statisticMark(int value);
    public int realmGet$statisticSumCount();
    public void realmSet$statisticSumCount(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$textContent();
    public void realmSet$textContent(String value);
    public String realmGet$toImageURL();
    public void realmSet$toImageURL(String value);
    public String realmGet$toJid();
    public void realmSet$toJid(String value);
    public String realmGet$toName();
    public void realmSet$toName(String value);
    public String realmGet$totype();
    public void realmSet$totype(String value);
    /**
     * unconfirmedCount is an independent int; it is not derived from statisticSumCount or any
     * other field.
     */
    public int realmGet$unconfirmedCount();
    public void realmSet$unconfirmedCount(int value);
    public String realmGet$userCode();
    public void realmSet$userCode(String value);
    public String realmGet$videoContent();
    public void realmSet$videoContent(String value);
    public int realmGet$videoLong();
    public void realmSet$videoLong(int value);
    /**
     * The last pair follows the same String rule: null is possible when the field was never
     * written.
     */
    public String realmGet$yaid();
    public void realmSet$yaid(String value);
}
