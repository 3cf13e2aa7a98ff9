/*
 * Collects eight public strings, all given at construction.
 */
package com.kt360.safe.anew.model.beanpo;

public class DailyPointAddPo{
    public String typeId;
    public String principalCode;
    public String imgUrl;
    public String mapName;
    public String mapX;
    public String mapY;
    public String name;
    public String patrolUserCode;


    /**
     * Arguments arrive as typeId, principalCode, imgUrl, name, patrolUserCode, mapX, mapY,
     * mapName. This is not the order the fields are declared in, so check call sites against this
     * parameter list rather than the fields.
     */
    public DailyPointAddPo(String typeId,String principalCode,String imgUrl,String name, String patrolUserCode, String mapX, String mapY, String mapName){
        this.typeId = typeId;
        this.principalCode = principalCode;
        this.imgUrl = imgUrl;
        this.mapName = mapName;
        this.mapX = mapX;
        this.mapY = mapY;
        this.name = name;
        this.patrolUserCode = patrolUserCode;
    }
}
