/*
 * Groups contacts under an info id in two public fields.
 */
package com.kt360.safe.anew.model.bean;

import com.kt360.safe.entity.ContactStruct;

import java.util.ArrayList;
import java.util.List;

public class PlanContractListBean {

    public String infoId;
    /**
     * Starts as an empty ArrayList, so it is never null unless a caller assigns null.
     */
    public List<ContactStruct> teamList = new ArrayList<>();

}
