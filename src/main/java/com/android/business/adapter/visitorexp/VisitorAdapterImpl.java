/*
 * Connects the app's visitor entities to a remote visitor service. Each public method turns one
 * entity (VisitorInfo, VisitorQueryInfo or VisitorConfigInfo) into the positional arguments of one
 * call on the shared CivilInterface, adding the URI constant that call uses. It then copies the
 * response fields into new entity objects. The three visitor reads copy the same twenty visitor
 * fields plus optional nested auth and right data. Null input is rejected with BusinessException
 * code 17 before any remote call, and a null response always becomes code 1.
 */
package com.android.business.adapter.visitorexp;

import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.entity.VisitorAuthInfo;
import com.android.business.entity.VisitorConfigInfo;
import com.android.business.entity.VisitorInfo;
import com.android.business.entity.VisitorQRCodeInfo;
import com.android.business.entity.VisitorQueryInfo;
import com.android.business.entity.VisitorRightInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Express.Visitor.ExpressVisitorAddVisitor;
import com.telberen.client.api.Express.Visitor.ExpressVisitorGenerateQRCode;
import com.telberen.client.api.Express.Visitor.ExpressVisitorGetAppUserVisitorRecords;
import com.telberen.client.api.Express.Visitor.ExpressVisitorGetVisitor;
import com.telberen.client.api.Express.Visitor.ExpressVisitorGetVisitors;
import com.telberen.client.api.Express.Visitor.ExpressVisitorQueryVisitorConfig;
import com.telberen.client.api.Express.Visitor.ExpressVisitorUpdateVisitor;
import com.telberen.client.api.Express.Visitor.ExpressVisitorUpdateVisitorConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Callers normally share the instance from getInstance, but the constructor is also public. Every
 * instance fetches its own civil reference from CivilImpl.getInstance() when it is built and holds
 * no other mutable state.
 */
public class VisitorAdapterImpl implements VisitorAdapterInterface {
	/**
	 * createVisitor, queryVisitor and updateVisitor all pass this one path. Changing it affects
	 * all three operations, not only creation.
	 */
	private final static String URI_ADD_VISITOR = "/OBMS/visitors/visitor";
	private final static String URI_GET_VISITORS = "/OBMS/visitors/visitor/page";
	private final static String URI_GET_APP_VISITOR_RECORDS = "/OBMS/visitors/visitor/from-vdp-app";
	/**
	 * queryVisitorConfigInfo and updateVisitorConfigInfo both use this path, so reading and
	 * writing the config always target the same resource.
	 */
	private final static String URI_GET_VISITORCONFIG = "/admin/API/config/visitor";
	private final static String URI_GENERATE_QRCODE = "/OBMS/visitors/visitor/passport/generate";
    /**
     * Assigned once in the constructor and never replaced. Every remote call in this class goes
     * through it.
     */
    private CivilInterface civil;
    /**
     * Reading Instance.instance makes the JVM initialize the holder class on first use. The shared
     * adapter is therefore built lazily, and class initialization makes that creation thread-safe
     * without explicit locking.
     */
    public static VisitorAdapterImpl getInstance() {
        return Instance.instance;
    }

	/**
	 * Holder class whose only job is to defer construction of the shared adapter until getInstance
	 * is first called.
	 */
	static class Instance {
		static VisitorAdapterImpl instance = new VisitorAdapterImpl();
	}

	/**
	 * Because civil is resolved here, any instance created before CivilImpl is usable keeps
	 * whatever CivilImpl.getInstance() returned at that moment.
	 */
	public VisitorAdapterImpl() {
        civil = CivilImpl.getInstance();
	}

