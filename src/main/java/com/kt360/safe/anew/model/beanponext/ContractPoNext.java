package com.kt360.safe.anew.model.beanponext;

import com.kt360.safe.anew.model.beanpo.ContractPo;

/**
 * Holds the ContractPo payload together with the token and the userCode.
 */
public class ContractPoNext {
    public ContractPo data;
    public String token;
    public String userCode;

    /**
     * The argument order is data, token, userCode. Nothing is validated, so nulls are kept.
     */
    public ContractPoNext(ContractPo data, String token, String userCode) {
        this.data = data;
        this.token = token;
        this.userCode = userCode;
    }
}
