/*
 * Queries recorded video through the shared CivilImpl client: segments for one camera within a
 * time span, alarm recordings for a device, and a month's record-day mask for a channel. Enum
 * arguments are translated into the numeric string codes the endpoints take. Numeric strings in
 * the replies are translated back into RecordInfo enums, by switch statements for alarm records
 * and by convertRecordResultToBean for time-span queries. Every call treats a null response or a
 * code other than 200 as BusinessException(1), and time-span results are sorted by start time
 * before they are returned.
 */
package com.android.business.adapter.recordexp;

import android.text.TextUtils;

import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.entity.RecordInfo;
import com.android.business.entity.RecordInfo.RecordEventType;
import com.android.business.entity.RecordInfo.RecordResource;
import com.android.business.entity.RecordInfo.StreamType;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.SS.Record.SSRecordGetAlarmRecords;
import com.telberen.client.api.SS.Record.SSRecordGetChannelMonthRecordStatus;
import com.telberen.client.api.SS.Record.SSRecordQueryRecords;
import com.utils.TimeDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecordAdapterImpl implements RecordAdapterInterface{
    
    private final String URI_QUERY_RECORD="/admin/API/SS/Record/QueryRecords";
    private final String URI_QUERY_RECORD_MASK="/admin/API/SS/Record/GetChannelMonthRecordStatus";
    private final String URI_QUERY_ALARM_RECORD="/admin/API/SS/Record/GetAlarmRecords";
    
    private CivilInterface civil;
    /**
     * Returns the single instance built by the Instance holder class on first use.
     */
    public static RecordAdapterInterface getInstance(){
        return Instance.instance;
    }
    static class Instance{
        static RecordAdapterImpl instance = new RecordAdapterImpl();
    }
    public RecordAdapterImpl(){
        civil = CivilImpl.getInstance();
    }
    @Override
    public List<RecordInfo> queryRecord(String cameraCode, RecordResource source,
            RecordEventType eventType, long startTime, long endTime, StreamType streamType)
            throws BusinessException {
        String video_stream_type="";
        String video_id="";
        String record_event="";
        // Stream codes are All_Type 0, Main_Type 1 and Assist_Type 2; any other value leaves the
        // field empty.
        switch (streamType) {
          case All_Type:
              video_stream_type="0";
              break;
          case Main_Type:
              video_stream_type="1";
              break;
          case Assist_Type:
              video_stream_type="2";
              break;
        }
        
        // Source codes start at 1, not 0: All is 1, Device 2 and Platform 3.
        switch (source) {
          case All:
              video_id="1";
              break;
          case Device:
              video_id="2";
              break;
          case Platform:
              video_id="3";
              break;
        }
        // Only five event types have codes here. Normal maps to 7, and any unlisted type leaves
        // record_event empty.
        switch (eventType) {
          case All:
              record_event="0";
              break;
          case Manual:
              record_event="1";
              break;
          case Alarm:
              record_event="2";
              break;
          case Motion_Detect:
              record_event="3";
              break;
          case Normal:
              record_event="7";
              break;
        }
        List<RecordInfo> list=new ArrayList<RecordInfo>();

        // Start and end times are sent as their decimal strings, unchanged.
        SSRecordQueryRecords.Response response = civil.sSRecordQueryRecords(URI_QUERY_RECORD, URI_QUERY_RECORD, cameraCode, startTime+"", endTime+"", video_id, record_event, "", "", video_stream_type, "", "", null);
        if (response == null) {
          throw new BusinessException(1);
        }else if(response.getCode() != 200) {
          throw new BusinessException(1);
        }
        for (SSRecordQueryRecords.ResponseData.RecordsElement element : response.data.records) {
           
            // cameraId comes from the cameraCode argument, not from the reply. The length of 0
            // passed here is overwritten on the next line by the parsed fileLength.
            RecordInfo info = convertRecordResultToBean(
                    element.startTime, 
                    element.endTime, 
                    element.recordName, 
                    0, 
                    element.recordSource,
                    element.recordType, 
                    element.streamId, 
                    cameraCode, 
                    element.diskId,
                    element.ssId);
            // fileLength must parse as a long, or NumberFormatException aborts the whole query.
            info.setFileLength(Long.parseLong(element.fileLength));
            list.add(info);
        }
        // The list is sorted ascending by start time, so the earliest segment comes first.
        Collections.sort(list, new MyRecordComparator());
        return list;
    }
    class MyRecordComparator implements Comparator<RecordInfo>{

        @Override
        public int compare(RecordInfo lhs, RecordInfo rhs) {
            // If either side is null the result is -1, whatever the order of the arguments.
            if (lhs == null ||rhs == null) {
                return -1;
            }else {
                long predecessor=lhs.getStartTime();
                long successor=rhs.getStartTime();
                // The long difference is reduced to its sign instead of being cast to int, so gaps
                // wider than the int range still compare correctly. For example, 1000 against 400
                // gives 600 and returns 1.
                long result =predecessor - successor;
                if(result==0){
                    return 0;
                }else{
                    return result>0?1:-1;
                }
            }
        }   
    }
    /**
     * 查询报警录像
     */
    @Override
    public List<RecordInfo> QueryAlarmRecord(String deviceCode)
            throws BusinessException {
        SSRecordGetAlarmRecords.Response response = civil.sSRecordGetAlarmRecords(URI_QUERY_ALARM_RECORD, URI_QUERY_ALARM_RECORD, deviceCode, null);
        if (response == null) {
            throw new BusinessException(1);
          }else if(response.getCode() != 200) {
            throw new BusinessException(1);
          }
          SSRecordGetAlarmRecords.ResponseData result = response.data;
        List<RecordInfo> list=new ArrayList<RecordInfo>();
        // Each field is parsed from a numeric string. A non-numeric startTime, endTime,
        // fileLength, recordSource, recordType, streamId or ssId throws NumberFormatException.
        for (SSRecordGetAlarmRecords.ResponseData.RecordsElement record: result.records) {
            RecordInfo info=new RecordInfo();
            info.setStartTime(Long.parseLong(record.startTime));
            info.setEndTime(Long.parseLong(record.endTime));
            info.setFileName(record.recordName);
            info.setFileLength(Long.parseLong(record.fileLength));
            // These defaults stay in place when a code matches none of the cases below.
            RecordEventType eventType = RecordEventType.All;
            RecordResource resource= RecordResource.All;
            StreamType stream=StreamType.All_Type;
            // Source code 1 maps to All, matching the codes queryRecord sends.
            switch (Integer.valueOf(record.recordSource)) {
                case 1:
                    resource=RecordResource.All;
                    break;
                case 2:
                    resource=RecordResource.Device;
                    break;
                case 3:
                    resource=RecordResource.Platform;
                    break;
            }
            info.setRecordResource(resource);
            // Types 0 to 7 are mapped here. Type 8 has no case and stays All, while
            // convertRecordResultToBean maps it to File_Transform.
            switch (Integer.valueOf(record.recordType)) {
                case 0:
                    eventType=RecordEventType.All;
                    break;
                case 1:
                    eventType=RecordEventType.Manual;
                    break;
                case 2:
                    eventType=RecordEventType.Alarm;
                    break;
                case 3:
                    eventType=RecordEventType.Motion_Detect;
                    break;
                case 4:
                    eventType=RecordEventType.Video_Lost;
                    break;
                case 5:
                    eventType=RecordEventType.Video_Shelter;
                    break;
                case 6:
                    eventType=RecordEventType.Timer;
                    break;
                case 7:
                    eventType=RecordEventType.All_Day;
                    break;
            }
            info.setEventType(eventType);
            switch (Integer.valueOf(record.streamId)) {
                case 0:
                    stream=StreamType.All_Type;
                    break;
                case 1:
                    stream=StreamType.Main_Type;
                    break;
                case 2:
                    stream=StreamType.Assist_Type;
                    break;
            }
            info.setSsId(Integer.valueOf(record.ssId));
            info.setDiskId(record.diskId);
            // The stream id is stored as the file handle as well as being mapped to a stream type,
            // the same as in convertRecordResultToBean.
            info.setFileHandle(Integer.valueOf(record.streamId));
            info.setStreamType(stream);
            // Unlike queryRecord, this takes the camera id from the reply's channelId.
            info.setCameraId(record.channelId);
            info.setStreamType(stream);
            list.add(info);
        }
        return list;
    }
    @Override
    public String QueryRecordDate(String cameraCode, RecordResource source,
            RecordEventType eventType, long startTime)
            throws BusinessException {
        // All, and any source other than Device or Platform, is sent as "1".
        String recordType = "1";
        if (source == RecordResource.Device) {
            recordType = "2";
        }
        if (source == RecordResource.Platform) {
            recordType = "3";
        }
        // startTime is multiplied by 1000 before TimeDataHelper formats it, so callers pass it in
        // units one thousand times coarser than the helper takes.
        startTime = startTime*1000L;
        // Dashes are removed and only the first six characters are kept, giving the compact date
        // prefix the month query takes as dateTime.
        String dateTime = TimeDataHelper.getDateYMD(startTime).replace("-", "");
        dateTime = dateTime.substring(0, 6);
        SSRecordGetChannelMonthRecordStatus.Response response = civil.sSRecordGetChannelMonthRecordStatus(URI_QUERY_RECORD_MASK, URI_QUERY_RECORD_MASK, recordType, cameraCode, dateTime, null);
        if (response == null) {
            throw new BusinessException(1);
          }else if(response.getCode() != 200) {
            throw new BusinessException(1);
          }
        SSRecordGetChannelMonthRecordStatus.ResponseData result = response.data;
        // The days string is returned exactly as the server sent it, without being parsed.
        String timeMask=result.days;
        return timeMask;
    }

    /**
     * Maps the string codes of one time-span record into a RecordInfo. TextUtils.equals accepts
     * null, so a missing code keeps the default.
     */
    private RecordInfo convertRecordResultToBean(String startTime,
            String endTime, String recordName,int fileLength,
            String recordSource,String recordType, String streamId,
            String channelId,String diskId,String ssId) {
        RecordInfo seg = new RecordInfo();
        seg.setStartTime(Long.parseLong(startTime));
        seg.setEndTime(Long.parseLong(endTime));
        seg.setFileName(recordName);
        seg.setCameraId(channelId);
        seg.setFileLength(fileLength);
        
        // Source "2" is Device and "3" is Platform; "1" and any other value stay All.
        RecordResource recordResource=RecordResource.All;
        if(TextUtils.equals(recordSource, "3")){
            recordResource=RecordResource.Platform;
        }
        if(TextUtils.equals(recordSource, "2")){
            recordResource=RecordResource.Device;
        }
        seg.setRecordResource(recordResource);
        
        // recordType "1" to "8" each select one event type; "0" or any other value stays All.
        RecordEventType type=RecordEventType.All;
        if(TextUtils.equals(recordType, "1")){
            type=RecordEventType.Manual;
        }
        if(TextUtils.equals(recordType, "2")){
            type=RecordEventType.Alarm;
        }
        if(TextUtils.equals(recordType, "3")){
            type=RecordEventType.Motion_Detect;
        }
        if(TextUtils.equals(recordType, "4")){
            type=RecordEventType.Video_Lost;
        }
        if(TextUtils.equals(recordType, "5")){
            type=RecordEventType.Video_Shelter;
        }
        if(TextUtils.equals(recordType, "6")){
            type=RecordEventType.Timer;
        }
        if(TextUtils.equals(recordType, "7")){
            type=RecordEventType.All_Day;
        }
        if(TextUtils.equals(recordType, "8")){
            type=RecordEventType.File_Transform;
        }
        seg.setEventType(type);
        // streamId and ssId go through Integer.valueOf, which throws NumberFormatException on null
        // or non-numeric input.
        seg.setFileHandle(Integer.valueOf(streamId));
        seg.setDiskId(diskId);
        seg.setSsId(Integer.valueOf(ssId));
        return seg;
    }

}
