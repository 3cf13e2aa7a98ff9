/*
 * Holds seven public strings, with longitude and latitude kept as text rather than numbers.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyqrCodeBindPo {
    public String userCode;
    public String signSiteId;
    public String qrCode;
    public String replace;
    public String longitude;
    public String latitude;
    public String mapSite;

    /**
     * The argument order matches the field order: userCode, signSiteId, qrCode, replace,
     * longitude, latitude, mapSite.
     */
    public DailyqrCodeBindPo(String userCode,String signSiteId,String qrCode,String replace,String longitude,String latitude,String mapSite){
        this.userCode = userCode;
        this.signSiteId = signSiteId;
        this.qrCode = qrCode;
        this.replace = replace;
        this.longitude = longitude;
        this.latitude = latitude;
        this.mapSite = mapSite;
    }
}
