/*
 * Maps the favorites collection features (folders of channels, their channels, sharing with users)
 * onto server calls made through the shared CivilInterface, converting between the app's
 * FavOrgInfo, FavChannelInfo and FavShareUserInfo entities and the request and response element
 * types. Most methods build request elements from their arguments, make one call, and report
 * success only when both the response and its data are non-null. List queries return null rather
 * than an empty list when nothing comes back. The channel listing is the exception: it pages
 * through results recursively, gathering them into the instance field favChannelInfos, which
 * getFavOrgChildChannelsDepth replaces before the first page and returns after the last.
 */
package com.android.business.adapter.favoriteexp;

import com.android.business.civileexp.CivilImpl;
import com.android.business.civileexp.CivilInterface;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.FavChannelInfo;
import com.android.business.entity.FavOrgInfo;
import com.android.business.entity.FavShareUserInfo;
import com.android.business.exception.BusinessException;
import com.telberen.client.TelberenClientEnvironment;
import com.telberen.client.api.BRM.User.BRMUserGetUsers;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionBatchDelete;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionChannelsAdd;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionChannelsDelete;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionChannelsQuery;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionOrganizationsAddSingle;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionOrganizationsQuery;
import com.telberen.client.api.DevicesManager.Collection.DevicesManagerCollectionShare;

import java.util.ArrayList;
import java.util.List;

public class FavQueryAdapterImpl implements FavQueryAdapterInterface{
    /**
     * Ends in "token=" so that getFavShareUsers can append the current session token directly.
     */
    private final static String URL_GET_USERS = "/admin/API/BRM/User/GetUsers?token=";
    /**
     * Several of these paths are identical; which operation runs on a path is chosen by the
     * CivilInterface method it is passed to, not by the path itself.
     */
    private final static String URL_GET_ALL_ORG_LIST = "/admin/API/devicesManager/collection/organizations";
    private final static String URL_ADD_SINGLE_ORG = "/admin/API/devicesManager/collection/organizations";
    private final static String URL_GET_ALL_CHANNEL_LIST = "/admin/API/devicesManager/collection/channels";
    private final static String URL_ADD_CHANNELS = "/admin/API/devicesManager/collection/channels";
    private final static String URL_COLLECTION_SHARE = "/admin/API/devicesManager/collection/share";
    private final static String URL_BATCH_DELETE = "/admin/API/devicesManager/collection/batchDelete";


    /**
     * Assigned once in the constructor from the CivilImpl singleton and used for every server call
     * below.
     */
    private CivilInterface civilInterface = null;
    /**
     * Accumulates the pages gathered by getChannelInfos; only meaningful between the reset and the
     * return in getFavOrgChildChannelsDepth.
     */
    private List<FavChannelInfo> favChannelInfos;

    public FavQueryAdapterImpl() {
        civilInterface = CivilImpl.getInstance();
    }

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile FavQueryAdapterInterface mInstance;

    /**
     * Double-checked locking on the interface's class object creates the instance at most once;
     * the constructor is public, so callers can still create other instances directly.
     */
    public static FavQueryAdapterInterface getInstance() {
        if (mInstance == null) {
            synchronized (FavQueryAdapterInterface.class) {
                if (mInstance == null) {
                    mInstance = new FavQueryAdapterImpl();
                }
            }
        }
        return mInstance;
    }