    /**
     * Builds the request objects from the visitor, sends the add call, and returns the new
     * visitor's id taken from the response data. A null visitor fails with code 17 before anything
     * is sent.
     */
    @Override
	public String createVisitor(VisitorInfo iVisitor) throws BusinessException {
		if (iVisitor == null) {
			throw new BusinessException(17);
		}
        // An AuthInfo is always created. When the visitor has no auth info, an object with every
        // field at its default value is sent rather than null. The copy is field by field, so a
        // field added to VisitorAuthInfo is not sent unless it is also added here.
        ExpressVisitorAddVisitor.RequestData.AuthInfo authInfo = new ExpressVisitorAddVisitor.RequestData.AuthInfo();
        if (iVisitor.getAuthInfo() != null) {
            authInfo.cardNo = iVisitor.getAuthInfo().getCardNo();
            authInfo.facePicture = iVisitor.getAuthInfo().getFacePicture();
            authInfo.unitId = iVisitor.getAuthInfo().getUnitId();
            authInfo.qrcode = iVisitor.getAuthInfo().getQrcode();
            authInfo.buildingId = iVisitor.getAuthInfo().getBuildingId();
            authInfo.roomId = iVisitor.getAuthInfo().getRoomId();
            authInfo.stageId = iVisitor.getAuthInfo().getStageId();
            authInfo.passportCardNo = iVisitor.getAuthInfo().getPassportCardNo();
        }
        // Like authInfo, this is always non-null in the request. With no right info on the
        // visitor, all three channel and device fields stay at their defaults.
        ExpressVisitorAddVisitor.RequestData.RightInfo rightInfo = new ExpressVisitorAddVisitor.RequestData.RightInfo();
        if (iVisitor.getRightInfo() != null) {
            rightInfo.acsChannelIds = iVisitor.getRightInfo().getAcsChannelIds();
            rightInfo.entranceDeviceCodes = iVisitor.getRightInfo().getEntranceDeviceCodes();
            rightInfo.vtoChannelIds = iVisitor.getRightInfo().getVtoChannelIds();
        }
        // Arguments are purely positional and many share a type, so reordering any getter here
        // would silently send a value in the wrong slot. The trailing null is passed as is.
        ExpressVisitorAddVisitor.Response visitorResponse = civil.expressVisitorAddVisitor(URI_ADD_VISITOR, iVisitor.getStatus(),
        iVisitor.getVisitorName(), iVisitor.getVisitorOrgName(), iVisitor.getVisitedName(), iVisitor.getVisitedOrgName(),
        iVisitor.getIdType(), iVisitor.getIdNum(), iVisitor.getTel(), iVisitor.getEmail(), iVisitor.getExpectArrivalTime(),
        iVisitor.getArrivalTime(), iVisitor.getExpectLeaveTime(), iVisitor.getLeaveTime(), iVisitor.getPlateNo(),
        iVisitor.getReason(), iVisitor.getRemark(), authInfo, rightInfo, null);
        // A null response, or one without data, means the call produced no result, and it becomes
        // error 1. The visitor id is then read from the response data.
        if (visitorResponse == null || visitorResponse.data == null) {
            throw new BusinessException(1);
        }
        return visitorResponse.data.visitorId;
	}

