/*
 * Describes one task record as a serializable set of public fields, mostly strings, with no
 * methods, so callers read and write the fields directly.
 */
package com.kt360.safe.entity;

import android.widget.TextView;

import java.io.Serializable;

public class TaskItem implements Serializable {
    public int type;

    public String mId;
    public String mTaskname;
    public String mTaskcontent;
    public String mResid;
    public String mRestype;
    public String mTimelong;
    public String mPstarttime;//开始时间
    public String mExectimes;
    public String mExectype;
    public String mInvalidtime;
    public String mPublicerid;
    public String mPublicername;
    public String mExecstatus;
    public String mExeErrorMsgString;
    public String mOutputname;
    public String mOutputid;
    public String mTasktype;
    public String mTasklevel;
    public int sortnum;
    public String planid;
    /**
     * A long counterpart of the string mPstarttime; nothing here keeps the two in step.
     */
    public long starttime;//开始时间
    public String createTime;//创建时间

    public String mExecdelay;

    //当前服务器时间的long
    public long curdatelong;
    /**
     * A TextView reference inside a Serializable class; it is marked transient.
     */
    public transient TextView mTagTextView;
}
