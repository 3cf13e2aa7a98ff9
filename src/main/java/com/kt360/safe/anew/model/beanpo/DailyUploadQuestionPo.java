/*
 * Bundles imagePath, filePath, fileName, fileLength, content, patrolSiteContentId, userCode and
 * riskType strings with a list of DailyAbnormalChildBeanPo entries, all public and set once by the
 * constructor.
 */
package com.kt360.safe.anew.model.beanpo;

import com.kt360.safe.anew.model.bean.DailyAbnormalChildBeanPo;

import java.util.List;

public class DailyUploadQuestionPo{
    public String imagePath;
    public String filePath;
    public String fileName;
    public String fileLength;
    public String content;
    public String patrolSiteContentId;
    public String userCode;
    public String riskType;
    /**
     * Holds the caller's own list reference, so later changes to that list show up here, and a
     * null argument leaves this field null.
     */
    public List<DailyAbnormalChildBeanPo> abnormalValueList;

    /**
     * riskType is the seventh argument and userCode the eighth, the reverse of their field order,
     * and the list comes last.
     */
    public DailyUploadQuestionPo(String imagePath, String filePath, String fileName, String fileLength, String content,String patrolSiteContentId,String riskType,String userCode,List<DailyAbnormalChildBeanPo> list){

        this.imagePath = imagePath;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileLength = fileLength;
        this.content = content;
        this.patrolSiteContentId = patrolSiteContentId;
        this.userCode = userCode;
        this.riskType = riskType;
        this.abnormalValueList = list;
    }
}