    /**
     * Runs one paged query and maps each returned element to a VisitorInfo in server order. Page
     * and page size are passed through unchanged, with no range check here.
     */
    @Override
    public List<VisitorInfo> queryVisitors(VisitorQueryInfo iVisitorQueryInfo) throws BusinessException {
        if (iVisitorQueryInfo == null) {
		    throw new BusinessException(17);
		}
        ExpressVisitorGetVisitors.Response visitorsResponse = civil.expressVisitorGetVisitors(URI_GET_VISITORS, iVisitorQueryInfo.getPage(),
        iVisitorQueryInfo.getPagesize(), iVisitorQueryInfo.getStartTime(), iVisitorQueryInfo.getEndTime(), iVisitorQueryInfo.getTimeType(),
        iVisitorQueryInfo.getStatus(), iVisitorQueryInfo.getKey(), iVisitorQueryInfo.getOrderType(),
        iVisitorQueryInfo.getDirection(), null);
        // Here a response without data counts as a failure. queryVisitor, by contrast, turns
        // missing data into an empty VisitorInfo.
        if (visitorsResponse == null || visitorsResponse.data == null) {
            throw new BusinessException(1);
        }
        // The list is created before the page check, so a page with null or empty pageData yields
        // an empty list, never null.
        List<VisitorInfo> visitorInfos = new ArrayList<VisitorInfo>();
        if (visitorsResponse.data.pageData != null && !visitorsResponse.data.pageData.isEmpty()) {
            // The iterator is raw, so each element is cast explicitly. An element of another type
            // would throw ClassCastException instead of being skipped.
            for (Iterator iterator = visitorsResponse.data.pageData.iterator(); iterator.hasNext();) {
                ExpressVisitorGetVisitors.ResponseData.PageDataElement visitorData = (ExpressVisitorGetVisitors.ResponseData.PageDataElement)iterator.next();
                
                VisitorInfo visitorInfo = new VisitorInfo();
                visitorInfo.setVisitorId(visitorData.visitorId);
                visitorInfo.setStatus(visitorData.status);
                visitorInfo.setSource(visitorData.source);
                visitorInfo.setCreateTime(visitorData.createTime);
                visitorInfo.setVisitorName(visitorData.visitorName);
                visitorInfo.setVisitorOrgName(visitorData.visitorOrgName);
                visitorInfo.setVisitedName(visitorData.visitedName);
                visitorInfo.setVisitedOrgName(visitorData.visitedOrgName);
                visitorInfo.setIdType(visitorData.idType);
                visitorInfo.setIdNum(visitorData.idNum);
                visitorInfo.setTel(visitorData.tel);
                visitorInfo.setEmail(visitorData.email);
                visitorInfo.setExpectArrivalTime(visitorData.expectArrivalTime);
                visitorInfo.setArrivalTime(visitorData.arrivalTime);
                visitorInfo.setExpectLeaveTime(visitorData.expectLeaveTime);
                visitorInfo.setLeaveTime(visitorData.leaveTime);
                visitorInfo.setPlateNo(visitorData.plateNo);
                visitorInfo.setReason(visitorData.reason);
                visitorInfo.setRemark(visitorData.remark);
                visitorInfo.setPersonId(visitorData.personId);
                // When the element has no auth data, the entity's auth info is left unset. This
                // differs from createVisitor, which always sends a non-null AuthInfo.
                if (visitorData.authInfo != null) {
                    VisitorAuthInfo visitorAuthInfo = new VisitorAuthInfo();
                    visitorAuthInfo.setCardNo(visitorData.authInfo.cardNo);
                    visitorAuthInfo.setFacePicture(visitorData.authInfo.facePicture);
                    visitorAuthInfo.setUnitId(visitorData.authInfo.unitId);
                    visitorAuthInfo.setQrcode(visitorData.authInfo.qrcode);
                    visitorAuthInfo.setBuildingId(visitorData.authInfo.buildingId);
                    visitorAuthInfo.setRoomId(visitorData.authInfo.roomId);
                    visitorAuthInfo.setStageId(visitorData.authInfo.stageId);
                    visitorAuthInfo.setPassportCardNo(visitorData.authInfo.passportCardNo);
                    visitorInfo.setAuthInfo(visitorAuthInfo);
                }
                if (visitorData.rightInfo != null) {
                    VisitorRightInfo visitorRightInfo = new VisitorRightInfo();
                    visitorRightInfo.setAcsChannelIds(visitorData.rightInfo.acsChannelIds);
                    visitorRightInfo.setVtoChannelIds(visitorData.rightInfo.vtoChannelIds);
                    visitorRightInfo.setEntranceDeviceCodes(visitorData.rightInfo.entranceDeviceCodes);
                    visitorInfo.setRightInfo(visitorRightInfo);
                }
                visitorInfos.add(visitorInfo);
            }
        }
        return visitorInfos;
    }

