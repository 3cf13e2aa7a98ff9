/*
 * Holds one account's code, name, role, org name, head photo and a ServerUrlList object, all
 * through plain accessors.
 */
package com.kt360.safe.anew.model.bean;

/**
 * One account the login can pick, with the server urls of its school.
 */
public class User {

    private String headPhoto;
    private String orgName;
    private String roleName;
    /**
     * serverUrlList stays null until setServerUrlList runs, so code reading urls from it must
     * check for null. The getter returns the same object, so changes made to it show in this bean.
     */
    private ServerUrlList serverUrlList;
    private String userCode;
    private String userName;

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public ServerUrlList getServerUrlList() {
        return serverUrlList;
    }

    public void setServerUrlList(ServerUrlList serverUrlList) {
        this.serverUrlList = serverUrlList;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
