/*
 * Holds today's patrol task counts: the number still not done and the total.
 */
package com.kt360.safe.anew.model.bean;

/**
 * 今日巡检任务数
 */


public class TodayPatrolTaskCount {

    /**
     * Both counts are strings, so callers must parse them before arithmetic such as done = total −
     * notDo, e.g. "5" and "8" give 3.
     */
    private String patrolNotDoCount;

    private String patrolTotalCount;

    public String getPatrolNotDoCount() {
        return patrolNotDoCount;
    }

    public void setPatrolNotDoCount(String patrolNotDoCount) {
        this.patrolNotDoCount = patrolNotDoCount;
    }

    public String getPatrolTotalCount() {
        return patrolTotalCount;
    }

    public void setPatrolTotalCount(String patrolTotalCount) {
        this.patrolTotalCount = patrolTotalCount;
    }
}
