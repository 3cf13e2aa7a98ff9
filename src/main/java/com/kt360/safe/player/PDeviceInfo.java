package com.kt360.safe.player;

/**
 * Address and login of one video device, with the channel to play. All values come from the
 * camera list; the port stays a string as it arrives there.
 */
public class PDeviceInfo {
    /**
     * Every field starts as "" or 0, so getters never return null unless a setter was given null.
     */
    private String ip = "";
    private String port = "";
    private String user = "";
    private String password = "";
    /**
     * Channel 0 is played until setChanelid changes it.
     */
    private int chanelid = 0;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getChanelid() {
        return chanelid;
    }

    /**
     * DaHuaPlayer sets this when switching channels, then logs in again.
     */
    public void setChanelid(int chanelid) {
        this.chanelid = chanelid;
    }
}
