/*
 * Wraps a public list of RiskInfoBean that starts empty rather than null.
 */
package com.kt360.safe.anew.model.bean;

import java.util.ArrayList;
import java.util.List;

public class RiskInfoListBean {
    public List<RiskInfoBean> risksList = new ArrayList<>();
}