    /**
     * Fetches one visitor by id. Both null and the empty string are rejected with code 17, so a
     * call with "" never reaches the server.
     */
    @Override
    public VisitorInfo queryVisitor(String visitorId) throws BusinessException {
        if (visitorId == null || visitorId.length() == 0) {
		    throw new BusinessException(17);
		}
        // Uses the same path as creation, with the id passed as a separate argument.
        ExpressVisitorGetVisitor.Response visitorResponse = civil.expressVisitorGetVisitor(URI_ADD_VISITOR, visitorId, null);
        // Only a missing response is an error here. A response whose data is null still returns a
        // VisitorInfo, with every field left unset.
        if (visitorResponse == null) {
            throw new BusinessException(1);
        }
        // Example: if data is present but data.authInfo and data.rightInfo are null, the result
        // carries the twenty copied scalar fields while getAuthInfo() and getRightInfo() stay
        // unset.
        VisitorInfo visitorInfo = new VisitorInfo();
        if (visitorResponse.data != null) {
            visitorInfo.setVisitorId(visitorResponse.data.visitorId);
            visitorInfo.setStatus(visitorResponse.data.status);
            visitorInfo.setSource(visitorResponse.data.source);
            visitorInfo.setCreateTime(visitorResponse.data.createTime);
            visitorInfo.setVisitorName(visitorResponse.data.visitorName);
            visitorInfo.setVisitorOrgName(visitorResponse.data.visitorOrgName);
            visitorInfo.setVisitedName(visitorResponse.data.visitedName);
            visitorInfo.setVisitedOrgName(visitorResponse.data.visitedOrgName);
            visitorInfo.setIdType(visitorResponse.data.idType);
            visitorInfo.setIdNum(visitorResponse.data.idNum);
            visitorInfo.setTel(visitorResponse.data.tel);
            visitorInfo.setEmail(visitorResponse.data.email);
            visitorInfo.setExpectArrivalTime(visitorResponse.data.expectArrivalTime);
            visitorInfo.setArrivalTime(visitorResponse.data.arrivalTime);
            visitorInfo.setExpectLeaveTime(visitorResponse.data.expectLeaveTime);
            visitorInfo.setLeaveTime(visitorResponse.data.leaveTime);
            visitorInfo.setPlateNo(visitorResponse.data.plateNo);
            visitorInfo.setReason(visitorResponse.data.reason);
            visitorInfo.setRemark(visitorResponse.data.remark);
            visitorInfo.setPersonId(visitorResponse.data.personId);
            if (visitorResponse.data.authInfo != null) {
                VisitorAuthInfo visitorAuthInfo = new VisitorAuthInfo();
                visitorAuthInfo.setCardNo(visitorResponse.data.authInfo.cardNo);
                visitorAuthInfo.setFacePicture(visitorResponse.data.authInfo.facePicture);
                visitorAuthInfo.setUnitId(visitorResponse.data.authInfo.unitId);
                visitorAuthInfo.setQrcode(visitorResponse.data.authInfo.qrcode);
                visitorAuthInfo.setBuildingId(visitorResponse.data.authInfo.buildingId);
                visitorAuthInfo.setRoomId(visitorResponse.data.authInfo.roomId);
                visitorAuthInfo.setStageId(visitorResponse.data.authInfo.stageId);
                visitorAuthInfo.setPassportCardNo(visitorResponse.data.authInfo.passportCardNo);
                visitorInfo.setAuthInfo(visitorAuthInfo);
            }
            if (visitorResponse.data.rightInfo != null) {
                VisitorRightInfo visitorRightInfo = new VisitorRightInfo();
                visitorRightInfo.setAcsChannelIds(visitorResponse.data.rightInfo.acsChannelIds);
                visitorRightInfo.setVtoChannelIds(visitorResponse.data.rightInfo.vtoChannelIds);
                visitorRightInfo.setEntranceDeviceCodes(visitorResponse.data.rightInfo.entranceDeviceCodes);
                visitorInfo.setRightInfo(visitorRightInfo);
            }
        }
        return visitorInfo;
    }

