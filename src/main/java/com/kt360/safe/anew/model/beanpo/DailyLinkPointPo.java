/*
 * Groups seven public strings: qrCode, siteId, replace, userCode, and a map position and name.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyLinkPointPo {
    public String qrCode;
    public String siteId;
    public String replace;
    public String userCode;
    public String mapX;
    public String mapY;
    public String mapName;

    /**
     * The parameter order differs from the field order because userCode comes last, after mapName,
     * so positional callers must pass it seventh.
     */
    public DailyLinkPointPo(String qrCode,String siteId,String replace,String mapX,String mapY,String mapName,String userCode){
        this.qrCode = qrCode;
        this.siteId = siteId;
        this.replace = replace;
        this.userCode = userCode;
        this.mapX = mapX;
        this.mapY = mapY;
        this.mapName = mapName;
    }
}
