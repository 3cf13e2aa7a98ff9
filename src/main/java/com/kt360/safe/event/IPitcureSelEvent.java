/*
 * Event carrying a selected image path and where that image came from.
 */
package com.kt360.safe.event;

/**
 * 通知格子选择图片
 */
public class IPitcureSelEvent {

    private String mPath;
    private int mFlagShot;
    
    /**
     * Leaves mFlagShot at 0, which the two-argument constructor's doc lists as the gallery.
     */
    public IPitcureSelEvent(String path)
    {
        this.mPath = path;
    }
    
    /**
     * @param path  路径
     * @param flagShot  0: 图库  1：拍摄
     */
    public IPitcureSelEvent(String path, int flagShot)
    {
        this.mPath = path;
        this.mFlagShot = flagShot;
    }
    
    public String getPath(){
        return this.mPath;
    }
    
    public int getmFlagShot(){
        return this.mFlagShot;
    }
}
