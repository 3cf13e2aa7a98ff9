/*
 * Holds a group's id and name with the score id that belongs to it, all as text with plain
 * accessors. Each field is null until set.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One group of a random check with its score id.
 */
public class RandInfoBean {

    private String groupId;
    private String groupName;
    private String scoreId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }
}
