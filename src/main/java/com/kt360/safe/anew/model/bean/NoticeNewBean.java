/*
 * Holds one notice as plain strings: ids, title, content, sender organisation, send time, read
 * flag, read and total counts and two links. Each field sits behind a getter and setter that store
 * and return it unchanged, so any field may be null and callers do any parsing.
 */
package com.kt360.safe.anew.model.bean;

public class NoticeNewBean {
    /**
     * outMessageId : 20200513160549208HR0000U0000NMNC0
     * messageTitle : 微信调用测试
     * messageId : 112wuljm
     * content : hjkl llllg阿斯蒂芬萨达狗子呼呼呼
     * fromOrgName : kt测试
     * sendTime : 2020-05-13 16:05:49
     * isRead : 0
     * readCount : 0
     * totalCount : 1367
     */

    private String outMessageId;
    /**
     * isReadInfoUrl, outId and noticeInfoUrl are not among the keys in the sample above, so code
     * that reads them should allow for null.
     */
    private String isReadInfoUrl;
    private String messageTitle;
    private String messageId;
    private String outId;
    private String content;
    private String fromOrgName;
    private String sendTime;
    /**
     * The read flag is held as text, so test it with "0".equals(isRead), which gives false instead
     * of throwing when the field is null.
     */
    private String isRead;
    /**
     * The counts are strings, so a read ratio needs Integer.parseInt on each, which throws
     * NumberFormatException on null or non-numeric text. With the sample's 0 read of 1367,
     * dividing by totalCount gives 0.
     */
    private String readCount;
    private String totalCount;
    private String noticeInfoUrl;

    public String getOutMessageId() {
        return outMessageId;
    }

    public void setOutMessageId(String outMessageId) {
        this.outMessageId = outMessageId;
    }

    public String getIsReadInfoUrl() {
        return isReadInfoUrl;
    }

    public void setIsReadInfoUrl(String isReadInfoUrl) {
        this.isReadInfoUrl = isReadInfoUrl;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromOrgName() {
        return fromOrgName;
    }

    public void setFromOrgName(String fromOrgName) {
        this.fromOrgName = fromOrgName;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getNoticeInfoUrl() {
        return noticeInfoUrl;
    }

    public void setNoticeInfoUrl(String noticeInfoUrl) {
        this.noticeInfoUrl = noticeInfoUrl;
    }
}
