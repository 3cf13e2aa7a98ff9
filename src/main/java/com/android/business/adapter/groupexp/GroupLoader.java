/*
 * Fetches the device-organization tree from the server and turns each returned department into a
 * GroupInfo holding its code, name, parent code and the ids of its devices and channels.
 * queryGroupTree sends the request through the private builder with a blank sort and org code.
 * queryGroupInfo asks CivilImpl for a single org code and keeps only the first department. Both
 * use the same URI and the same three channel-type filter strings, and both convert departments
 * through readGroupElement.
 */
package com.android.business.adapter.groupexp;

import com.android.business.civileexp.CivilImpl;
import com.android.business.client.civileexp.CivilClient;
import com.android.business.entity.GroupInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Resource.Tree.ResourceTreeGetDeviceOrg;

import java.util.ArrayList;
import java.util.List;

public class GroupLoader {


    private final String TAG = this.getClass().getSimpleName();
    private static final String URI_QUERY_GROUP = "/admin/API/tree/deviceOrg";

    public List<GroupInfo> queryGroupTree(String deviceCode)throws BusinessException{
        List<String> filterList=new ArrayList<>();
        filterList.add("1");
        filterList.add("3");
        filterList.add("7");
        ResourceTreeGetDeviceOrg.Response rsp = resourceTreeGetDeviceOrg(URI_QUERY_GROUP, "", "", filterList);


        // A null department list yields null, while an empty one falls through to the loop and
        // returns an empty list, so callers must handle both cases.
        if (rsp.data.departments == null) {
            return null;
        }


        List<GroupInfo> groups = new ArrayList<GroupInfo>();
        for (com.telberen.client.api.Resource.Tree.ResourceTreeGetDeviceOrg.ResponseData.DepartmentsElement depElement : rsp.data.departments) {
            GroupInfo info = readGroupElement(depElement);
            groups.add(info);
        }

        return groups;
    }

    private GroupInfo readGroupElement(ResourceTreeGetDeviceOrg.ResponseData.DepartmentsElement element) {

        GroupInfo info = new GroupInfo();
        // The department code serves as both the uuid and the group id.
        info.setUuid(element.code);
        info.setGroupId(element.code);
        info.setGroupName(element.name);
        info.setGroupParentId(element.parentCode);

        // The device and channel id lists are set only when the response carries them; otherwise
        // the GroupInfo keeps whatever default it starts with.
        if (element.device != null) {
            List<String> devList = new ArrayList<String>();
            for (ResourceTreeGetDeviceOrg.ResponseData.DepartmentsElement.DeviceElement devEelemnt : element.device) {
                devList.add(devEelemnt.id);
            }
            info.setDevList(devList);
        }

        if (element.channel != null) {
            List<String> chlList = new ArrayList<String>();
            for (ResourceTreeGetDeviceOrg.ResponseData.DepartmentsElement.ChannelElement chelement : element.channel) {
                chlList.add(chelement.id);
            }
            info.setChannelList(chlList);
        }

        return info;
    }

    public GroupInfo queryGroupInfo(String code)throws BusinessException{
        List<String> filterList =new ArrayList<>();
        filterList.add("1");
        filterList.add("3");
        filterList.add("7");

        ResourceTreeGetDeviceOrg.Response rsp = CivilImpl.getInstance().resourceTreeGetDeviceOrg(URI_QUERY_GROUP,code, filterList, "", null);


        // Only the first department is converted and any others are ignored; a null or empty list
        // gives null.
        if (rsp.data.departments != null && !rsp.data.departments.isEmpty()) {
            return readGroupElement(rsp.data.departments.get(0));
        }

        return null;
    }

    private ResourceTreeGetDeviceOrg.Response resourceTreeGetDeviceOrg(String uri, String sort, String orgCode,
                                                                       List<String> channelTypes)throws BusinessException {


        ResourceTreeGetDeviceOrg req = new ResourceTreeGetDeviceOrg();
        req.setUri(uri);
        req.urlParam.sort = sort;
        req.urlParam.orgCode = orgCode;
        req.urlParam.channelTypes = channelTypes;
        // Compression is switched on, and the client waits up to 60*1000 ms, that is 60 seconds,
        // before timing out.
        req.setCompress(true);
        return (ResourceTreeGetDeviceOrg.Response) CivilClient.instance().requestWithTimeOut(req, 60*1000);
    }
}
