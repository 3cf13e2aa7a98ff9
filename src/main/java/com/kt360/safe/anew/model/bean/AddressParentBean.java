/*
 * A Realm-stored, Serializable address-book group with a gid, name, type and totalCount, and a
 * RealmList of AddressChildBean contacts. totalCount is a separate string field that no code here
 * derives from children, so the two can disagree.
 */
package com.kt360.safe.anew.model.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 通讯录模块父亲
 */

public class AddressParentBean extends RealmObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String gid;
    private String name;
    private String type;
    private String totalCount;
    /**
     * A RealmList lets Realm store the contacts as linked objects; it is null until setChildren is
     * called.
     */
    private RealmList<AddressChildBean> children;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the field itself rather than a copy, so changes to the returned list change this
     * group.
     */
    public RealmList<AddressChildBean> getChildren() {
        return children;
    }

    public void setChildren(RealmList<AddressChildBean> children) {
        this.children = children;
    }
}
