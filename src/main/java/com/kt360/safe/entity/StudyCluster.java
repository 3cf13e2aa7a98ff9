/*
 * Holds one serializable group entry: its id, name, code, photo, remark, manager, member count,
 * conversation type and a selection flag. The constructor sets every String to "", the member
 * count to "0", toType to 0 and Sel to false, so each getter returns a non-null value until a
 * setter stores null. Of all the setters, only setGroupMemberCount normalizes its input.
 */
package com.kt360.safe.entity;

import java.io.Serializable;

public class StudyCluster implements Serializable {
    private String id;//群组ID
    private String name;//名称
    private String groupCode;//群组Code
    private String headphoto; //群头像
    private String remark; //说明/备注
    private String manager; //管理员JID
    /**
     * The constructor sets this to 0, which is not one of the codes listed for this field. It
     * stays 0 until setToType runs.
     */
    private int toType;    //区分是点对点对话、群对话  16:班级（备份不显示） 8 :单一对话    ：RECORDTYPE_GROUP = 1,RECORDTYPE_CALL = 2,RECORDTYPE_READ = 3,RECORDTYPE_tableNews_DETAIL = 4,RECORDTYPE_CLUSTER = 5, RECORDTYPE_groupImgTxt=6
    /**
     * Kept as text. The setter replaces null or empty input with "0".
     */
    private String groupMemberCount; // 群组员数
    /**
     * Selection flag, false after construction. It is read and written only through getSel and
     * setSel.
     */
    private boolean Sel;

    public StudyCluster() {
        id = "";
        name = "";
        headphoto = "";
        remark = "";
        manager = "";
        groupCode = "";
        groupMemberCount = "0";
        toType = 0;
        Sel = false;
    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupMemberCount(String groupMemberCount) {
        // Null or empty input becomes "0". For example, setGroupMemberCount("") makes
        // getGroupMemberCount() return "0". Any other text, even text that is not a number, is
        // stored as given.
        if (groupMemberCount == null || groupMemberCount.length() == 0) {
            this.groupMemberCount = "0";
        } else {
            this.groupMemberCount = groupMemberCount;
        }
    }

    public String getGroupMemberCount() {
        return groupMemberCount;
    }


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The HeadPhoto accessors read and write the field headphoto.
     */
    public void setHeadPhoto(String headPhoto) {
        this.headphoto = headPhoto;
    }

    public String getHeadPhoto() {
        return headphoto;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getManager() {
        return manager;
    }

    public boolean getSel() {
        return Sel;
    }

    public void setSel(boolean sel) {
        Sel = sel;
    }
}
