/*
 * Runs paged video-analysis capture searches for people, motor vehicles and non-motor vehicles,
 * and converts the replies into app entity lists. Each public search copies the caller's filter
 * into a request SearchInfo and builds a PageInfo. It sends both through the shared CivilInterface
 * along with the LanguageUtils.getLag() value, then passes the response to a matching private
 * converter. The converters turn the string fields of each page element into ints and longs;
 * numbers that cannot be parsed leave those fields unset instead of failing the conversion. The
 * single instance is reached through getInstance() and is created by the nested holder class.
 */
package com.android.business.adapter.vaexp;

import android.text.TextUtils;

import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.entity.vdoanalyse.HumanSearchInfo;
import com.android.business.entity.vdoanalyse.NonVehicleSearchInfo;
import com.android.business.entity.vdoanalyse.VAHumanInfo;
import com.android.business.entity.vdoanalyse.VANonVehicleInfo;
import com.android.business.entity.vdoanalyse.VAVehicleInfo;
import com.android.business.entity.vdoanalyse.VehicleSearchInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Express.VideoAnalyse.ExpressVideoAnalyseGetHumans;
import com.telberen.client.api.Express.VideoAnalyse.ExpressVideoAnalyseGetNonVehicles;
import com.telberen.client.api.Express.VideoAnalyse.ExpressVideoAnalyseGetVehicles;
import com.utils.EmptyUtils;
import com.utils.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class VdoAnlysDataAdapterImpl implements VdoAnlysDataAdapterInterface{

    /**
     * Relative endpoint paths, one per capture kind; each is the first argument of the matching
     * CivilInterface call.
     */
    private static final String URI_GET_HUMAN_LIST = "/admin/API/video-analyse/human/record/page";
    private static final String URI_GET_VEHICLE_LIST= "/admin/API/video-analyse/vehicle/record/page";
    private static final String URI_GET_NONVEHICLE_LIST= "/admin/API/video-analyse/non-vehicle/record/page";

    /**
     * Shared client used by all three searches, taken from CivilImpl.getInstance() when this
     * adapter is constructed.
     */
    CivilInterface civilInterface = CivilImpl.getInstance();

    /**
     * Holder class: the JVM creates the adapter the first time getInstance() reads
     * Instance.instance, and class initialisation guarantees this happens once.
     */
    static class Instance
    {
        static VdoAnlysDataAdapterImpl instance = new VdoAnlysDataAdapterImpl();
    }


    public static VdoAnlysDataAdapterInterface  getInstance() {
        return Instance.instance;
    }

    /**
     * Searches human captures. A null filter or an empty channelIds list is rejected with
     * BusinessException(17) before any request is built or sent.
     */
    @Override
    public List<VAHumanInfo> searchVAHumanCaptureList(int pageNo, int pageSize, HumanSearchInfo humanSearchInfo) throws BusinessException {
        if(null == humanSearchInfo || EmptyUtils.isEmpty(humanSearchInfo.channelIds )){
            throw new BusinessException(17);
        }
        ExpressVideoAnalyseGetHumans.RequestData.SearchInfo searchInfo = new ExpressVideoAnalyseGetHumans.RequestData.SearchInfo();
        searchInfo.hat = humanSearchInfo.hat;
        searchInfo.trousers = humanSearchInfo.trousers;
        // Times are sent as the string form of the filter values, built by concatenation, so a
        // start time of 1700 goes out as "1700".
        searchInfo.startTime = "" + humanSearchInfo.startTime;
        searchInfo.endTime = "" + humanSearchInfo.endTime;
        searchInfo.gender = humanSearchInfo.gender;
        searchInfo.bag = humanSearchInfo.bag;
        searchInfo.channelIds.addAll(humanSearchInfo.channelIds) ;
        searchInfo.coat = humanSearchInfo.coat;
        // The colour lists are optional and are copied only when present, because addAll with a
        // null collection throws NullPointerException.
        if ( humanSearchInfo.coatColor != null )
            searchInfo.coatColor.addAll(humanSearchInfo.coatColor);
        if ( humanSearchInfo.trousersColor != null )
            searchInfo.trousersColor.addAll(humanSearchInfo.trousersColor);

        ExpressVideoAnalyseGetHumans.RequestData.PageInfo pageInfo = new ExpressVideoAnalyseGetHumans.RequestData.PageInfo();
        // pageNo is sent one higher than given, so a caller passing 0 requests page "1"; pageSize
        // is sent unchanged as text.
        pageInfo.pageNo = String.format("%s", pageNo + 1);
        pageInfo.pageSize = pageSize + "";
        ExpressVideoAnalyseGetHumans.Response response =  civilInterface.expressVideoAnalyseGetHumans(URI_GET_HUMAN_LIST, LanguageUtils.getLag(),
                searchInfo,pageInfo,null );
        return rspDataToHumanBean(response);
    }

    /**
     * Searches vehicle captures without validating the filter. channelIds is assigned by
     * reference, so the request and the filter share the same list object.
     */
    @Override
    public List<VAVehicleInfo> searchVehicleCaptureList(int pageNo, int pageSize, VehicleSearchInfo vehicleSearchInfo) throws BusinessException{
        ExpressVideoAnalyseGetVehicles.RequestData.SearchInfo searchInfo = new ExpressVideoAnalyseGetVehicles.RequestData.SearchInfo();
        searchInfo.carBrand =  vehicleSearchInfo.carBrand;
        searchInfo.carColor = vehicleSearchInfo.carColor;
        searchInfo.carType = vehicleSearchInfo.carType;
        searchInfo.channelIds = vehicleSearchInfo.channelIds;
        searchInfo.endTime = "" + vehicleSearchInfo.endTime;
        searchInfo.startTime = "" + vehicleSearchInfo.startTime;
        searchInfo.plate = vehicleSearchInfo.plate;
        searchInfo.plateColor = vehicleSearchInfo.plateColor;
        ExpressVideoAnalyseGetVehicles.RequestData.PageInfo pageInfo = new ExpressVideoAnalyseGetVehicles.RequestData.PageInfo();
        // Same one-based paging as the human search: pageNo 2 is sent as "3".
        pageInfo.pageNo = String.format("%s", pageNo + 1);
        pageInfo.pageSize = pageSize + "";
        ExpressVideoAnalyseGetVehicles.Response response = civilInterface.expressVideoAnalyseGetVehicles(URI_GET_VEHICLE_LIST, LanguageUtils.getLag(),searchInfo,pageInfo,null);
        return  rspDataToVehicleBeans(response);
    }

    /**
     * Searches non-motor-vehicle captures. Filter fields are copied directly, the times are turned
     * into strings and riderNum is passed through, then the reply goes to
     * rspDataToNonVehicleBeans.
     */
    @Override
    public List<VANonVehicleInfo> searchNonVehicleCaptureList(int pageNo, int pageSize, NonVehicleSearchInfo nonVehicleSearchInfo) throws BusinessException{
        ExpressVideoAnalyseGetNonVehicles.RequestData.SearchInfo searchInfo = new ExpressVideoAnalyseGetNonVehicles.RequestData.SearchInfo();
        searchInfo.carColor =  nonVehicleSearchInfo.carColor;
        searchInfo.carType =  nonVehicleSearchInfo.carType;
        searchInfo.channelIds =  nonVehicleSearchInfo.channelIds;
        searchInfo.startTime =  nonVehicleSearchInfo.startTime + "";
        searchInfo.endTime =  nonVehicleSearchInfo.endTime + "";
        searchInfo.riderNum =  nonVehicleSearchInfo.riderNum ;
        ExpressVideoAnalyseGetNonVehicles.RequestData.PageInfo pageInfo = new ExpressVideoAnalyseGetNonVehicles.RequestData.PageInfo();
        pageInfo.pageNo = String.format("%s", pageNo + 1);
        pageInfo.pageSize = pageSize + "";
        ExpressVideoAnalyseGetNonVehicles.Response response = civilInterface.expressVideoAnalyseGetNonVehicles(URI_GET_NONVEHICLE_LIST, LanguageUtils.getLag(),searchInfo,pageInfo,null);

        return rspDataToNonVehicleBeans(response);
    }

    /**
     * Converts a human-search reply. Returns an empty list, not null, when data is null or
     * pageData is empty; otherwise it returns one VAHumanInfo per page element, in response order.
     */
    private List<VAHumanInfo> rspDataToHumanBean(ExpressVideoAnalyseGetHumans.Response response){
        VAHumanInfo vaHumanInfo = null;
        List<VAHumanInfo> datas =new ArrayList<>();
        if(null == response.data || EmptyUtils.isEmpty(response.data.pageData)){
            return  datas;
        }
        for(ExpressVideoAnalyseGetHumans.ResponseData.PageDataElement element : response.data.pageData){
            vaHumanInfo = new VAHumanInfo();
            // bag and trousers are parsed only when non-empty, so a missing value leaves the
            // entity's default.
            if (!TextUtils.isEmpty(element.bag))
            vaHumanInfo.bag = Integer.parseInt(element.bag);
            if (!TextUtils.isEmpty(element.trousers))
            vaHumanInfo.trousers = Integer.parseInt(element.trousers);
            // The four body-box edges are parsed as a group, and the first unparsable value stops
            // the rest. Integer.parseInt also throws NumberFormatException for null. For example,
            // an empty humanImageRight keeps Top but leaves Right, Bottom and Left unset.
            try{
              vaHumanInfo.humanImageTop = Integer.parseInt(element.humanImageTop);
              vaHumanInfo.humanImageRight = Integer.parseInt(element.humanImageRight);
              vaHumanInfo.humanImageBottom = Integer.parseInt(element.humanImageBottom);
              vaHumanInfo.humanImageLeft = Integer.parseInt(element.humanImageLeft);
            }catch (NumberFormatException e){


            }
            // Face-box edges follow the same rule: fields before the first bad value are kept and
            // the rest stay at defaults.
            try{

                vaHumanInfo.faceImageTop = Integer.parseInt(element.faceImageTop);
                vaHumanInfo.faceImageBottom = Integer.parseInt(element.faceImageBottom);
                vaHumanInfo.faceImageLeft = Integer.parseInt(element.faceImageLeft);
                vaHumanInfo.faceImageRight = Integer.parseInt(element.faceImageRight);
            }catch (NumberFormatException e){


            }
            vaHumanInfo.humanImageUrl = element.humanImageUrl;
            // One try covers nine fields in this order. A missing captureTime therefore also
            // leaves hat, gender, age, mask, coat, beard and glasses unset, and the line order
            // decides which values survive a failure.
            try {
            if (!TextUtils.isEmpty(element.trousersColor))
            vaHumanInfo.trousersColor = Integer.parseInt(element.trousersColor) ;
            vaHumanInfo.captureTime = Long.parseLong(element.captureTime) ;
            vaHumanInfo.hat=   Integer.parseInt(element.hat);
            vaHumanInfo.gender=   Integer.parseInt(element.gender);
            vaHumanInfo.age=   Integer.parseInt(element.age);
            vaHumanInfo.mask=   Integer.parseInt(element.mask);
            vaHumanInfo.coat=   Integer.parseInt(element.coat);
            vaHumanInfo.beard=   Integer.parseInt(element.beard);
            vaHumanInfo.glasses = Integer.parseInt(element.glasses);
            }catch (NumberFormatException e){

            }
            // emotion has its own try so a bad value cannot affect other fields; on failure it is
            // set to 11 rather than left at the default.
            try {
                vaHumanInfo.emotion=   Integer.parseInt(element.emotion);
            }catch (NumberFormatException e){
                e.printStackTrace();
                vaHumanInfo.emotion = 11;
            }
            // The remaining fields are copied as received, without conversion.
            vaHumanInfo.faceImageUrl =  element.faceImageUrl;
            vaHumanInfo.coatColorName =  element.coatColorName;
            vaHumanInfo.id  = element.id ;
            vaHumanInfo.trousersColorName = element.trousersColorName;
            vaHumanInfo.pictureUrl = element.pictureUrl;
            vaHumanInfo.channelId = element.channelId;
            vaHumanInfo.coatColor = element.coatColor;
            datas.add(vaHumanInfo);
        }
        return  datas;
    }

    /**
     * Converts a vehicle-search reply. It returns null, not an empty list, when data or pageData
     * is null, so callers see null here but an empty list from the human search. An empty pageData
     * gives an empty list.
     */
    private List<VAVehicleInfo> rspDataToVehicleBeans(ExpressVideoAnalyseGetVehicles.Response response){
        if(null == response.data || null == response.data.pageData)
            return null;
            List<VAVehicleInfo> vaHumanInfoList = new ArrayList<>();
        for(ExpressVideoAnalyseGetVehicles.ResponseData.PageDataElement element : response.data.pageData){
            VAVehicleInfo info = new VAVehicleInfo();
            try {
            info.carImageLeft = Integer.parseInt(element.carImageLeft);
            info.carImageTop = Integer.parseInt(element.carImageTop);
            info.carImageBottom = Integer.parseInt(element.carImageBottom);
            info.carImageRight = Integer.parseInt(element.carImageRight);
            } catch (NumberFormatException e) {

            }
            // The four numeric attributes share one try, so an unparsable carColor also skips
            // carType, plateColor and carBrand.
            try{

            info.carColor = Integer.parseInt(element.carColor);
            info.carType = Integer.parseInt(element.carType);
            info.plateColor = Integer.parseInt(element.plateColor);
            info.carBrand = Integer.parseInt(element.carBrand);
            }catch (NumberFormatException e){

            }
            // captureTime is parsed only when non-empty; the name and URL fields after it are
            // copied as text.
            if (!TextUtils.isEmpty(element.captureTime))
            info.captureTime = Long.parseLong(element.captureTime);
            info.plate = element.plate;
            info.id = element.id;
            info.carTypeName = element.carTypeName;
            info.pictureUrl = element.pictureUrl;
            info.plateColorName = element.plateColorName;
            info.plateImageUrl = element.plateImageUrl;
            info.carColorName = element.carColorName;
            info.channelId = element.channelId;
            info.carBrandName = element.carBrandName;
            vaHumanInfoList.add(info);
        }
        return vaHumanInfoList;
    }

    /**
     * Converts a non-vehicle reply with the same null-return rule as rspDataToVehicleBeans. Each
     * element becomes one VANonVehicleInfo that carries its own list of rider faces.
     */
    private List<VANonVehicleInfo> rspDataToNonVehicleBeans(ExpressVideoAnalyseGetNonVehicles.Response response){
        if(null == response.data || null == response.data.pageData)
            return null;
        List<VANonVehicleInfo> vaHumanInfoList = new ArrayList<>();

        for(ExpressVideoAnalyseGetNonVehicles.ResponseData.PageDataElement element : response.data.pageData){
            VANonVehicleInfo info = new VANonVehicleInfo();
            info.pictureUrl = element.pictureUrl;
            info.id = element.id;
            info.carTypeName = element.carTypeName;
            info.carColorName = element.carColorName;
            if (!TextUtils.isEmpty(element.carColor))
            info.carColor = Integer.parseInt(element.carColor);
            // faceInfos is initialised for every element, so it is empty rather than null when the
            // reply has no faces.
            info.faceInfos = new ArrayList<>();
            if (element.faceInfos != null) {
                for (ExpressVideoAnalyseGetNonVehicles.ResponseData.PageDataElement.FaceInfosElement faceInfo : element.faceInfos) {
                    VANonVehicleInfo.RiderFaceInfo riderFaceInfo = new VANonVehicleInfo.RiderFaceInfo();
                    // complexion is parsed alone so its failure does not block the other face
                    // attributes. glass, mask, mouth and sex then share one try in that order.
                    try{
                        riderFaceInfo.complexion = Integer.parseInt( faceInfo.complexion);
                    }catch (NumberFormatException e){

                    }
                    riderFaceInfo.faceUrl = faceInfo.faceUrl;
                    try{
                        riderFaceInfo.glass = Integer.parseInt( faceInfo.glass);
                        riderFaceInfo.mask = Integer.parseInt( faceInfo.mask);
                        riderFaceInfo.mouth = Integer.parseInt( faceInfo.mouth);
                        riderFaceInfo.sex = Integer.parseInt( faceInfo.sex);
                    }catch (NumberFormatException e){

                    }
                    info.faceInfos.add(riderFaceInfo);
                }
            }
            info.carImageUrl = element.carImageUrl;
            // Box edges are parsed top, right, bottom, left; the first failure leaves the
            // remaining edges at defaults.
            try{
                info.carImageTop = Integer.parseInt(element.carImageTop);
                info.carImageRight = Integer .parseInt(element.carImageRight);
                info.carImageBottom = Integer.parseInt(element.carImageBottom);
                info.carImageLeft = Integer.parseInt(element.carImageLeft);
            }catch (NumberFormatException e){

            }
            // carType, captureTime and riderNum are each guarded by an emptiness check instead of
            // a catch.
            if (!TextUtils.isEmpty(element.carType))
            info.carType = Integer.parseInt(element.carType);
            info.channelId = element.channelId;
            if (!TextUtils.isEmpty(element.captureTime))
            info.captureTime = Long.parseLong(element.captureTime);
            if (!TextUtils.isEmpty(element.riderNum))
            info.riderNum = Integer.parseInt(element.riderNum);
            vaHumanInfoList.add(info);
        }
        return vaHumanInfoList;
    }


}
