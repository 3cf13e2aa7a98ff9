/*
 * Holds item, contentId, value, contentType and displayValue strings, which the constructor takes
 * in that order. PaperEditPo carries a list of these objects.
 */
package com.kt360.safe.anew.model.beanpo;

public class PaperContentMapPo{
    public String item;
    public String contentId;
    public String value;
    public String contentType;
    public String displayValue;

    public PaperContentMapPo(String item,String contentId,String value,String contentType,String displayValue){
        this.item = item;
        this.contentId = contentId;
        this.value = value;
        this.contentType = contentType;
        this.displayValue = displayValue;
    }
}