    /**
     * Sends the visitor's full field set as an update and returns the id from the response data.
     * Only a null visitor or a null id is rejected. An empty id string passes this check, unlike
     * in queryVisitor.
     */
    @Override
    public String updateVisitor(VisitorInfo iVisitor) throws BusinessException {
        if (iVisitor == null || iVisitor.getVisitorId() == null) {
		    throw new BusinessException(17);
		}
        // Same always-non-null pattern as createVisitor. Leaving a visitor's auth info null sends
        // an AuthInfo with default fields rather than omitting it.
        ExpressVisitorUpdateVisitor.RequestData.AuthInfo authInfo = new ExpressVisitorUpdateVisitor.RequestData.AuthInfo();
        if (iVisitor.getAuthInfo() != null) {
            authInfo.cardNo = iVisitor.getAuthInfo().getCardNo();
            authInfo.facePicture = iVisitor.getAuthInfo().getFacePicture();
            authInfo.unitId = iVisitor.getAuthInfo().getUnitId();
            authInfo.qrcode = iVisitor.getAuthInfo().getQrcode();
            authInfo.buildingId = iVisitor.getAuthInfo().getBuildingId();
            authInfo.roomId = iVisitor.getAuthInfo().getRoomId();
            authInfo.stageId = iVisitor.getAuthInfo().getStageId();
            authInfo.passportCardNo = iVisitor.getAuthInfo().getPassportCardNo();
        }
        ExpressVisitorUpdateVisitor.RequestData.RightInfo rightInfo = new ExpressVisitorUpdateVisitor.RequestData.RightInfo();
        if (iVisitor.getRightInfo() != null) {
            rightInfo.acsChannelIds = iVisitor.getRightInfo().getAcsChannelIds();
            rightInfo.entranceDeviceCodes = iVisitor.getRightInfo().getEntranceDeviceCodes();
            rightInfo.vtoChannelIds = iVisitor.getRightInfo().getVtoChannelIds();
        }
        // The visitor id appears twice: as the second argument and again just before the final
        // null. Both slots must stay in step if the call is changed.
        ExpressVisitorUpdateVisitor.Response updateVisitorResponse = civil.expressVisitorUpdateVisitor(URI_ADD_VISITOR, 
        iVisitor.getVisitorId(), iVisitor.getStatus(), iVisitor.getVisitorName(), iVisitor.getVisitorOrgName(),
        iVisitor.getVisitedName(), iVisitor.getVisitedOrgName(),
        iVisitor.getIdType(), iVisitor.getIdNum(), iVisitor.getTel(), iVisitor.getEmail(), iVisitor.getExpectArrivalTime(),
        iVisitor.getArrivalTime(), iVisitor.getExpectLeaveTime(), iVisitor.getLeaveTime(), iVisitor.getPlateNo(),
        iVisitor.getReason(), iVisitor.getRemark(), authInfo, rightInfo, iVisitor.getVisitorId(), null);
        // Only a null response is turned into code 1 before the id is read from the response data.
        if (updateVisitorResponse == null) {
            throw new BusinessException(1);
        }
        return updateVisitorResponse.data.visitorId;
    }

