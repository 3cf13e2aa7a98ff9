package com.android.business.civileexp;

import com.android.business.client.civileexp.CivilClient;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.DMS.Ptz.DMSPtzGetPresetPoints;
import com.telberen.client.api.DMS.Ptz.DMSPtzOperateCamera;
import com.telberen.client.api.DMS.Ptz.DMSPtzOperateDirect;
import com.telberen.client.api.DMS.Ptz.DMSPtzOperatePresetPoint;
import com.telberen.client.api.DMS.Ptz.DMSPtzSitPosition;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionBatchDelete;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionChannelsAdd;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionChannelsDelete;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionChannelsQuery;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionOrganizationsAddSingle;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionOrganizationsQuery;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionShare;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorconfigGlobalControlDoor;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorcontrolDoor;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorcontrolElevator;
import com.telberen.client.api.Express.accessdoor.ExpressaccessdoorgetGlobalControlConfig;

import java.util.List;
import java.util.Map;

// Builds device manager, PTZ and access door requests and sends them through CivilClient,
// each with a plain call and a call with a timeout.
public class CivilImpl implements CivilInterface{
        /**
         * Timed variant of batch delete. Every method pair in this class builds the same request
         * and differs only in the last step, where the timed form calls requestWithTimeOut with
         * the caller's timeout and the plain form calls request.
         */
        @Override
        public DevicesManagerCollectionBatchDelete.Response devicesManagerCollectionBatchDelete(String uri,
                                                List<DevicesManagerCollectionBatchDelete.RequestData.OrgsElement> orgs,
                                                List<DevicesManagerCollectionBatchDelete.RequestData.ChannelsElement> channels,
                                                Map<String, String> httpHeader, int timeout) throws BusinessException{
            // A fresh request object is built on every call, so no state is carried from one call
            // to the next and concurrent callers never share a request.
            DevicesManagerCollectionBatchDelete request = new DevicesManagerCollectionBatchDelete();

            request.setUri(uri);

            // The caller's lists are stored by reference, not copied. Changing them before the
            // send returns changes what this request carries.
            request.data.orgs = orgs;

            request.data.channels = channels;

            // Headers are attached last, just before the send. Every field must be set before the
            // final line, because the request is sent as it stands at that point.
            request.setHttpHeaderPropertyMap(httpHeader);

            // Any failure reaches the caller as the BusinessException declared here. Nothing is
            // caught or retried in this class.
            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of batch delete. It fills the same orgs and channels fields as the timed form
         * and leaves timing to CivilClient's request call.
         */
        @Override
        public DevicesManagerCollectionBatchDelete.Response devicesManagerCollectionBatchDelete(String uri,
                                                List<DevicesManagerCollectionBatchDelete.RequestData.OrgsElement> orgs,
                                                List<DevicesManagerCollectionBatchDelete.RequestData.ChannelsElement> channels,
                                                Map<String, String> httpHeader) throws BusinessException{
            DevicesManagerCollectionBatchDelete request = new DevicesManagerCollectionBatchDelete();

            request.setUri(uri);

            request.data.orgs = orgs;

            request.data.channels = channels;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }


        /**
         * Timed form of adding channels. The whole element list goes into data.data unchanged,
         * with no check for null or empty input.
         */
        @Override
        public DevicesManagerCollectionChannelsAdd.Response devicesManagerCollectionChannelsAdd(String uri, List<DevicesManagerCollectionChannelsAdd.RequestData.DataElement> data,
                                                Map<String, String> httpHeader, int timeout) throws BusinessException {
            DevicesManagerCollectionChannelsAdd request = new DevicesManagerCollectionChannelsAdd();

            request.setUri(uri);

            request.data.data = data;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of adding channels. It fills the same fields as the timed form above.
         */
        @Override
        public DevicesManagerCollectionChannelsAdd.Response devicesManagerCollectionChannelsAdd(String uri, List<DevicesManagerCollectionChannelsAdd.RequestData.DataElement> data,
                                                Map<String, String> httpHeader) throws BusinessException{
            DevicesManagerCollectionChannelsAdd request = new DevicesManagerCollectionChannelsAdd();

            request.setUri(uri);

            request.data.data = data;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }


        /**
         * Timed form of channel delete. The channel code goes into the URL path and the org codes
         * go into the URL query, so the two strings have different places in the request.
         */
        @Override
        public DevicesManagerCollectionChannelsDelete.Response devicesManagerCollectionChannelsDelete(String uri, String channelCode, String orgCodes,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            DevicesManagerCollectionChannelsDelete request = new DevicesManagerCollectionChannelsDelete();

            request.setUri(uri);

            // The channel code is a path parameter, while orgCodes is a query parameter. Swapping
            // the two would target a different resource.
            request.urlPathParam.channelCode = channelCode;

            request.urlParam.orgCodes = orgCodes;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of channel delete. It places the path and query values exactly as the timed
         * form does.
         */
        @Override
        public DevicesManagerCollectionChannelsDelete.Response devicesManagerCollectionChannelsDelete(String uri, String channelCode, String orgCodes,
                                                Map<String, String> httpHeader) throws BusinessException{
            DevicesManagerCollectionChannelsDelete request = new DevicesManagerCollectionChannelsDelete();

            request.setUri(uri);

            request.urlPathParam.channelCode = channelCode;

            request.urlParam.orgCodes = orgCodes;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }


        /**
         * Timed form of channel query. Paging arrives as strings and nodeType as an int, and all
         * of them are copied into the URL parameters without checks.
         */
        @Override
        public DevicesManagerCollectionChannelsQuery.Response devicesManagerCollectionChannelsQuery(String uri, String keyWord, int nodeType,
                                                String nodeCodes, String page, String pageSize,
                                                Map<String, String> httpHeader, int timeout) throws BusinessException {
            DevicesManagerCollectionChannelsQuery request = new DevicesManagerCollectionChannelsQuery();

            request.setUri(uri);

            request.urlParam.keyWord = keyWord;

            request.urlParam.nodeType = nodeType;

            request.urlParam.nodeCodes = nodeCodes;

            request.urlParam.page = page;

            request.urlParam.pageSize = pageSize;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of channel query. It sets the same five URL parameters as the timed form.
         */
        @Override
        public DevicesManagerCollectionChannelsQuery.Response devicesManagerCollectionChannelsQuery(String uri, String keyWord, int nodeType,
                                                String nodeCodes, String page, String pageSize,
                                                Map<String, String> httpHeader) throws BusinessException{
            DevicesManagerCollectionChannelsQuery request = new DevicesManagerCollectionChannelsQuery();

            request.setUri(uri);

            request.urlParam.keyWord = keyWord;

            request.urlParam.nodeType = nodeType;

            request.urlParam.nodeCodes = nodeCodes;

            request.urlParam.page = page;

            request.urlParam.pageSize = pageSize;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of adding one organisation. The org info goes into the request body, and
         * orgCode goes into the URL path.
         */
        @Override
        public DevicesManagerCollectionOrganizationsAddSingle.Response devicesManagerCollectionOrganizationsAddSingle(String uri,
                                                DevicesManagerCollectionOrganizationsAddSingle.RequestData.OrgInfo orgInfo, String orgCode,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            DevicesManagerCollectionOrganizationsAddSingle request = new DevicesManagerCollectionOrganizationsAddSingle();

            request.setUri(uri);

            request.data.orgInfo = orgInfo;

            request.urlPathParam.orgCode = orgCode;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of adding one organisation. It splits the body and path values the same way
         * as the timed form.
         */
        @Override
        public DevicesManagerCollectionOrganizationsAddSingle.Response devicesManagerCollectionOrganizationsAddSingle(String uri,
                                                DevicesManagerCollectionOrganizationsAddSingle.RequestData.OrgInfo orgInfo, String orgCode,
                                                Map<String, String> httpHeader) throws BusinessException{
            DevicesManagerCollectionOrganizationsAddSingle request = new DevicesManagerCollectionOrganizationsAddSingle();

            request.setUri(uri);

            request.data.orgInfo = orgInfo;

            request.urlPathParam.orgCode = orgCode;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of the organisation query. Only the URI and the headers are set, so the
         * target comes entirely from the uri argument.
         */
        @Override
        public DevicesManagerCollectionOrganizationsQuery.Response devicesManagerCollectionOrganizationsQuery(String uri,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            DevicesManagerCollectionOrganizationsQuery request = new DevicesManagerCollectionOrganizationsQuery();

            request.setUri(uri);

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of the organisation query. It also carries nothing but the URI and the
         * headers.
         */
        @Override
        public DevicesManagerCollectionOrganizationsQuery.Response devicesManagerCollectionOrganizationsQuery(String uri,
                                                Map<String, String> httpHeader) throws  BusinessException{
            DevicesManagerCollectionOrganizationsQuery request = new DevicesManagerCollectionOrganizationsQuery();

            request.setUri(uri);

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of share. Here the parameter is named userId, but it fills data.userIds, the
         * same field that the plain form fills from userIds.
         */
        @Override
        public DevicesManagerCollectionShare.Response devicesManagerCollectionShare(String uri, List<DevicesManagerCollectionShare.RequestData.OrgsElement> orgs,
                                                List<DevicesManagerCollectionShare.RequestData.ChannelsElement> channels, List<String> userId,
                                                Map<String, String> httpHeader, int timeout) throws BusinessException{
            DevicesManagerCollectionShare request = new DevicesManagerCollectionShare();

            request.setUri(uri);

            request.data.orgs = orgs;

            request.data.channels = channels;

            // The singular parameter name maps to the plural field. The value is the whole list of
            // user ids.
            request.data.userIds = userId;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of share. It sets orgs, channels and userIds exactly as the timed form does.
         */
        @Override
        public DevicesManagerCollectionShare.Response devicesManagerCollectionShare(String uri, List<DevicesManagerCollectionShare.RequestData.OrgsElement> orgs,
                                                List<DevicesManagerCollectionShare.RequestData.ChannelsElement> channels, List<String> userIds,
                                                Map<String, String> httpHeader)throws BusinessException{
            DevicesManagerCollectionShare request = new DevicesManagerCollectionShare();

            request.setUri(uri);

            request.data.orgs = orgs;

            request.data.channels = channels;

            request.data.userIds = userIds;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of fetching preset points. The optional and channelId values both go into the
         * request body.
         */
        @Override
        public DMSPtzGetPresetPoints.Response dMSPtzGetPresetPoints(String uri, String optional,
                                                String channelId,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            DMSPtzGetPresetPoints request = new DMSPtzGetPresetPoints();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of fetching preset points. It fills the same two body fields.
         */
        @Override
        public DMSPtzGetPresetPoints.Response dMSPtzGetPresetPoints(String uri, String optional,
                                                String channelId,
                                                Map<String, String> httpHeader)  throws BusinessException{
            DMSPtzGetPresetPoints request = new DMSPtzGetPresetPoints();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of camera operation. Each value is passed through as a string, and the
         * stepString parameter is stored in the field named step.
         */
        @Override
        public DMSPtzOperateCamera.Response dMSPtzOperateCamera(String uri, String optional, String channelId,
                                                String operateType, String command,
                                                String direct, String stepString,
                                                String extend, Map<String, String> httpHeader, int timeout) throws  BusinessException{
            DMSPtzOperateCamera request = new DMSPtzOperateCamera();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.operateType = operateType;

            request.data.command = command;

            request.data.direct = direct;

            // The parameter name and the field name differ here. stepString becomes data.step.
            request.data.step = stepString;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of camera operation. It uses the same mapping, including stepString to step.
         */
        @Override
        public DMSPtzOperateCamera.Response dMSPtzOperateCamera(String uri, String optional, String channelId,
                                                String operateType, String command,
                                                String direct, String stepString,
                                                String extend, Map<String, String> httpHeader)  throws BusinessException{
            DMSPtzOperateCamera request = new DMSPtzOperateCamera();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.operateType = operateType;

            request.data.command = command;

            request.data.direct = direct;

            request.data.step = stepString;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }


        /**
         * Timed form of direct operation. It differs from camera operation by carrying separate
         * stepX and stepY values and no operateType.
         */
        @Override
        public DMSPtzOperateDirect.Response dMSPtzOperateDirect(String uri, String optional, String channelId,
                                                String command, String direct,
                                                String stepX, String stepY,
                                                String extend, Map<String, String> httpHeader, int timeout) throws  BusinessException{
            DMSPtzOperateDirect request = new DMSPtzOperateDirect();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.command = command;

            request.data.direct = direct;

            request.data.stepX = stepX;

            request.data.stepY = stepY;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of direct operation. It fills the same body fields as the timed form.
         */
        @Override
        public DMSPtzOperateDirect.Response dMSPtzOperateDirect(String uri, String optional, String channelId,
                                                String command, String direct,
                                                String stepX, String stepY,
                                                String extend, Map<String, String> httpHeader) throws  BusinessException{
            DMSPtzOperateDirect request = new DMSPtzOperateDirect();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.command = command;

            request.data.direct = direct;

            request.data.stepX = stepX;

            request.data.stepY = stepY;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of the preset point operation. startTime and endTime are passed on as strings
         * in whatever format the caller supplies.
         */
        @Override
        public DMSPtzOperatePresetPoint.Response dMSPtzOperatePresetPoint(String uri, String optional, String channelId,
                                                String operateType, String presetPointCode,
                                                String presetPointName, String startTime,
                                                String endTime, Map<String, String> httpHeader, int timeout) throws  BusinessException{
            DMSPtzOperatePresetPoint request = new DMSPtzOperatePresetPoint();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.operateType = operateType;

            request.data.presetPointCode = presetPointCode;

            request.data.presetPointName = presetPointName;

            request.data.startTime = startTime;

            request.data.endTime = endTime;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of the preset point operation. It fills the same body fields as the timed
         * form.
         */
        @Override
        public DMSPtzOperatePresetPoint.Response dMSPtzOperatePresetPoint(String uri, String optional, String channelId,
                                                String operateType, String presetPointCode,
                                                String presetPointName, String startTime,
                                                String endTime, Map<String, String> httpHeader) throws  BusinessException{
            DMSPtzOperatePresetPoint request = new DMSPtzOperatePresetPoint();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.operateType = operateType;

            request.data.presetPointCode = presetPointCode;

            request.data.presetPointName = presetPointName;

            request.data.startTime = startTime;

            request.data.endTime = endTime;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of setting a position. The parameters x, y and z map to pointX, pointY and
         * pointZ, and they stay strings.
         */
        @Override
        public  DMSPtzSitPosition.Response dMSPtzSitPosition(String uri, String optional,
                                                 String channelId, String x, String y, String z,
                                                 String extend, Map<String, String> httpHeader, int timeout) throws  BusinessException{
            DMSPtzSitPosition request = new DMSPtzSitPosition();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            // The short parameter names map to the point fields in this order: x to pointX, y to
            // pointY, z to pointZ.
            request.data.pointX = x;

            request.data.pointY = y;

            request.data.pointZ = z;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of setting a position. It uses the same x, y, z to pointX, pointY, pointZ
         * mapping.
         */
        @Override
        public DMSPtzSitPosition.Response dMSPtzSitPosition(String uri, String optional,
                                                 String channelId, String x, String y, String z,
                                                 String extend, Map<String, String> httpHeader) throws  BusinessException{
            DMSPtzSitPosition request = new DMSPtzSitPosition();

            request.setUri(uri);

            request.data.optional = optional;

            request.data.channelId = channelId;

            request.data.pointX = x;

            request.data.pointY = y;

            request.data.pointZ = z;

            request.data.extend = extend;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of global door control. It takes a list of channel ids, unlike the
         * single-door call that takes one id.
         */
        @Override
        public  ExpressaccessdoorconfigGlobalControlDoor.Response expressaccessdoorconfigGlobalControlDoor(String uri,
                                                List<String> channelId,
                                                Map<String, String> httpHeader,
                                                int timeout) throws  BusinessException{
            ExpressaccessdoorconfigGlobalControlDoor request = new ExpressaccessdoorconfigGlobalControlDoor();

            request.setUri(uri);

            // The list is stored by reference, in the same way as the other list fields in this
            // class.
            request.data.channelId = channelId;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of global door control. It carries the same channel id list.
         */
        @Override
        public ExpressaccessdoorconfigGlobalControlDoor.Response expressaccessdoorconfigGlobalControlDoor(String uri,
                                                List<String> channelId,
                                                Map<String, String> httpHeader) throws  BusinessException {
            ExpressaccessdoorconfigGlobalControlDoor request = new ExpressaccessdoorconfigGlobalControlDoor();

            request.setUri(uri);

            request.data.channelId = channelId;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of single-door control. The status string is passed to the request without
         * any check on its value.
         */
        @Override
        public ExpressaccessdoorcontrolDoor.Response expressaccessdoorcontrolDoor(String uri, String channelId,
                                                String status, Map<String, String> httpHeader, int timeout) throws  BusinessException{
            ExpressaccessdoorcontrolDoor request = new ExpressaccessdoorcontrolDoor();

            request.setUri(uri);

            request.data.channelId = channelId;

            request.data.status = status;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of single-door control. It fills the same two body fields.
         */
        @Override
        public ExpressaccessdoorcontrolDoor.Response expressaccessdoorcontrolDoor(String uri, String channelId,
                                                String status, Map<String, String> httpHeader) throws  BusinessException{
            ExpressaccessdoorcontrolDoor request = new ExpressaccessdoorcontrolDoor();

            request.setUri(uri);

            request.data.channelId = channelId;

            request.data.status = status;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of elevator control. floorNum is a string, so it is forwarded exactly as
         * given, without any parsing.
         */
        @Override
        public ExpressaccessdoorcontrolElevator.Response expressaccessdoorcontrolElevator(String uri, String floorNum,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            ExpressaccessdoorcontrolElevator request = new ExpressaccessdoorcontrolElevator();

            request.setUri(uri);

            request.data.floorNum = floorNum;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of elevator control. It sends the same single floorNum field.
         */
        @Override
        public ExpressaccessdoorcontrolElevator.Response expressaccessdoorcontrolElevator(String uri, String floorNum,
                                                Map<String, String> httpHeader) throws  BusinessException{
            ExpressaccessdoorcontrolElevator request = new ExpressaccessdoorcontrolElevator();

            request.setUri(uri);

            request.data.floorNum = floorNum;

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

        /**
         * Timed form of reading the global control config. Only the URI and the headers are set.
         */
        @Override
        public ExpressaccessdoorgetGlobalControlConfig.Response expressaccessdoorgetGlobalControlConfig(String uri,
                                                Map<String, String> httpHeader, int timeout) throws  BusinessException{
            ExpressaccessdoorgetGlobalControlConfig request = new ExpressaccessdoorgetGlobalControlConfig();

            request.setUri(uri);

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().requestWithTimeOut(request, timeout);
        }

        /**
         * Plain form of reading the global control config. It sets the same URI and headers.
         */
        @Override
        public ExpressaccessdoorgetGlobalControlConfig.Response expressaccessdoorgetGlobalControlConfig(String uri,
                                                Map<String, String> httpHeader) throws  BusinessException{
            ExpressaccessdoorgetGlobalControlConfig request = new ExpressaccessdoorgetGlobalControlConfig();

            request.setUri(uri);

            request.setHttpHeaderPropertyMap(httpHeader);

            return CivilClient.instance().request(request);
        }

}
