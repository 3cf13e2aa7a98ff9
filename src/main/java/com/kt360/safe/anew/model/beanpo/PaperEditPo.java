/*
 * Combines id, userCode and isForcedSave strings with a list of PaperContentMapPo entries.
 */
package com.kt360.safe.anew.model.beanpo;

import java.util.List;

public class PaperEditPo{
    public String id;
    public String userCode;
    public String isForcedSave;
    public List<PaperContentMapPo> contentMapList;

    public PaperEditPo(String id,String userCode,String isForcedSave,List<PaperContentMapPo> contentMapList){
        this.id = id;
        this.userCode = userCode;
        this.isForcedSave = isForcedSave;
        // Stores the caller's list reference rather than a copy, so later edits to that list are
        // visible here.
        this.contentMapList = contentMapList;
    }
}
