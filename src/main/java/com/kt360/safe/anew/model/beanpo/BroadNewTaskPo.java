/*
 * Carries seventeen task attributes, from planid through exectype, as public strings set by a
 * single constructor.
 */
package com.kt360.safe.anew.model.beanpo;

public class BroadNewTaskPo {

    public String planid;
    public String resname;
    public String taskname;
    /**
     * Number-like values such as sortnum, timelong and exectimes are kept as strings, and nothing
     * here parses or range-checks them.
     */
    public String sortnum;
    public String creater;
    public String timelong;
    public String taskid;
    public String schoolid;
    public String taskcontent;
    public String exectimes;
    public String tasktype;
    public String deviceid;
    public String outputid;
    public String pstarttime;
    public String restype;
    public String resid;
    public String exectype;

    /**
     * All seventeen parameters are Strings, so the compiler cannot catch a misplaced argument;
     * follow this exact sequence, e.g. taskid is seventh and schoolid eighth.
     */
    public BroadNewTaskPo(String planid, String resname, String taskname, String sortnum, String creater, String timelong,
                          String taskid, String schoolid, String taskcontent, String exectimes, String tasktype, String deviceid,
                          String outputid, String pstarttime, String restype, String resid, String exectype) {
        this.planid = planid;
        this.resname = resname;
        this.taskname = taskname;
        this.sortnum = sortnum;
        this.creater = creater;
        this.timelong = timelong;
        this.taskid = taskid;
        this.schoolid = schoolid;
        this.taskcontent = taskcontent;
        this.exectimes = exectimes;
        this.tasktype = tasktype;
        this.deviceid = deviceid;
        this.outputid = outputid;
        this.pstarttime = pstarttime;
        this.restype = restype;
        this.resid = resid;
        this.exectype = exectype;
    }
}
