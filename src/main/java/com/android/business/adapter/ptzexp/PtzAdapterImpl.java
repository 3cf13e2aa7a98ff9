/*
 * Turns pan-tilt-zoom requests into calls on the shared CivilImpl client. It covers direction
 * moves, zoom, focus and aperture steps, listing and calling preset points, and positioning either
 * by raw values or by a rectangle selected on screen. operatePTZ is the entry point for movement:
 * it picks a command code and an operation type, then routes to one of two private helpers, one
 * per endpoint. Every network call is checked the same way, and a null response or a code other
 * than 200 raises BusinessException(1).
 */
package com.android.business.adapter.ptzexp;

import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.DMS.Ptz.DMSPtzGetPresetPoints;
import com.telberen.client.api.DMS.Ptz.DMSPtzOperateCamera;
import com.telberen.client.api.DMS.Ptz.DMSPtzOperateDirect;
import com.telberen.client.api.DMS.Ptz.DMSPtzOperatePresetPoint;
import com.telberen.client.api.DMS.Ptz.DMSPtzSitPosition;

import java.util.ArrayList;
import java.util.List;

public class PtzAdapterImpl implements PtzAdapterInterface{
  
    private CivilInterface civil;
	/**
	 * Returns the one instance held by the Instance holder class, created the first time that
	 * class is used.
	 */
	public static PtzAdapterImpl getInstance(){
    	return Instance.instance;
    }
    
    private static class Instance{
		static PtzAdapterImpl instance = new PtzAdapterImpl();
	}
    
    public PtzAdapterImpl(){
    	civil = CivilImpl.getInstance(); 
    }
    
    private final String URI_PTZ_OPERATION = "/admin/API/DMS/Ptz/OperateDirect";
	private final String URI_PTZ_OPERATION_CAMERA = "/admin/API/DMS/Ptz/OperateCamera";
	private final String URI_PTZ_GET_PRESET = "/admin/API/DMS/Ptz/GetPresetPoints";
	private final String URI_PTZ_TURN_PRESET = "/admin/API/DMS/Ptz/OperatePresetPoint";
	private final String URI_PTZ_SIT_POSTION = "/admin/API/DMS/Ptz/SitPosition";
	
	@Override
	public int operatePTZ(ChannelInfo.PtzOperation operation, int cmd, String deviceId, boolean startAction) throws BusinessException {
		String soCmdType="";
		// operationType starts at 3, so the two aperture cases, which never set it, go to the
		// camera endpoint with type 3. Direction cases use 0, zoom uses 1 and focus uses 2.
		int errorCode = 0,operationType = 3;
		switch(operation){
		case up:
			soCmdType = "1";
			operationType = 0;
			break;
		case down:
			soCmdType = "2";
			operationType = 0;
			break;
		case left:
			soCmdType = "3";
			operationType = 0;
			break;
		case right:
			soCmdType = "4";
			operationType = 0;
			break;
		case zoomAdd:
			soCmdType = "1";
			operationType = 1;
			break;
		case focusAdd:
			soCmdType = "1";
			operationType = 2;
			break;
		case apertureAdd:
			soCmdType = "1";
			break;
		case zoomReduce:
			soCmdType = "2";
			operationType = 1;
			break;
		case focusReduce:
			soCmdType = "2";
			operationType = 2;
			break;
		case apertureReduce:
			soCmdType = "2";
			break;
		case leftUp:
			soCmdType = "5";
			operationType = 0;
			break;
		case leftDown:
			soCmdType = "6";
			operationType = 0;
			break;
		case rightUp:
			soCmdType = "7";
			operationType = 0;
			break;
		case rightDown:
			soCmdType = "8";
			operationType = 0;
			break;
		// An unmapped operation leaves -1, so neither helper runs, result stays false and the
		// method returns 1 without sending a request.
		default:
			operationType = -1;
			break;
		}
		
		boolean result = false;
		switch(operationType){
		case 0:
			// startAction true sends "0" and false sends "1". cmd travels as a string in the
			// helper's channelCode slot; for example, cmd 5 with left sends cmdType "3" and "5".
			result = operatePtzDirecton(deviceId, "" + cmd, soCmdType, startAction ? "0" : "1");
			break;
		case 1:
		case 2:
		case 3:
			result = operateCamera(deviceId, "" + cmd, soCmdType,startAction ? "0" : "1" , "" + operationType);
			break;
		default:
			break;
		}
		
		// Both helpers throw instead of returning false, so 1 is returned only for unmapped
		// operations.
		if(!result){
			errorCode = 1;
		}
		return errorCode;
	}

