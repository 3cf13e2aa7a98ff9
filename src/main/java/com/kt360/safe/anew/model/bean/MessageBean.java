/*
 * Stores one chat or notification message as a Realm model object, so instances can be saved and
 * queried through Realm. Fields cover receiver, sender, content in several media forms,
 * notification statistics and signature data, each reached through a plain getter and setter with
 * no checks. Objects are built empty, from a StudyMessage, or with only a user code; any field a
 * constructor does not assign keeps its Java default, null for strings and 0 for numbers, except
 * appointJids. Once an instance is managed by a Realm, its setters go through Realm's generated
 * proxy and must run inside a write transaction.
 */
package com.kt360.safe.anew.model.bean;

import com.kt360.safe.entity.StudyMessage;

import io.realm.RealmObject;

/**
 * Description:消息Bean
 */
public class MessageBean extends RealmObject {
    /**
     * Set by both argument-taking constructors, so it is the one field sure to be filled on
     * objects made through them.
     */
    private String userCode;
    /**
     * id, messageId, notifyId and yaid are separate String fields that no constructor fills, so
     * each stays null until its own setter runs.
     */
    private String id;
    private String toJid;
    private String toName;
    private String toImageURL;
    /**
     * The from fields are kept apart from the sender fields further down; nothing in this class
     * copies one set into the other, so a caller must fill whichever set it later reads.
     */
    private String fromJID;
    private String fromImageURL;
    private String fromName;
    /**
     * role, status and notifyStatus are plain ints stored exactly as given, with no range check.
     */
    private int role;
    private int status;
    private int notifyStatus;
    /**
     * The spelling meaasgeTitle is carried into its accessor names, and Realm uses the field name
     * as the stored column name, so renaming it changes the persisted schema.
     */
    private String meaasgeTitle;//消息标题or消息摘要
    private String textContent;//消息内容
    private String imgContent;
    private int audioLong;
    private String audioContent;
    private String notifyUrl;
    private int soundStatus;//0未播放（第一次播放） 1已播放（暂停）2正在播放
    /**
     * Separate from messageDate below; the StudyMessage constructor fills only messageDate, so
     * date stays 0 on objects built that way.
     */
    private long date;//消息发送时间
    private String note;//签名
    private String messageId;
    /**
     * The setter does not enforce the 0-6 range noted here; any int is stored.
     */
    private int messageType;//消息状态 0-6
    private String smallBitmap;
    private String notifyClassify;//消息类型
    private int statisticMark;//统计是否显示标签
    private String yaid;//大消息ID
    private int statisticSumCount;//总共通知个数
    /**
     * statisticSumCount and unconfirmedCount are set independently; nothing here keeps the
     * unconfirmed count at or below the total.
     */
    private int unconfirmedCount;//未确认个数
    /**
     * The only statistic field the StudyMessage constructor copies; statisticMark,
     * statisticSumCount and unconfirmedCount stay 0 there.
     */
    private int statisticConfirmType;//确认类型
    private long messageDate;
    /**
     * Stored as a plain int; nothing here checks it against the listed codes or ties it to which
     * content field is filled.
     */
    private int showType;//消息显示类型：0文本，1图片，2语音，3图文,4视频,5落款
    private String signature;//签名
    private String signatureid;//签名id
    private String signaturetype;//签名类型
    private String totype;//接收者类型：i学生，p家长，t老师 目前只有班级群聊里有这个值
    private int level;

    private String notifyId;

    private String videoContent;
    /**
     * audioLong and videoLong are ints that default to 0 and are never derived from the matching
     * content strings.
     */
    private int videoLong;
    private int accountType;//发送者的账号类型

    private String senderJID;
    private String senderName;
    private String senderImageUrl;
    /**
     * The only field with an initializer, so every constructor leaves it as an empty string.
     */
    private String appointJids = "";

    /**
     * Public no-argument constructor; Realm needs one to create instances when it reads stored
     * rows.
     */
    public MessageBean() {

    }

    /**
     * Copies receiver JID, title, messageDate, notify URL and statistic confirm type, and records
     * usercode; a null studyMessage throws NullPointerException at the first getter call, and
     * sender, content and status fields are left unset.
     */
    public MessageBean(StudyMessage studyMessage, String usercode) {
        this.userCode = usercode;
        this.toJid = studyMessage.getToJid();
        this.meaasgeTitle = studyMessage.getMessageTitle();
        this.messageDate = studyMessage.getMessageDate();
        this.notifyUrl = studyMessage.getNotifyUrl();
        this.statisticConfirmType = studyMessage.getStatisticConfirmType();
    }

