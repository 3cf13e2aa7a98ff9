/*
 * Collects nine strings: an isVoiceCall flag, a rectify deadline, rectify and check user codes,
 * opinion text, template id, checked org code and two image values. It has the same fields as
 * SpecialChangeNoticePo plus isVoiceCall.
 */
package com.kt360.safe.anew.model.beanpo;

public class RandChangeNoticePo {


    /**
     * Like every field here this flag is a String, so this class does not enforce which values are
     * accepted.
     */
    public String isVoiceCall;
    public String rectifyLimitTime;
    public String rectifyUserCode;
    public String checkUserCode;
    public String rectifyOpinion;
    public String checkTemplateId;
    public String checkedOrgCode;
    public String checkUserImg;
    public String checkedUserImg;

    /**
     * After the leading isVoiceCall, the parameter order matches SpecialChangeNoticePo's
     * constructor.
     */
    public RandChangeNoticePo(String isVoiceCall, String rectifyLimitTime, String rectifyUserCode, String checkUserCode, String rectifyOpinion, String checkTemplateId, String checkedOrgCode, String checkUserImg, String checkedUserImg) {
        this.isVoiceCall = isVoiceCall;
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
