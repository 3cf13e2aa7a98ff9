/*
 * Holds one serializable published item: organization, author, release time, content kind and
 * status codes, text, image and audio content, a selection flag, a node and a content title. The
 * constructor sets every String to "", contentSpecies, businessSpecies and audioLong to 0, status
 * to 1 and bIsSel to false, so the getters return non-null values until a setter stores null. The
 * accessors do no validation. Some names do not match what they touch: setOrganizationID takes a
 * parameter named node, setContentTitle takes one named url, and the getter for note is getnote.
 */
package com.kt360.safe.entity;

import java.io.Serializable;

public class StudyPubSub implements Serializable {
    private String id;  //ID
    private String organizationID; //组织ID
    private String organizationName;
    private String title;  //标题
    private String authorName;//作者Name
    private String authorID; //作者ID
    private String authorURL;//作者头像URL
    /**
     * Kept as text and never parsed here. The format is whatever the caller stores.
     */
    private String releaseTime; //发布时间
    private int contentSpecies; // 内容种类  1 文本 2 图片 3 语音 4 文本+图片  99其他
    /**
     * Starts at 1 because of the constructor, not at the int default of 0.
     */
    private int status;  //状态  1正常 2未读 3收藏 4删除  5同步
    private int businessSpecies; //业务种类  0 未知考虑   1 活动 2课程 3组织 5个人
    private String detailsSpecies; //细节种类
    private String textContent;    //文本内容
    private String imgContent;    //图片内容
    private String audioContent;  //语音内容
    /**
     * Set to 0 by the constructor. It is independent of audioContent and is not derived from it.
     */
    private int audioLong;  //语音时长
    private String note;
    /**
     * Selection flag, false after construction. It is accessed only through setIsSel and getIsSel.
     */
    private boolean bIsSel; //是否选中
    /**
     * A separate field from organizationID. Only setNode writes it, and setOrganizationID does not
     * touch it.
     */
    private String node;
    private String contentTitle; //内容标题

    public StudyPubSub() {

        id = "";
        organizationID = ""; //组织ID
        organizationName = "";
        title = "";  //标题
        authorName = "";//作者Name
        authorID = ""; //作者ID
        authorURL = "";//作者头像URL
        releaseTime = ""; //发布时间
        contentSpecies = 0; // 内容种类  1 文本 2 图片 3 语音 4 文本+图片  99其他
        status = 1;  //状态  1正常 2未读 3收藏 4删除  5同步
        businessSpecies = 0; //业务种类  0 未知  1 活动 2课程 3组织 5个人
        detailsSpecies = ""; //细节种类
        textContent = "";    //文本内容
        imgContent = "";    //图片的本地地址，先存在本地(发送语音或图片传输时用到，发送成功后变为URL存储)
        audioContent = "";  //语音内容
        audioLong = 0;
        note = "";
        bIsSel = false;
        node = "";
        contentTitle = "";
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Despite its name, the parameter node is stored only in organizationID. The node field is
     * left unchanged.
     */
    public void setOrganizationID(String node) {
        this.organizationID = node;
    }

    public String getOrganizationID() {
        return this.organizationID;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() {
        return this.organizationName;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public void setAuthorID(String authorID) {
        this.authorID = authorID;
    }

    public String getAuthorID() {
        return this.authorID;
    }

    public void setAuthorURL(String authorURL) {
        this.authorURL = authorURL;
    }

    public String getAuthorURL() {
        return this.authorURL;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getReleaseTime() {
        return this.releaseTime;
    }

    public void setContentSpecies(int contentSpecies) {
        this.contentSpecies = contentSpecies;
    }

    public int getContentSpecies() {
        return this.contentSpecies;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setBusinessSpecies(int businessSpecies) {
        this.businessSpecies = businessSpecies;
    }

    public int getBusinessSpecies() {
        return this.businessSpecies;
    }

    public void setDetailsSpecies(String detailsSpecies) {
        this.detailsSpecies = detailsSpecies;
    }

    public String getDetailsSpecies() {
        return this.detailsSpecies;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getTextContent() {
        return this.textContent;
    }

    public void setImgContent(String imgContent) {
        this.imgContent = imgContent;
    }

    public String getImgContent() {
        return this.imgContent;
    }

    public void setAudioContent(String audioContent) {
        this.audioContent = audioContent;
    }

    public String getAudioContent() {
        return this.audioContent;
    }
    public void setAudioLong(int audioLong) {
        this.audioLong = audioLong;
    }

    public int getAudioLong() {
        return this.audioLong;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Lowercase getter for the note field that setNote writes.
     */
    public String getnote() {
        return this.note;
    }

    public void setIsSel(boolean bIsSel) {
        this.bIsSel = bIsSel;
    }

    public boolean getIsSel() {
        return this.bIsSel;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getNode() {
        return this.node;
    }

    /**
     * The parameter named url is stored in contentTitle as given.
     */
    public void setContentTitle(String url) {
        this.contentTitle = url;
    }

    public String getContentTitle() {
        return this.contentTitle;
    }
}
