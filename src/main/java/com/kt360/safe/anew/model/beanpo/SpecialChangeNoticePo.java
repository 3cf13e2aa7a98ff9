/*
 * Collects eight strings for a notice: rectify deadline, rectify and check user codes, opinion
 * text, template id, checked org code and two image values. It has the same fields as
 * RandChangeNoticePo except isVoiceCall.
 */
package com.kt360.safe.anew.model.beanpo;

public class SpecialChangeNoticePo {


    public String rectifyLimitTime;
    public String rectifyUserCode;
    public String checkUserCode;
    public String rectifyOpinion;
    public String checkTemplateId;
    public String checkedOrgCode;
    public String checkUserImg;
    public String checkedUserImg;

    /**
     * This order matches RandChangeNoticePo's constructor after its first argument, so the same
     * values can fill both.
     */
    public SpecialChangeNoticePo(String rectifyLimitTime, String rectifyUserCode, String checkUserCode, String rectifyOpinion, String checkTemplateId, String checkedOrgCode, String checkUserImg, String checkedUserImg) {
        this.rectifyLimitTime = rectifyLimitTime;
        this.rectifyUserCode = rectifyUserCode;
        this.checkUserCode = checkUserCode;
        this.rectifyOpinion = rectifyOpinion;
        this.checkTemplateId = checkTemplateId;
        this.checkedOrgCode = checkedOrgCode;
        this.checkUserImg = checkUserImg;
        this.checkedUserImg = checkedUserImg;
    }
}