    @Override
    public List<FavOrgInfo> getChildOrgList() throws BusinessException {
        // Any null or empty level of the response (response, data, results) yields null, so
        // callers must handle null rather than an empty list.
        DevicesManagerCollectionOrganizationsQuery.Response response = civilInterface.devicesManagerCollectionOrganizationsQuery(URL_GET_ALL_ORG_LIST, null);
        if (response != null) {
            if (response.data != null) {
                if (response.data.results != null) {
                    if (!response.data.results.isEmpty()) {
                        List<FavOrgInfo> favOrgInfos = new ArrayList<>();
                        for (int i = 0; i < response.data.results.size(); i++) {
                            FavOrgInfo favOrgInfo = new FavOrgInfo();
                            favOrgInfo.setName(response.data.results.get(i).name);
                            favOrgInfo.setOrgCode(response.data.results.get(i).orgCode);
                            favOrgInfo.setParentCode(response.data.results.get(i).parentOrgCode);
                            // The server's hasData flag becomes hasChild, which tells the tree
                            // whether this folder can be expanded.
                            favOrgInfo.setHasChild(response.data.results.get(i).hasData);
                            favOrgInfo.setSort(response.data.results.get(i).sort);
                            favOrgInfos.add(favOrgInfo);
                        }
                        return favOrgInfos;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fetches one page of channels for orgCode, appends each one to favChannelInfos, and then
     * calls itself for the next page; each page adds one level of recursion.
     */
    private void getChannelInfos(String orgCode, int pageIndex) throws Exception {
        // The page index goes out as a string and the page size is fixed at "20", which must stay
        // equal to the 20 in the full-page check below.
        DevicesManagerCollectionChannelsQuery.Response response = civilInterface.devicesManagerCollectionChannelsQuery(URL_GET_ALL_CHANNEL_LIST, orgCode, 1, "", pageIndex + "", "20", null);
        if (response != null) {
            if (response.data != null) {
                if (response.data.results != null) {
                    if (!response.data.results.isEmpty()) {
                        for (int i = 0; i < response.data.results.size(); i++) {
                            FavChannelInfo favChannelInfo = new FavChannelInfo();
                            favChannelInfo.setName(response.data.results.get(i).channelName);
                            favChannelInfo.setChannelCode(response.data.results.get(i).channelCode);
                            favChannelInfo.setState(response.data.results.get(i).state);
                            favChannelInfo.setParentCode(response.data.results.get(i).orgCode);
                            favChannelInfo.setUnitType(response.data.results.get(i).unitType + "");
                            favChannelInfos.add(favChannelInfo);
                        }
                        // a full page means more pages may follow
                        if (response.data.results.size() == 20) {
                            // For example, 45 channels are fetched as pages 1, 2 and 3 (20, 20 and
                            // 5 items) and the short third page stops the recursion; exactly 40
                            // channels cause a third request that comes back empty.
                            getChannelInfos(orgCode, pageIndex + 1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<FavChannelInfo> getFavOrgChildChannelsDepth(String orgCode) throws BusinessException {

        // A fresh list is needed on every call because getChannelInfos only appends to it.
        favChannelInfos = new ArrayList<FavChannelInfo>();
        // Any exception, including a BusinessException from a page request, is printed and
        // swallowed, so the caller gets whatever pages arrived before the failure, possibly an
        // empty list but never null.
        try {
            getChannelInfos(orgCode, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favChannelInfos;
    }

    @Override
    public FavOrgInfo createFavOrg(String parentOrgCode, String name, int favSort) throws BusinessException {
        // The folder code is generated on the client from the current time in milliseconds, so two
        // folders created within the same millisecond receive the same code.
        String orgCode = System.currentTimeMillis() + "";
        FavOrgInfo favOrgInfo = new FavOrgInfo();
        favOrgInfo.setParentCode(parentOrgCode);
        favOrgInfo.setName(name);
        favOrgInfo.setOrgCode(orgCode);
        favOrgInfo.setSort(favSort);

        DevicesManagerCollectionOrganizationsAddSingle.RequestData.OrgInfo orgInfo = new DevicesManagerCollectionOrganizationsAddSingle.RequestData.OrgInfo();
        orgInfo.name = name;
        orgInfo.parentOrgCode = parentOrgCode;
        orgInfo.orgCode = orgCode;
        orgInfo.sort = favSort;

        // The generated code is sent both inside orgInfo and as a separate argument. On success
        // the locally built favOrgInfo is returned, not data from the server, so hasChild keeps
        // its default value.
        DevicesManagerCollectionOrganizationsAddSingle.Response response = civilInterface.devicesManagerCollectionOrganizationsAddSingle(URL_ADD_SINGLE_ORG, orgInfo, orgCode, null);
        if (response != null) {
            if (response.data != null) {
                return favOrgInfo;
            }
        }
        return null;
    }

    @Override
    public boolean renameFavOrg(FavOrgInfo favOrgInfo, String newName) throws BusinessException {

        // Renaming reuses the single-add call with the existing orgCode, parent and sort, so only
        // the name differs; the passed favOrgInfo is not updated here and the caller must change
        // its name itself.
        DevicesManagerCollectionOrganizationsAddSingle.RequestData.OrgInfo orgInfo = new DevicesManagerCollectionOrganizationsAddSingle.RequestData.OrgInfo();
        orgInfo.name = newName;
        orgInfo.parentOrgCode = favOrgInfo.getParentCode();
        orgInfo.orgCode = favOrgInfo.getOrgCode();
        orgInfo.sort = favOrgInfo.getSort();

        DevicesManagerCollectionOrganizationsAddSingle.Response response = civilInterface.devicesManagerCollectionOrganizationsAddSingle(URL_ADD_SINGLE_ORG, orgInfo, favOrgInfo.getOrgCode(), null);

        if (response != null) {
            if (response.data != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean addChannelListToFav(String parentOrgCode, List<ChannelInfo> channelList) throws BusinessException {

        List<DevicesManagerCollectionChannelsAdd.RequestData.DataElement> data = new ArrayList<>();
        // A null or empty channelList still sends a request, just with an empty data list.
        if (channelList != null && !channelList.isEmpty()) {
            for (ChannelInfo channelInfo : channelList) {
                DevicesManagerCollectionChannelsAdd.RequestData.DataElement dataEle = new DevicesManagerCollectionChannelsAdd.RequestData.DataElement();
                // The channel's serial code, device UUID and node type map to channelCode,
                // deviceCode and unitType, and every channel is placed under the same
                // parentOrgCode.
                dataEle.channelCode = channelInfo.getChnSncode();
                dataEle.deviceCode = channelInfo.getDeviceUuid();
                dataEle.unitType = channelInfo.getNodeType();
                dataEle.orgCode = parentOrgCode;
                data.add(dataEle);
            }
        }

        DevicesManagerCollectionChannelsAdd.Response response = civilInterface.devicesManagerCollectionChannelsAdd(URL_ADD_CHANNELS, data, null);
        if (response != null) {
            if (response.data != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean delFavOrgsChls(List<FavOrgInfo> orgs, List<FavChannelInfo> channels) throws BusinessException {

        // Folders and channels are removed in one batch request; either list may be null or empty,
        // and then it is sent as an empty element list.
        List<DevicesManagerCollectionBatchDelete.RequestData.OrgsElement> orgsElements = new ArrayList<DevicesManagerCollectionBatchDelete.RequestData.OrgsElement>();
        List<DevicesManagerCollectionBatchDelete.RequestData.ChannelsElement> channelsElements = new ArrayList<DevicesManagerCollectionBatchDelete.RequestData.ChannelsElement>();
        if (orgs != null && !orgs.isEmpty()) {
            for (FavOrgInfo orgInfo : orgs) {
                DevicesManagerCollectionBatchDelete.RequestData.OrgsElement element = new DevicesManagerCollectionBatchDelete.RequestData.OrgsElement();
                element.orgCode = orgInfo.getOrgCode();
                orgsElements.add(element);
            }
        }

        if (channels != null && !channels.isEmpty()) {
            for (FavChannelInfo channelInfo : channels) {
                DevicesManagerCollectionBatchDelete.RequestData.ChannelsElement element = new DevicesManagerCollectionBatchDelete.RequestData.ChannelsElement();
                element.channelCode = channelInfo.getChannelCode();
                // Each channel is removed from the folder given by its getFavOrgCode value.
                element.orgCode = channelInfo.getFavOrgCode();
                channelsElements.add(element);
            }
        }

        DevicesManagerCollectionBatchDelete.Response response = civilInterface.devicesManagerCollectionBatchDelete(URL_BATCH_DELETE, orgsElements, channelsElements, null);
        if (response != null) {
            if (response.data != null) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean delSingleChannel(String favOrgCode, String channelCode) throws BusinessException {

        // Deletes one channel from one folder, identified by the folder code and channel code
        // passed straight through.
        DevicesManagerCollectionChannelsDelete.Response response = civilInterface.devicesManagerCollectionChannelsDelete(URL_ADD_CHANNELS, favOrgCode, channelCode, null);
        if (response != null) {
            if (response.data != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shareFavs(List<String> favOrgCodes, List<String> favUserCodes, List<FavChannelInfo> channels) throws BusinessException {

        // Folder codes and channels are wrapped into share elements, while favUserCodes is passed
        // to the call exactly as received, including null.
        List<DevicesManagerCollectionShare.RequestData.OrgsElement> orgs = new ArrayList<DevicesManagerCollectionShare.RequestData.OrgsElement>();
        List<DevicesManagerCollectionShare.RequestData.ChannelsElement> channelsE = new ArrayList<DevicesManagerCollectionShare.RequestData.ChannelsElement>();

        if (favOrgCodes != null && !favOrgCodes.isEmpty()) {
            for (String favOrgCode : favOrgCodes) {
                DevicesManagerCollectionShare.RequestData.OrgsElement favOrgInfo = new DevicesManagerCollectionShare.RequestData.OrgsElement();
                favOrgInfo.orgCode = favOrgCode;
                orgs.add(favOrgInfo);
            }
        }

        if (channels != null && !channels.isEmpty()) {
            for (FavChannelInfo channelInfo : channels) {
                DevicesManagerCollectionShare.RequestData.ChannelsElement channelsElement = new DevicesManagerCollectionShare.RequestData.ChannelsElement();
                channelsElement.channelCode = channelInfo.getChannelCode();
                channelsElement.orgCode = channelInfo.getFavOrgCode();
                channelsE.add(channelsElement);
            }
        }
        DevicesManagerCollectionShare.Response response = civilInterface.devicesManagerCollectionShare(URL_COLLECTION_SHARE, orgs, channelsE, favUserCodes, null);
        if (response != null) {
            if (response.data != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<FavShareUserInfo> getFavShareUsers() throws BusinessException {

        // The user list request carries the token in its query string, so it is built here, and
        // the first argument of bRMUserGetUsers is left empty.
        String url = URL_GET_USERS  + TelberenClientEnvironment.getToken();
        BRMUserGetUsers.Response response = civilInterface.bRMUserGetUsers("", url, null);

        // As with the other list queries, null comes back when there is no response, no data or no
        // users.
        if (response != null && response.data != null) {
            if (response.data.results != null && response.data.results.size() > 0) {
                List<FavShareUserInfo> favShareUserInfos = new ArrayList<>();
                for (int i = 0; i < response.data.results.size(); i++) {
                    FavShareUserInfo favShareUserInfo = new FavShareUserInfo();
                    favShareUserInfo.setUserId(response.data.results.get(i).userId);
                    favShareUserInfo.setUserName(response.data.results.get(i).userName);

                    favShareUserInfos.add(favShareUserInfo);
                }
                return favShareUserInfos;
            }
        }
        return null;
    }
}
