/*
 * Declares the alarm data operations a backing adapter must provide: lookups of one alarm by code,
 * by source id or by alarm id, paged and filtered alarm lists, alarm handling, and reads of alarm
 * types, stay-number and passenger rules, handling procedures and FTP server settings. Every
 * method declares BusinessException, so callers deal with failure through that one checked type
 * instead of per-method error values.
 */
package com.android.business.adapter.alarmexp;

import android.support.annotation.Nullable;

import com.android.business.entity.AlarmConfirmInfo;
import com.android.business.entity.AlarmHandleInfo;
import com.android.business.entity.AlarmMessageInfo;
import com.android.business.entity.AlarmStayNumberRuleInfo;
import com.android.business.entity.AlarmTypeGroupInfo;
import com.android.business.entity.FtpServerInfo;
import com.android.business.entity.passenger.PassengerRuleInfo;
import com.android.business.exception.BusinessException;

import java.util.List;

public interface AlarmDataAdapterInterface {
    AlarmMessageInfo getAlarmDetailByCode(String alarmCode) throws BusinessException;

    List<AlarmTypeGroupInfo> queryAlarmTyps(String cultureId) throws BusinessException;

    /**
     * The interface gives no meaning to the returned int, so its values are defined only by the
     * implementing class and callers should check against that.
     */
    int dealAlarm(AlarmConfirmInfo alarmConfirmInfo) throws BusinessException;

    AlarmStayNumberRuleInfo queryAlarmStayNumberRuleInfo(String alarmId) throws BusinessException;

    List<PassengerRuleInfo> queryAlarmRules() throws BusinessException;

    /**
     * Takes a numeric rule id, while the other lookups here take String ids.
     */
    PassengerRuleInfo queryAlarmRuleDetailById(int id) throws BusinessException;

    FtpServerInfo getFtpServerInfo() throws BusinessException;

    List<AlarmHandleInfo> getAlarmProcedures(String alarmId) throws BusinessException;

    /**
     * Paged query; the device-type filter travels both as the filterDeviceType list and as the
     * separate int isFilterDeviceType, and alarmGrade and filterDeviceType are plain lists of
     * integer codes.
     */
    List<AlarmMessageInfo> queryAlarm(String channelCode, int pageNo, int pageSize, long startTime, long endTime,
                                      List<Integer> alarmGrade,List<Integer> filterDeviceType,int isFilterDeviceType,int alarmFlag,boolean isContainAlarm)throws BusinessException;

    /**
     * alarmFlag is a boxed Integer here but a primitive int in queryAlarm, so this variant can be
     * handed null; it takes only pageNo and no page size.
     */
    List<AlarmMessageInfo> queryAlarmsByDealState(long startTime, long endTime, List<Integer> alarmList,
                                                  String deviceGroupId, Integer alarmFlag,  int pageNo, boolean isQueryAlarmDevice) throws BusinessException;

    /**
     * 根据告警源Id获取该告警
     */
    AlarmMessageInfo getLastAlarmBySourceId(String sourceId) throws BusinessException;

    /**
     * 查询人脸告警的聚类详情
     */
    AlarmMessageInfo.FaceInfo queryFaceAlarmDetailInfo(String alarmId) throws BusinessException;

    /**
     * 查询多通道源告警
     */
    List<AlarmMessageInfo> queryMulSrcAlarm(@Nullable List<String> channelIds,
                                            @Nullable List<String> deviceCodes,
                                            final long alarmId,
                                            final long alarmIdEnd,
                                            @Nullable List<Integer> alarmTyps, //关注告警过滤
                                            final List<Integer> deviceTyps,//关注设备
                                            @Nullable List<Integer> alarmLevel, //等级过滤
                                            @Nullable String resultRule, //处理状态过滤
                                            final int pageNo, final int pageSize, final boolean isGlobal) throws BusinessException;
}
