package com.kt360.safe.anew.model.bean;

/**
 * One cell of the add-picture grid: a local file path and/or a server url, and the kind of cell,
 * which picks the layout the adapter shows.
 */
public class AddPicBean {

    /**
     * Cell kinds, in the order of the adapter's view types 1..6.
     */
    public enum Type {
        /**
         * Reordering or inserting constants changes the cell layout each existing position maps
         * to.
         */
        HASPIC, NOPIC, VOICE, HASAUDIO, NOAUDIO, NOAUDIOONLY
    }

    private String path;
    private String url;
    private Type type;

    /**
     * Leaves url null; use the three-argument form when the picture is already on the server.
     */
    public AddPicBean(String path, Type type) {
        this.path = path;
        this.type = type;
    }

    public AddPicBean(String path, String url, Type type) {
        this.path = path;
        this.url = url;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
