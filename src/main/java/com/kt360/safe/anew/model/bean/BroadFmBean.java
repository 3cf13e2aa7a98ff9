/*
 * A plain bean, not Realm-stored, for one FM tune entry: an id, a tune name, a tune value and an
 * int timelong.
 */
package com.kt360.safe.anew.model.bean;

public class BroadFmBean {

    /**
     * As a primitive int, timelong reads 0 when never set, while the String fields read null.
     */
    private int timelong;
    private String fmid;
    private String fmtunename;
    private String fmtune;

    public int getTimelong() {
        return timelong;
    }

    public void setTimelong(int timelong) {
        this.timelong = timelong;
    }

    public String getFmid() {
        return fmid;
    }

    public void setFmid(String fmid) {
        this.fmid = fmid;
    }

    public String getFmtunename() {
        return fmtunename;
    }

    public void setFmtunename(String fmtunename) {
        this.fmtunename = fmtunename;
    }

    public String getFmtune() {
        return fmtune;
    }

    public void setFmtune(String fmtune) {
        this.fmtune = fmtune;
    }
}
