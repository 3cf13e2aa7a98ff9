/*
 * Holds four integer counts, identifying, handVerify, complete and my, each with a plain getter
 * and setter.
 */
package com.kt360.safe.anew.model.bean;

public class RiskCountBean {

    /**
     * Int fields start at 0, so an unset count reads as zero and cannot be told apart from a real
     * zero.
     */
    private int identifying;
    private int handVerify;
    private int complete;
    private int my;

    public int getIdentifying() {
        return identifying;
    }

    public void setIdentifying(int identifying) {
        this.identifying = identifying;
    }

    public int getHandVerify() {
        return handVerify;
    }

    public void setHandVerify(int handVerify) {
        this.handVerify = handVerify;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getMy() {
        return my;
    }

    public void setMy(int my) {
        this.my = my;
    }
}
