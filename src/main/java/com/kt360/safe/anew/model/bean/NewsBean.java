/*
 * Carries the data for one news article: publishing organisation, cover image, creation time,
 * name, thumb-up flag, read and thumb-up counts, link, id, and safety-education type and level.
 * Every value, including the counts and the flag, is a String, so callers must parse them before
 * doing arithmetic or a boolean test. With no no-argument constructor, code that builds an
 * instance has to supply the eleven constructor values.
 */
package com.kt360.safe.anew.model.bean;

public class NewsBean {

    private String orgName;
    private String coverImg;
    private String createTime;
    private String name;
    /**
     * Kept as text, not a boolean; the class does no conversion, so getIsThumbUp returns exactly
     * what was passed in.
     */
    private String isThumbUp;
    /**
     * readCount and thumbUpCount are text, so updating one means parsing it, changing the number
     * and storing a new String through the setter.
     */
    private String readCount;
    private String thumbUpCount;
    private String url;
    private String id;
    private String ledgerSafetyEduType;
    private String safetyEduLevel;
    /**
     * The one field the constructor does not take, so it stays null until setImages is called.
     */
    private String images;

    /**
     * All eleven parameters are Strings, so swapping two, such as readCount and thumbUpCount,
     * still compiles but stores each value in the other's field.
     */
    public NewsBean(String orgName, String coverImg, String createTime, String name, String isThumbUp,
                    String readCount, String thumbUpCount, String url, String id, String ledgerSafetyEduType, String safetyEduLevel) {

        this.orgName = orgName;
        this.coverImg = coverImg;
        this.createTime = createTime;
        this.name = name;
        this.isThumbUp = isThumbUp;
        this.readCount = readCount;
        this.thumbUpCount = thumbUpCount;
        this.url = url;
        this.id = id;
        this.ledgerSafetyEduType = ledgerSafetyEduType;
        this.safetyEduLevel = safetyEduLevel;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLedgerSafetyEduType() {
        return ledgerSafetyEduType;
    }

    public void setLedgerSafetyEduType(String ledgerSafetyEduType) {
        this.ledgerSafetyEduType = ledgerSafetyEduType;
    }

    public String getSafetyEduLevel() {
        return safetyEduLevel;
    }

    public void setSafetyEduLevel(String safetyEduLevel) {
        this.safetyEduLevel = safetyEduLevel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsThumbUp() {
        return isThumbUp;
    }

    /**
     * Does not update thumbUpCount; a caller that toggles the flag must change the count
     * separately.
     */
    public void setIsThumbUp(String isThumbUp) {
        this.isThumbUp = isThumbUp;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getThumbUpCount() {
        return thumbUpCount;
    }

    public void setThumbUpCount(String thumbUpCount) {
        this.thumbUpCount = thumbUpCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