    //消息头的精简化类
    public MessageBean(String usercode) {
        // Only userCode is assigned here; every other field keeps its default.
        this.userCode = usercode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToJid() {
        return toJid;
    }

    public void setToJid(String toJid) {
        this.toJid = toJid;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToImageURL() {
        return toImageURL;
    }

    public void setToImageURL(String toImageURL) {
        this.toImageURL = toImageURL;
    }

    public String getFromJID() {
        return fromJID;
    }

    public void setFromJID(String fromJID) {
        this.fromJID = fromJID;
    }

    public String getFromImageURL() {
        return fromImageURL;
    }

    public void setFromImageURL(String fromImageURL) {
        this.fromImageURL = fromImageURL;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNotifyStatus() {
        return notifyStatus;
    }

    public void setNotifyStatus(int notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public String getMeaasgeTitle() {
        return meaasgeTitle;
    }

    public void setMeaasgeTitle(String meaasgeTitle) {
        this.meaasgeTitle = meaasgeTitle;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getImgContent() {
        return imgContent;
    }

    public void setImgContent(String imgContent) {
        this.imgContent = imgContent;
    }

    public int getAudioLong() {
        return audioLong;
    }

    public void setAudioLong(int audioLong) {
        this.audioLong = audioLong;
    }

    public String getAudioContent() {
        return audioContent;
    }

    public void setAudioContent(String audioContent) {
        this.audioContent = audioContent;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getSoundStatus() {
        return soundStatus;
    }

    public void setSoundStatus(int soundStatus) {
        this.soundStatus = soundStatus;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSmallBitmap() {
        return smallBitmap;
    }

    public void setSmallBitmap(String smallBitmap) {
        this.smallBitmap = smallBitmap;
    }

    public String getNotifyClassify() {
        return notifyClassify;
    }

    public void setNotifyClassify(String notifyClassify) {
        this.notifyClassify = notifyClassify;
    }

    public int getStatisticMark() {
        return statisticMark;
    }

    public void setStatisticMark(int statisticMark) {
        this.statisticMark = statisticMark;
    }

    public int getStatisticSumCount() {
        return statisticSumCount;
    }

    public void setStatisticSumCount(int statisticSumCount) {
        this.statisticSumCount = statisticSumCount;
    }

    public int getUnconfirmedCount() {
        return unconfirmedCount;
    }

    public void setUnconfirmedCount(int unconfirmedCount) {
        this.unconfirmedCount = unconfirmedCount;
    }

    public int getStatisticConfirmType() {
        return statisticConfirmType;
    }

    public void setStatisticConfirmType(int statisticConfirmType) {
        this.statisticConfirmType = statisticConfirmType;
    }

    /**
     * Read this rather than getDate for objects built from a StudyMessage, since that constructor
     * fills only messageDate.
     */
    public long getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(long messageDate) {
        this.messageDate = messageDate;
    }

    public String getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignatureid() {
        return signatureid;
    }

    public void setSignatureid(String signatureid) {
        this.signatureid = signatureid;
    }

    public String getSignaturetype() {
        return signaturetype;
    }

    public void setSignaturetype(String signaturetype) {
        this.signaturetype = signaturetype;
    }

    public String getTotype() {
        return totype;
    }

    public void setTotype(String totype) {
        this.totype = totype;
    }

    public String getSenderJID() {
        return senderJID;
    }

    public void setSenderJID(String senderJID) {
        this.senderJID = senderJID;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderImageUrl() {
        return senderImageUrl;
    }

    public void setSenderImageUrl(String senderImageUrl) {
        this.senderImageUrl = senderImageUrl;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getYaid() {
        return yaid;
    }

    public void setYaid(String yaid) {
        this.yaid = yaid;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }

    public int getVideoLong() {
        return videoLong;
    }

    public void setVideoLong(int videoLong) {
        this.videoLong = videoLong;
    }

    /**
     * Unlike the other String getters, this returns null only if setAppointJids was given null.
     */
    public String getAppointJids() {
        return appointJids;
    }

    public void setAppointJids(String appointJids) {
        this.appointJids = appointJids;
    }

}
