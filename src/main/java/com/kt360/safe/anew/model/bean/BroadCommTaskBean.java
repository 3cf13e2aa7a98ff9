package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * Reply of queryBroadcastTaskList. It carries its own resultFlag/resultInfo (public, so
 * RetrofitHelper's reflective status check can read them) next to the task list.
 */
public class BroadCommTaskBean {

    /**
     * Integer, not int, so a reply without the flag leaves it null rather than 0.
     */
    public Integer resultFlag;
    public String resultInfo;
    /**
     * null until set; callers must not assume an empty list.
     */
    public List<BroadTaskBean> data;

    public Integer getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(Integer resultFlag) {
        this.resultFlag = resultFlag;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public List<BroadTaskBean> getData() {
        return data;
    }

    public void setData(List<BroadTaskBean> data) {
        this.data = data;
    }
}
