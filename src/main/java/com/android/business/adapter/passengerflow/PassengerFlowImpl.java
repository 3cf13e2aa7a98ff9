/*
 * Fetches people-count statistics and rule pages from the server through the CivilImpl singleton
 * and turns each response into business entities. The two count methods share one mapping of
 * totals, subtotals, dates and channel names into PassengerFlowInfo. They differ only in filtering
 * by a list of resource codes or by one rule id. getRuleList walks nested rule, channel rule and
 * device rule elements of one page into PassengerRuleInfo objects. Callers reach it through
 * getInstance, which returns one shared instance.
 */
package com.android.business.adapter.passengerflow;

import com.android.business.civileexp.CivilImpl;
import com.android.business.entity.passenger.DeviceChannelRuleInfo;
import com.android.business.entity.passenger.PassengerFlowInfo;
import com.android.business.entity.passenger.PassengerRuleInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Express.PeopleCount.ExpressPeopleCountCountByChannel;
import com.telberen.client.api.Express.PeopleCount.ExpressPeopleCountCountByRule;
import com.telberen.client.api.Express.PeopleCount.ExpressPeopleCountGetRules;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 客流统计业务层具体实现
 */
public class PassengerFlowImpl implements PassengerFlowInterface{

    private static final String URI_GET_RULES = "/admin/API/bi/people-count/rule/page";
    private static final String URI_GET_COUNTS_BY_RULE = "/admin/API/bi/people-count/report/count-by-rule";
    private static final String URI_GET_COUNTS_BY_CHANNEL = "/admin/API/bi/people-count/report/count-by-channel";
    @Override
    public PassengerFlowInfo getCountsDataByChannels(String startTime,String endTime,List<String> resourceCodes) throws BusinessException {
        // A null response gives a null result rather than an exception; a non-null response must
        // carry data, since every field is read from response.data.
        ExpressPeopleCountCountByChannel.Response response =  CivilImpl.getInstance().expressPeopleCountCountByChannel(URI_GET_COUNTS_BY_CHANNEL,startTime,endTime,resourceCodes,null);
        PassengerFlowInfo flowInfo = null;
        if (response != null){
            flowInfo = new PassengerFlowInfo();
            flowInfo.setEnteredSubtotalList(response.data.enteredSubtotalList);
            flowInfo.setExitedSubtotalList(response.data.exitedSubtotalList);
            flowInfo.setHoldTotalList(response.data.holdTotalList);
            flowInfo.setDateList(response.data.dateList);
            flowInfo.setRecordDateList(response.data.recordDateList);
            flowInfo.setChannelNameList(response.data.channelNames);
            flowInfo.setEnteredTotal(response.data.enteredTotal);
            flowInfo.setExitedTotal(response.data.exitedTotal);
        }
        return flowInfo;
    }

    @Override
    public PassengerFlowInfo getCountsDataByRule(String startTime, String endTime, int ruleId) throws BusinessException {
        // Maps the same fields as getCountsDataByChannels, with the rule id in place of resource
        // codes; a null response again gives null.
        ExpressPeopleCountCountByRule.Response response =  CivilImpl.getInstance().expressPeopleCountCountByRule(URI_GET_COUNTS_BY_RULE,startTime,endTime,ruleId,null);
        PassengerFlowInfo flowInfo = null;
        if (response != null){
            flowInfo = new PassengerFlowInfo();
            flowInfo.setEnteredSubtotalList(response.data.enteredSubtotalList);
            flowInfo.setExitedSubtotalList(response.data.exitedSubtotalList);
            flowInfo.setHoldTotalList(response.data.holdTotalList);
            flowInfo.setDateList(response.data.dateList);
            flowInfo.setRecordDateList(response.data.recordDateList);
            flowInfo.setChannelNameList(response.data.channelNames);
            flowInfo.setEnteredTotal(response.data.enteredTotal);
            flowInfo.setExitedTotal(response.data.exitedTotal);
        }
        return flowInfo;
    }

    @Override
    public List<PassengerRuleInfo> getRuleList(int pageNo, int pageSize, String order) throws BusinessException {
        ExpressPeopleCountGetRules.Response response = CivilImpl.getInstance().expressPeopleCountGetRules(URI_GET_RULES,pageNo,pageSize,order,null);
        // Missing data is an error here, unlike in the count methods; an empty pageData gives an
        // empty list.
        if (response.data == null){
            throw  new BusinessException();
        }
        List<PassengerRuleInfo> infoList = new ArrayList<>();
        // Rules are added in the order the server returns them, so the list keeps the page order.
        for(ExpressPeopleCountGetRules.ResponseData.PageDataElement element: response.data.pageData){
            PassengerRuleInfo info = new PassengerRuleInfo();
            info.setRuleId(element.ruleId);

            List<PassengerRuleInfo.ChannelRule> channelRules = new ArrayList<>();
            // Each rule's channelRules must be present, while deviceRules inside each channel is
            // checked for null below.
            for (ExpressPeopleCountGetRules.ResponseData.PageDataElement.ChannelRulesElement channelRulesElement:element.channelRules){
                PassengerRuleInfo.ChannelRule channelRule = new PassengerRuleInfo.ChannelRule();
                channelRule.channelName = channelRulesElement.channelName;
                channelRule.channelId = channelRulesElement.channelId;

                // When the server sends no device rules, channelRule.deviceRules is left
                // unassigned rather than set to an empty list.
                if (channelRulesElement.deviceRules != null) {

                    List<DeviceChannelRuleInfo> deviceChannelRuleInfos = new ArrayList<>();
                    for (ExpressPeopleCountGetRules.ResponseData.PageDataElement.ChannelRulesElement.DeviceRulesElement element1 : channelRulesElement.deviceRules) {
                        DeviceChannelRuleInfo deviceChannelRuleInfo = new DeviceChannelRuleInfo();
                        deviceChannelRuleInfo.setId(element1.deviceRuleId);
                        deviceChannelRuleInfo.setDeviceRuleCode(element1.deviceRuleCode);
                        deviceChannelRuleInfo.setDeviceRuleName(element1.deviceRuleName);
                        deviceChannelRuleInfos.add(deviceChannelRuleInfo);
                    }
                    channelRule.deviceRules = deviceChannelRuleInfos;

                }
                channelRules.add(channelRule);
            }
            info.setChannelRules(channelRules);


            info.setRuleName(element.ruleName);
            info.setRemark(element.remark);
            infoList.add(info);
        }
        return infoList;
    }

    /**
     * 单例
     */
    private static class Instance {
        /**
         * Built once, when the holder class is initialized by the first getInstance call.
         */
        static PassengerFlowImpl instance = new PassengerFlowImpl();
    }

    /**
     * 获取类实例
     *
     * @return PassengerFlowImpl object.
     */
    public static PassengerFlowImpl getInstance() {
        return PassengerFlowImpl.Instance.instance;
    }
}
