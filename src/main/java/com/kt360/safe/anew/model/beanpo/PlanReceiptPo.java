/*
 * Carries an executeTaskId, a receiptUserCode and free-text receiptContent; the constructor stores
 * all three strings unchanged.
 */
package com.kt360.safe.anew.model.beanpo;

//应急预案任务接收情况回执
public class PlanReceiptPo {


    public String executeTaskId;
    public String receiptUserCode;
    public String receiptContent;

    public PlanReceiptPo(String executeTaskId, String receiptUserCode, String receiptContent) {
        this.executeTaskId = executeTaskId;
        this.receiptUserCode = receiptUserCode;
        this.receiptContent = receiptContent;
    }
}
