/*
 * Event carrying submitted text and a type code, both set by the single constructor, which
 * overwrites the "" default even with null.
 */
package com.kt360.safe.event;

/**
 * 提交消息
 */
public class ISubmitEvent {
    //标题,日期
    private String content = "";

    //0：隐患管理   1：任务管理

    private int mType = 0;
    public ISubmitEvent(String content, int type)
    {
        this.content = content;
        this.mType = type;
    }

    public String getContent() {
        return content;
    }

    public int getType(){
        return this.mType;
    }

}
