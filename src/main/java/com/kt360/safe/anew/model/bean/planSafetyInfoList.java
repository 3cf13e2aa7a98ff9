package com.kt360.safe.anew.model.bean;

import java.util.List;

/**
 * Reply of getPlanSafetyInfoList: the plans of one type that the user can start or follow. The
 * lower-case class name is the one the callers use.
 */
public class planSafetyInfoList {

    /**
     * The field shares the class name. The list is null until set and is passed in and out as the
     * same reference.
     */
    private List<PlanSafetyInfoBean> planSafetyInfoList;

    public List<PlanSafetyInfoBean> getPlanSafetyInfoList() {
        return planSafetyInfoList;
    }

    public void setPlanSafetyInfoList(List<PlanSafetyInfoBean> planSafetyInfoList) {
        this.planSafetyInfoList = planSafetyInfoList;
    }
}
