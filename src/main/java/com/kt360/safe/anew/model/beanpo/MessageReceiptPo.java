/*
 * Holds messageId, userCode and type as public strings, assigned in constructor order.
 */
package com.kt360.safe.anew.model.beanpo;

public class MessageReceiptPo{
    public String messageId;
    public String userCode;
    public String type;

    public MessageReceiptPo(String messageId,String userCode,String type){
        this.messageId =  messageId;
        this.userCode = userCode;
        this.type = type;
    }
}
