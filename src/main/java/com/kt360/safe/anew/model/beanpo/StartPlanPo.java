/*
 * Bundles infoId and phaseType as public strings; the constructor copies both without checks, so
 * null values pass through.
 */
package com.kt360.safe.anew.model.beanpo;

/**
 * @Description 开始预案
 */
public class StartPlanPo {

    public StartPlanPo(String infoId, String phaseType) {
        this.infoId = infoId;
        this.phaseType = phaseType;
    }

    public String infoId;
    public String phaseType;
}
