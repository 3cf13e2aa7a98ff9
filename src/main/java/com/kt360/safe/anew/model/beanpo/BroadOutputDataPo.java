/*
 * Groups a deviceid with its BroadOutputPo entries; the constructor keeps the list by reference,
 * so later changes to it show through.
 */
package com.kt360.safe.anew.model.beanpo;

import java.util.List;

public class BroadOutputDataPo {

    public String deviceid;
    public List<BroadOutputPo> outputList;

    public BroadOutputDataPo(String deviceid, List<BroadOutputPo> outputList) {
        this.deviceid = deviceid;
        this.outputList = outputList;
    }

}