    /**
     * Lists the visitor records tied to the app user. No arguments are needed, so only the
     * response is checked. Each result is mapped exactly as in queryVisitors.
     */
    @Override
    public List<VisitorInfo> queryAppUserVisitorRecords() throws BusinessException {
        ExpressVisitorGetAppUserVisitorRecords.Response response = civil.expressVisitorGetAppUserVisitorRecords(URI_GET_APP_VISITOR_RECORDS, null);
        if (response == null) {
            throw new BusinessException(1);
        }
        List<VisitorInfo> visitorInfos = new ArrayList<VisitorInfo>();
        // The results list is read directly from response.data. Null or empty results give an
        // empty list.
        if (response.data.results != null && !response.data.results.isEmpty()) {
            for (Iterator iterator = response.data.results.iterator(); iterator.hasNext();) {
                // A raw iterator again, so each element is cast to ResultsElement.
                ExpressVisitorGetAppUserVisitorRecords.ResponseData.ResultsElement visitorData = (ExpressVisitorGetAppUserVisitorRecords.ResponseData.ResultsElement)iterator.next();
                
                VisitorInfo visitorInfo = new VisitorInfo();
                visitorInfo.setVisitorId(visitorData.visitorId);
                visitorInfo.setStatus(visitorData.status);
                visitorInfo.setSource(visitorData.source);
                visitorInfo.setCreateTime(visitorData.createTime);
                visitorInfo.setVisitorName(visitorData.visitorName);
                visitorInfo.setVisitorOrgName(visitorData.visitorOrgName);
                visitorInfo.setVisitedName(visitorData.visitedName);
                visitorInfo.setVisitedOrgName(visitorData.visitedOrgName);
                visitorInfo.setIdType(visitorData.idType);
                visitorInfo.setIdNum(visitorData.idNum);
                visitorInfo.setTel(visitorData.tel);
                visitorInfo.setEmail(visitorData.email);
                visitorInfo.setExpectArrivalTime(visitorData.expectArrivalTime);
                visitorInfo.setArrivalTime(visitorData.arrivalTime);
                visitorInfo.setExpectLeaveTime(visitorData.expectLeaveTime);
                visitorInfo.setLeaveTime(visitorData.leaveTime);
                visitorInfo.setPlateNo(visitorData.plateNo);
                visitorInfo.setReason(visitorData.reason);
                visitorInfo.setRemark(visitorData.remark);
                visitorInfo.setPersonId(visitorData.personId);
                if (visitorData.authInfo != null) {
                    VisitorAuthInfo visitorAuthInfo = new VisitorAuthInfo();
                    visitorAuthInfo.setCardNo(visitorData.authInfo.cardNo);
                    visitorAuthInfo.setFacePicture(visitorData.authInfo.facePicture);
                    visitorAuthInfo.setUnitId(visitorData.authInfo.unitId);
                    visitorAuthInfo.setQrcode(visitorData.authInfo.qrcode);
                    visitorAuthInfo.setBuildingId(visitorData.authInfo.buildingId);
                    visitorAuthInfo.setRoomId(visitorData.authInfo.roomId);
                    visitorAuthInfo.setStageId(visitorData.authInfo.stageId);
                    visitorAuthInfo.setPassportCardNo(visitorData.authInfo.passportCardNo);
                    visitorInfo.setAuthInfo(visitorAuthInfo);
                }
                if (visitorData.rightInfo != null) {
                    VisitorRightInfo visitorRightInfo = new VisitorRightInfo();
                    visitorRightInfo.setAcsChannelIds(visitorData.rightInfo.acsChannelIds);
                    visitorRightInfo.setVtoChannelIds(visitorData.rightInfo.vtoChannelIds);
                    visitorRightInfo.setEntranceDeviceCodes(visitorData.rightInfo.entranceDeviceCodes);
                    visitorInfo.setRightInfo(visitorRightInfo);
                }
                visitorInfos.add(visitorInfo);
            }
        }
        return visitorInfos;
    }


