/*
 * Carries a patrol site's coordinates twice, as the raw mapX and mapY text and as a LatLng object.
 * It also holds the site's name, qr code, sign ids and a checked flag, all through plain
 * accessors.
 */
package com.kt360.safe.anew.model.bean;

import com.amap.api.maps.model.LatLng;

/**
 * One patrol site: position, qr code, and the sign time once it has been signed. The LatLng is
 * set locally from mapX/mapY for drawing.
 */
public class PatrolSiteBean {

    private LatLng latLng;
    private String mapX;
    private String mapY;
    private String name;
    private String qrCode;
    private String signSiteId;
    private String signTime;
    /**
     * Starts false for a new object, so a site counts as unchecked until setChecked(true) is
     * called.
     */
    private boolean isChecked;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getMapX() {
        return mapX;
    }

    /**
     * Setting mapX or mapY leaves latLng untouched. Whoever changes the coordinates must also
     * build and set a new LatLng, or the two will disagree.
     */
    public void setMapX(String mapX) {
        this.mapX = mapX;
    }

    public String getMapY() {
        return mapY;
    }

    public void setMapY(String mapY) {
        this.mapY = mapY;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSignSiteId() {
        return signSiteId;
    }

    public void setSignSiteId(String signSiteId) {
        this.signSiteId = signSiteId;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
