/*
 * Event carrying a single pull-to-refresh status; the constructor sets it and setmType can replace
 * it later.
 */
package com.kt360.safe.event;

/**
 * 下拉刷新的EVENT
 */
public class FriendCircleNotice {
    /**
     * 控件显示的状态
     * <p>
     */
    public enum eFriendCircleStatus {
        //开始下拉刷新
        downStart,
        //下载下拉刷新的结果成功
        downSuccess,
        //下载下拉刷新的结果失败
        downFailure,
        //因为没有网络的原因，下载失败
        downFailureWithNoNet,

        updateSuccess,
        //后台检测有新的消息
        hasNewMsg,
        //后台检测没有新的消息
        noNewMsg
    }

    /**
     * Has no default, so it is null only when null is passed in.
     */
    private eFriendCircleStatus mType;

    public eFriendCircleStatus getmType() {
        return mType;
    }

    public void setmType(eFriendCircleStatus mType) {
        this.mType = mType;
    }

    public FriendCircleNotice(eFriendCircleStatus mType) {
        this.mType = mType;
    }
}
