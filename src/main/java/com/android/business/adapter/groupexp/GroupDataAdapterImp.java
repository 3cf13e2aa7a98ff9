/*
 * Implements the group data adapter by passing group queries to a GroupLoader and device queries
 * to a DeviceQueryManager, both created in the constructor. Lookups by channel id are reduced to
 * their device ids and then served by the device list query.
 */
package com.android.business.adapter.groupexp;

import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.entity.GroupInfo;
import com.android.business.entity.VictoryKey;
import com.android.business.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupDataAdapterImp implements GroupDataAdapterInterface {
    GroupLoader mGroupLoader;
    DeviceQueryManager mDevLoader;
    /**
     * A holder class whose static field is created on the first getInstance call, relying on class
     * initialisation to make the creation thread-safe; the public constructor still permits
     * separate instances.
     */
    private static class Instance{
        static GroupDataAdapterImp instance = new GroupDataAdapterImp();
    }
    public GroupDataAdapterImp(){
        mGroupLoader = new GroupLoader();
        mDevLoader = new DeviceQueryManager();
    }
    public static GroupDataAdapterImp getInstance(){
        return Instance.instance;
    }
    @Override
    public GroupInfo queryGroupInfo(final String groupUuid) throws BusinessException {
        return mGroupLoader.queryGroupInfo(groupUuid);
    }

    @Override
    public List<GroupInfo> queryGroupTree(String groupCode) throws BusinessException {

        return mGroupLoader.queryGroupTree(groupCode);
    }

    @Override
    public DeviceWithChannelList getDeviceList(String groupCode, List<String> UUIDList) throws BusinessException {
        return mDevLoader.queryOrgDevList(groupCode, UUIDList);
    }

    @Override
    public DeviceWithChannelList getDeviceList(List<String> UUIDList) throws BusinessException {
        return mDevLoader.queryDevList(UUIDList);
    }

    @Override
    public DeviceWithChannelList getDeviceListByChannelList(List<String> channelUUIDList) throws BusinessException {

        // A null or empty list is rejected with BusinessException code 10 instead of returning
        // null.
        if (channelUUIDList == null || channelUUIDList.size() == 0) {
            throw new BusinessException(10);
        } else {

            // the device id is the part of the channel id before '$'
            Set<String> set = new HashSet<String>();
            for (String channelUUID : channelUUIDList) {
                // For example, "dev01$1$0$3" yields "dev01"; ids without '$', or with '$' at
                // position 0, are dropped, and the set merges channels of the same device.
                int indexof = channelUUID.indexOf("$");
                if (indexof > 0) {
                    set.add(channelUUID.substring(0, indexof));
                }
            }
            // Order is lost in the HashSet. If every id was dropped, the empty list makes
            // queryDevList return null.
            List<String> deviceList = new ArrayList<>(set);
            return getDeviceList(deviceList);

        }
    }

    @Override
    public VictoryKey getCurrentMediaVK(String id) throws BusinessException {
        return mDevLoader.getCurrentMediaVK(id);
    }

    @Override
    public List<VictoryKey> getMediaVKs( String vtoSrcId, long endTimeStamp,long startTimeStamp) throws BusinessException {
        return mDevLoader.getMediaVKs(vtoSrcId, endTimeStamp, startTimeStamp);
    }

    @Override
    public void queryChannelStatus(String channelCode, int count) throws BusinessException {

    }

    @Override
    public void setUserFunction(List<String> userFunctions) throws BusinessException {

    }
}