	/**
	 * Reads the visitor configuration. Unlike the visitor methods, it also fails with code 1 when
	 * the response code is anything other than 200, not only when the response is null.
	 */
	@Override
	public VisitorConfigInfo queryVisitorConfigInfo() throws BusinessException {
		ExpressVisitorQueryVisitorConfig.Response visitorConfigResponse = civil.expressVisitorQueryVisitorConfig(URI_GET_VISITORCONFIG, null);
        if (visitorConfigResponse == null || visitorConfigResponse.getCode() != 200) {
            throw new BusinessException(1);
        }
        VisitorConfigInfo visitorConfigInfo = new VisitorConfigInfo();
        // A successful response with null data returns a VisitorConfigInfo with every setting
        // unset, rather than failing.
        if (visitorConfigResponse.data != null) {
            visitorConfigInfo.setEnableAutoVisit(visitorConfigResponse.data.enableAutoVisit);
            visitorConfigInfo.setAutoVisitMode(visitorConfigResponse.data.autoVisitMode);
            visitorConfigInfo.setEnableAutoLeave(visitorConfigResponse.data.enableAutoLeave);
            visitorConfigInfo.setAutoLeaveMode(visitorConfigResponse.data.autoLeaveMode);
            visitorConfigInfo.setEnableRegularClear(visitorConfigResponse.data.enableRegularClear);
            visitorConfigInfo.setRegularClearTime(visitorConfigResponse.data.regularClearTime);
            visitorConfigInfo.setEnableDefaultRight(visitorConfigResponse.data.enableDefaultRight);
            visitorConfigInfo.setAcsChannelIds(visitorConfigResponse.data.acsChannelIds);
            visitorConfigInfo.setVtoChannelIds(visitorConfigResponse.data.vtoChannelIds);
            visitorConfigInfo.setEntranceDeviceCodes(visitorConfigResponse.data.entranceDeviceCodes);
        }
        return visitorConfigInfo;
	}

	/**
	 * Writes all ten config values in one call. The method never returns false: a null argument
	 * gives code 17, and a null response or any code other than 200 gives code 1, so true is the
	 * only normal result.
	 */
	@Override
	public boolean updateVisitorConfigInfo(VisitorConfigInfo iVisitorConfigInfo) throws BusinessException {
		if (iVisitorConfigInfo == null) {
		    throw new BusinessException(17);
		}
		// Values come straight from the getters without validation. Any unset setting is sent as
		// whatever its getter returns, so partial updates depend on how the server treats those
		// values.
		ExpressVisitorUpdateVisitorConfig.Response visitorConfigResponse = civil.expressVisitorUpdateVisitorConfig(URI_GET_VISITORCONFIG, iVisitorConfigInfo.getEnableAutoVisit(),
		iVisitorConfigInfo.getAutoVisitMode(), iVisitorConfigInfo.getEnableAutoLeave(), iVisitorConfigInfo.getAutoLeaveMode(), iVisitorConfigInfo.getEnableRegularClear(),
		iVisitorConfigInfo.getRegularClearTime(), iVisitorConfigInfo.getEnableDefaultRight(), iVisitorConfigInfo.getAcsChannelIds(), iVisitorConfigInfo.getVtoChannelIds(), iVisitorConfigInfo.getEntranceDeviceCodes(), null);
        if (visitorConfigResponse == null || visitorConfigResponse.getCode() != 200) {
            throw new BusinessException(1);
        }
        return true;
	}

	/**
	 * Asks the server to generate a QR code and its passport card number. It applies the same null
	 * and 200 checks as the config methods.
	 */
	@Override
	public VisitorQRCodeInfo generateVisitorQRCodeInfo() throws BusinessException {
		ExpressVisitorGenerateQRCode.Response visitorQRCodeResponse = civil.expressVisitorGenerateQRCode(URI_GENERATE_QRCODE, null);
        if (visitorQRCodeResponse == null || visitorQRCodeResponse.getCode() != 200) {
            throw new BusinessException(1);
        }
        VisitorQRCodeInfo visitorQRCodeInfo = new VisitorQRCodeInfo();
        // Without data the result is an empty VisitorQRCodeInfo. Its qrcode and passportCardNo
        // fields have the same names as those in VisitorAuthInfo.
        if (visitorQRCodeResponse.data != null) {
            visitorQRCodeInfo.setQrcode(visitorQRCodeResponse.data.qrcode);
            visitorQRCodeInfo.setPassportCardNo(visitorQRCodeResponse.data.passportCardNo);
        }
        return visitorQRCodeInfo;
	}
}
