/*
 * Holds one organisation name and its members as a list of the nested MemberBean. The list is held
 * by reference and is null until set.
 */
package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * One organisation of the notice receiver list with its members.
 */
public class NoticeGroupParentBean {

    private List<MemberBean> member;
    private String orgName;

    public List<MemberBean> getMember() {
        return member;
    }

    public void setMember(List<MemberBean> member) {
        this.member = member;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * A static nested class, so members can be created without an outer instance. Its orgName is a
     * separate field from the outer orgName, and nothing keeps the two equal.
     */
    public static class MemberBean {
        private String userName;
        private String postName;
        private String orgName;
        /**
         * Photo reference kept as text; nothing here loads or checks it.
         */
        private String headPhoto;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }
    }
}
