/*
 * Holds eleven string fields that can be reached directly as public fields or through matching
 * getters and setters. The accessors read and write those same fields with no checks or
 * conversion. There are two constructors: the empty one leaves every field null, and the
 * ten-argument one fills every field except notinpatrolrange.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailySaveRecordPo{
    public String status;
    public String normid;
    public String questionuuid;
    public String pointid;
    public String checktype;
    public String addtype;
    public String mapx;
    public String mapy;
    public String mapname;
    public String usercode;
    /**
     * Neither constructor sets this field, so it stays null until setNotinpatrolrange or a direct
     * assignment gives it a value.
     */
    public String notinpatrolrange;

    /**
     * Leaves all eleven fields null, so values then come only from the setters or direct field
     * writes.
     */
    public DailySaveRecordPo(){

    }

    /**
     * Parameters come in the order status, normid, questionuuid, pointid, checktype, addtype,
     * mapx, mapy, mapname, usercode. The assignments below are in a different order, but each
     * parameter still lands in the field of the same name.
     */
    public DailySaveRecordPo(String status,String normid,String questionuuid,String pointid,String checktype,String addtype,String mapx,String mapy,String mapname,String usercode){
        this.status = status;
        this.normid = normid;
        this.questionuuid = questionuuid;
        this.mapx = mapx;
        this.mapname = mapname;
        this.pointid = pointid;
        this.checktype = checktype;
        this.mapy = mapy;
        this.addtype = addtype;
        this.usercode = usercode;
    }


    /**
     * This and the accessors below pass values straight through, so a null that is set stays null.
     * Because the fields are public, a direct write bypasses the setters with the same effect.
     */
    public String getMapx() {
        return mapx;
    }

    public void setMapx(String mapx) {
        this.mapx = mapx;
    }

    public String getMapname() {
        return mapname;
    }

    public void setMapname(String mapname) {
        this.mapname = mapname;
    }

    public String getMapy() {
        return mapy;
    }

    public void setMapy(String mapy) {
        this.mapy = mapy;
    }

    public String getNotinpatrolrange() {
        return notinpatrolrange;
    }

    public void setNotinpatrolrange(String notinpatrolrange) {
        this.notinpatrolrange = notinpatrolrange;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNormid() {
        return normid;
    }

    public void setNormid(String normid) {
        this.normid = normid;
    }

    public String getQuestionuuid() {
        return questionuuid;
    }

    public void setQuestionuuid(String questionuuid) {
        this.questionuuid = questionuuid;
    }

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getChecktype() {
        return checktype;
    }

    public void setChecktype(String checktype) {
        this.checktype = checktype;
    }

    public String getAddtype() {
        return addtype;
    }

    public void setAddtype(String addtype) {
        this.addtype = addtype;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }
}