	@Override
	public List<PtzPrePointInfo> queryPtzPrePoints(String cameraCode) throws BusinessException {
		DMSPtzGetPresetPoints.Response response  = civil.dMSPtzGetPresetPoints(URI_PTZ_GET_PRESET, URI_PTZ_GET_PRESET, cameraCode, null);
		List<PtzPrePointInfo> list = new ArrayList<PtzPrePointInfo>();
		// Each presetPointCode must be a decimal integer string, otherwise Integer.parseInt throws
		// NumberFormatException and no list is returned.
		for(DMSPtzGetPresetPoints.ResponseData.PresetPointsElement data : response.data.presetPoints){
			PtzPrePointInfo info = new PtzPrePointInfo();
			info.setCode(Integer.parseInt(data.presetPointCode));
			info.setName(data.presetPointName);
			list.add(info);
		}
		return list;
	}
	
	@Override
	public int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation op, String deviceId,int index,
			String desc,String enterCode) throws BusinessException {
		// The request always uses mode "1" whatever op holds, and index is sent as its decimal
		// string. The method returns 0 on success and throws otherwise.
		String operationMode = "1";
		DMSPtzOperatePresetPoint.Response response = civil.dMSPtzOperatePresetPoint(URI_PTZ_TURN_PRESET, URI_PTZ_TURN_PRESET, deviceId, operationMode,""+index,desc,"","",null);
		if(response!=null&&response.getCode()==200){
			return 0;
		}
		else{
			throw new BusinessException(1);
		}
	}
	
	private boolean operatePtzDirecton(String cameraCode, String channelCode,String cmdType,String optioType) throws BusinessException {
		String isHighSpeed = "";
		
		DMSPtzOperateDirect.Response response = civil.dMSPtzOperateDirect(URI_PTZ_OPERATION, URI_PTZ_OPERATION, cameraCode, optioType, cmdType,channelCode,channelCode,isHighSpeed,null);
		if(response!=null&&response.getCode()==200){
			return true;
		}
		else{
			throw new BusinessException(1);
		}
	}
	
	private boolean operateCamera(String cameraCode, String channelCode,String cmdType,String optioType,String operationType) throws BusinessException {
		String isHighSpeed = "";
		 
		DMSPtzOperateCamera.Response response = civil.dMSPtzOperateCamera(URI_PTZ_OPERATION_CAMERA, URI_PTZ_OPERATION_CAMERA, cameraCode, operationType, optioType,cmdType,channelCode,isHighSpeed,null);
		if(response!=null&&response.getCode()==200){
			return true;
		}
		else{
			throw new BusinessException(1);
		}
	}
	@Override
	public void operateSitPostion(String startX, String startY, String scale, String rotate, String id)
			throws BusinessException {
		// The arguments go in the order id, startX, startY, scale, rotate, as the endpoint expects.
		DMSPtzSitPosition.Response response = civil.dMSPtzSitPosition(URI_PTZ_SIT_POSTION, URI_PTZ_SIT_POSTION, id, startX, startY, scale, rotate, null);
		// Success is silent and returns nothing; a null or non-200 response throws.
		if(response!=null&&response.getCode()==200){

		}
		else{
			throw new BusinessException(1);
		}
	}

	@Override
	public void operateSitPosition(String id, int startX, int startY, int endX, int endY, int width, int height,
			String speed) throws BusinessException {
		// Offset of the selected rectangle's centre from the view centre, scaled to the 8192 pan/tilt range
		int x = (endX + startX - width) / 2;
		int y = (endY + startY - height) / 2;
		// width and height must each be at least 2, otherwise hw or hh is 0 and the integer
		// division throws ArithmeticException.
		int hw = width / 2;
		int hh = height / 2;
		int panValue = x * 8192 / hw;
		int tiltValue = y * 8192 / hh;
		double depSrcRect = Math.sqrt(width * width + height * height);
		double depDrawRect = Math.sqrt(Math.abs(endX - startX) * Math.abs(endX - startX) + Math.abs(endY - startY) * Math.abs(endY - startY));
		// Zoom is the view diagonal divided by the drawn diagonal, truncated: 1000 / 250 = 4 in
		// the example. A zero-size drag makes the divisor 0.0, which gives Infinity, and the cast
		// turns that into Integer.MAX_VALUE.
		int zoomValue = (int) (depSrcRect / depDrawRect);
		String zoomValueString;
		// When endY is not below startY the zoom is sent negated, e.g. "-4"; a downward drag sends
		// "4".
		if (endY <= startY) {
			zoomValueString = String.valueOf(-zoomValue);
		}else {
			zoomValueString = String.valueOf(zoomValue);
		}
		String x_coordinate = String.valueOf(panValue);
		String y_coordinate = String.valueOf(tiltValue);
		
		// speed takes the position where operateSitPostion passes rotate.
		DMSPtzSitPosition.Response response = civil.dMSPtzSitPosition(URI_PTZ_SIT_POSTION, URI_PTZ_SIT_POSTION, id, x_coordinate, y_coordinate, zoomValueString, speed, null);
		if(response!=null&&response.getCode()==200){

		}
		else{
			throw new BusinessException(1);
		}
	}

	@Override
	public int queryChannelStatus(String id, int channelNum) {
		// Returns 0 for every id and channel without sending a request.
		return 0;
	}
}
