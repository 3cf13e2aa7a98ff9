/*
 * Holds one string, type, set once through the constructor and left publicly mutable.
 */
package com.kt360.safe.anew.model.beanpo;

public class ContractPo {
    public String type;

    public ContractPo(String type){
        this.type = type;
    }
}
