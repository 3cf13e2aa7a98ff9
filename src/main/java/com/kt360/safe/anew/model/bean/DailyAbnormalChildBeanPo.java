/*
 * Three public Strings set by the sole constructor, so there is no no-argument form; the fields
 * stay reassignable.
 */
package com.kt360.safe.anew.model.bean;

public class DailyAbnormalChildBeanPo {

    public String id;
    public String name;
    public String abnormalId;

    public DailyAbnormalChildBeanPo(String id,String name,String abnormalId){
        this.id = id;
        this.name = name;
        this.abnormalId = abnormalId;
    }

}
