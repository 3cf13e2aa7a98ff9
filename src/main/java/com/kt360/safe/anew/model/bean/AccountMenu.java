/*
 * A Realm-stored menu entry that holds a name, a module link and type, and hidden, home-display
 * and home-sort values, all as strings. Only getModuleLink does more than read a field: it checks
 * the stored link and puts a default in its place when the link is not an int.
 */
package com.kt360.safe.anew.model.bean;

import android.text.TextUtils;

import io.realm.RealmObject;

public class AccountMenu extends RealmObject {
    private String name;
    private String moduleLink;
    private String moduleType;
    private String isHidden;
    private String isShowOnHome;
    private String homeMenuSort;


    public AccountMenu(String name, String moduleLink, String moduleType,String isHidden,String isShowOnHome,String homeMenuSort) {
        this.name = name;
        this.moduleLink = moduleLink;
        this.moduleType = moduleType;
        this.isHidden=isHidden;
        this.isShowOnHome=isShowOnHome;
        this.homeMenuSort=homeMenuSort;
    }

    /**
     * Realm needs a public no-argument constructor so it can build instances itself; the
     * six-argument constructor is for creating entries in code.
     */
    public AccountMenu() {
    }

    public String getIsShowOnHome() {
        return isShowOnHome;
    }

    public void setIsShowOnHome(String isShowOnHome) {
        this.isShowOnHome = isShowOnHome;
    }

    public String getHomeMenuSort() {
        return homeMenuSort;
    }

    public void setHomeMenuSort(String homeMenuSort) {
        this.homeMenuSort = homeMenuSort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModuleLink() {
        // Non-numeric links fall back to the default module
        try {
            Integer.parseInt(moduleLink);
        } catch (NumberFormatException e) {
            setModuleLink("10000");
        }
        if (TextUtils.isEmpty(moduleLink)) {
            return "10000";
        }
        return moduleLink;
    }

    public void setModuleLink(String moduleLink) {
        this.moduleLink = moduleLink;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(String isHidden) {
        this.isHidden = isHidden;
    }
}
