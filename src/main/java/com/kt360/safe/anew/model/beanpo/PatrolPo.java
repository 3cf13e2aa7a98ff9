/*
 * Holds seven public strings plus lists of PatrolCoordinatePo and PatrolSignQrCode, all set by its
 * single constructor.
 */
package com.kt360.safe.anew.model.beanpo;

import java.util.ArrayList;
import java.util.List;

public class PatrolPo{
    public String orgCode;
    public String beginTime;
    public String endTime;
    public String patrolImg;
    public String patrolDistance;
    public String patrolTimeLong;
    public String patrolUserCode;
    /**
     * The constructor replaces these empty lists, so they never survive construction, and a null
     * argument leaves the field null.
     */
    public List<PatrolCoordinatePo> coordinates = new ArrayList<>();
    public List<PatrolSignQrCode> signQrCodes = new ArrayList<>();

    public PatrolPo(String orgCode,String beginTime,String endTime,String patrolImg,String patrolDistance,
                    String patrolTimeLong,String patrolUserCode,List<PatrolCoordinatePo> coordinates,List<PatrolSignQrCode> signQrCodes){
        this.orgCode = orgCode;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.patrolImg = patrolImg;
        this.patrolDistance = patrolDistance;
        this.patrolTimeLong = patrolTimeLong;
        this.patrolUserCode = patrolUserCode;
        // Stores the caller's list references directly, so later changes the caller makes to
        // either list are visible here.
        this.coordinates = coordinates;
        this.signQrCodes = signQrCodes;
    }
}
