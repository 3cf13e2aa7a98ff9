/*
 * Holds one serializable, cloneable chat or notification message. Every field is initialized
 * inline: Strings to "", most ints to 0, level and accountType to 2, and both date and messageDate
 * to System.currentTimeMillis() when the object is created. The accessors store and return values
 * unchanged. Some accessor names differ from their fields: getSatus/setStatus handle status,
 * getMessageTitle/setMessageTitle handle meaasgeTitle, getUrlMessageId/setUrlMessageId handle
 * messageId, and setShowType takes a parameter named notifyPattern. clone makes a field-by-field
 * copy that keeps the original timestamps.
 */
package com.kt360.safe.entity;

import java.io.Serializable;

public class StudyMessage implements Serializable, Cloneable {

    /**
     * Starts as "". The constructor assigns "" to it again.
     */
    private String appointJids = "";//诸葛分享-专门用来展示是给哪个人分享的
    private String id = ""; //消息ID
    private String toJid = ""; //目标JID
    private String toName = "";
    private String toImageURL = "";
    private String fromJID = ""; //源JID
    private String fromImageURL = "";//头像
    private String fromName = "";
    /**
     * Starts at 0. The meaning of each value is not decided in this class.
     */
    private int role = 0;  //消息方向
    /**
     * A new message starts at 0, which the comment above marks as sent. It keeps that value until
     * setStatus stores 2 or -1.
     */
    private int status = 0; //状态  -1 发送失败， 2 发送中， 0 表示发送完成
    private int notifyStatus = 0; //0表示未读 ，1表示已读
    private String meaasgeTitle = ""; //主题
    private String textContent = ""; //文本消息
    private String imgContent = "";  //图片的本地地址，先存在本地(发送语音或图片传输时用到，发送成功后变为URL存储)
    /**
     * Starts at 0 and shares this field between audio and video, while videoLong is kept
     * separately. Neither setter keeps the two in sync.
     */
    private int audioLong = 0;  // 语音与视频时长
    /**
     * Stamped in milliseconds since the epoch when each instance is created. Two messages built in
     * the same millisecond get the same value unless setDate overrides it.
     */
    private long date = System.currentTimeMillis(); // 发送时间
    private String audioContent = ""; //语音文件URL（先存本地地址，发送时用，发送成功后变为URL存储 ,视频URL）
    private String notifyUrl = "";
    private String note = "";
    /**
     * Read and written only through getUrlMessageId and setUrlMessageId. It is separate from id
     * and notifyId.
     */
    private String messageId = "";
    private int soundStatus = 0;//声音 0表示有声音，1表示无声音
    private int messageType = 0;//0一般正常消息，1可中断消息
    /**
     * Defaults to 2, the highest code listed, so a message counts as that level unless setLevel
     * changes it.
     */
    private int level = 2;//0 普通1高2紧急
    private String smallBitmap = "";//小图
    private String notifyClassify = "";//消息分类标示名称
    private int statisticMark = 0;//是否统计标记 0表示不统计，1表示统计
    /**
     * Starts at 0 and is set independently of unconfirmedCount. Nothing here checks that the
     * unconfirmed count stays at or below this total.
     */
    private int statisticSumCount = 0;//统计总数量
    private int unconfirmedCount = 0;//未确定数量
    private int statisticConfirmType = 0;//统计的确定类型 0表示通知没确认 1 签到 2确认
    /**
     * Stamped at creation like date, but by a separate currentTimeMillis() call, so the two can
     * differ by a millisecond. setMessageDate changes only this field.
     */
    private long messageDate = System.currentTimeMillis();//缓存时间
    private String notifyId = "";
    /**
     * Defaults to 2, not to the 0 that the comment lists as unknown.
     */
    private int accountType = 2;//主账号标示 1 副账号 2主账号 0未知类型
    private String signature = "";  //签名
    private String signatureid = "";//签名id
    private String signaturetype = "";//加签算法
    private String totype = "";//加签写入
    private String senderJID = "";//原发用户JID
    private String senderName = "";
    private String senderImageUrl = "";
    /**
     * Starts at 0 and is written through setShowType.
     */
    private int showType = 0;  //0 其他老通知, 1在线会议通知, 2班级作业通知, 3成绩评价通知
    private String yaid = ""; //展示自定义通知中用到的id
    private String videoContent = "";//视频文件的URL
    private int videoLong = 0;   //视频的时长
    //构造函数
    public StudyMessage() {
        appointJids = "";
    }


    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getNotifyStatus() {
        return notifyStatus;
    }

    public void setNotifyStatus(int notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    /**
     * Read accessor for the status field, paired with setStatus.
     */
    public int getSatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the field meaasgeTitle, which setMessageTitle writes.
     */
    public String getMessageTitle() {
        return meaasgeTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.meaasgeTitle = messageTitle;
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


    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setUrlMessageId(String urlMessageId) {
        this.messageId = urlMessageId;
    }

    public String getUrlMessageId() {
        return messageId;
    }

    public void setSoundStatus(int soundStatus) {
        this.soundStatus = soundStatus;
    }

    public int getSoundStatus() {
        return soundStatus;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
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

    /**
     * The parameter named notifyPattern is stored in showType.
     */
    public void setShowType(int notifyPattern) {
        this.showType = notifyPattern;
    }

    public int getShowType() {
        return showType;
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

    public String getAppointJids() {
        return appointJids;
    }

    public void setAppointJids(String appointJids) {
        this.appointJids = appointJids;
    }

    /**
     * Relies on Object.clone, which is allowed because the class implements Cloneable. Every field
     * is a primitive or a String, so the copy shares no changeable state. The date and messageDate
     * values are copied, not re-stamped. The result is an Object, so callers must cast it, and
     * they must still handle the declared checked exception.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


}
