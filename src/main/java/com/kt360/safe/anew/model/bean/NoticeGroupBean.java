package com.kt360.safe.anew.model.bean;

/**
 * One selectable notice receiver group.
 */
public class NoticeGroupBean {

    private String groupName;
    /**
     * Selection starts false. Nothing here limits how many groups are selected.
     */
    private boolean isSelect;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    /**
     * Id of the group; NoticeGroupActivity returns it as the receiver code and NoticeGroupInfoActivity lists its members by it.
     */
    private String groupId;

    /**
     * There is no setter, so groupId stays null unless the field is written directly.
     */
    public String getGroupId() {
        return groupId;
    }
}
