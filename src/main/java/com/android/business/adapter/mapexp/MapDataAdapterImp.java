/*
 * Serves map data: it fetches camera channels, channel counts and raster (grating) maps through
 * CivilImpl, and groups GIS channels into clusters by distance. Cluster members go into
 * mChannelPointsMap, keyed by each cluster's bounding-box string; calculatePoints fills it during
 * queryRegionsPoints and queryClusterChannels reads it, so a clustered region query must run
 * before a cluster's channels can be looked up. Raster maps live in mGratingMaps, a flat list
 * guarded by lock_grating in which each map may also sit in its parent's child list.
 * queryGratingMaps(true) rebuilds that list and modifyGratingMap edits it in place.
 */
package com.android.business.adapter.mapexp;

import android.location.Location;
import android.text.TextUtils;

import com.android.business.civileexp.CivilImpl;
import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapClusterPoint;
import com.android.business.entity.emap.EMapConfigInfo;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.EMapQueryEntity;
import com.android.business.entity.emap.GratingMap;
import com.android.business.exception.BusinessException;
import com.telberen.client.api.Express.Map.ExpressMapGetAllChannelsCount;
import com.telberen.client.api.Express.Map.ExpressMapGetAllGisChannels;
import com.telberen.client.api.Express.Map.ExpressMapGetBitChannels;
import com.telberen.client.api.Express.Map.ExpressMapGetBitMapInfos;
import com.telberen.client.api.Express.Map.ExpressMapGetGisChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MapDataAdapterImp implements MapDataAdapterInterface {

    private static final String URI_GET_ALL_CHANNEL_COUNTS = "/admin/API/BRM/Map/GetAllChannelsCount";
    private static final String URI_GET_ALL_GIS_CHANNELS = "/admin/API/BRM/Map/GetAllGisChannels";
    private static final String URI_GET_GRATING_MAPS = "/admin/API/BRM/Map/GetBitMapInfos";
    private static final String URI_GET_GIS_CHANNEL = "/admin/API/BRM/Map/GetGisChannel";
    private static final String URI_GET_BIT_CHANNELS = "/admin/API/BRM/Map/GetBitChannels";


    /**
     * Maps a cluster's "minX,minY,maxX,maxY" box string to the channels merged into it; each
     * clustered region query rebuilds it, and setChannelPointsMapOutSide can replace it wholesale.
     */
    private Map<String, List<EMapChannelPoint>> mChannelPointsMap = new ConcurrentHashMap<>();
    /**
     * Holds every loaded raster map, top-level and child alike, so lookups by id need no tree
     * walk; it is read and written under lock_grating.
     */
    private List<GratingMap> mGratingMaps = new ArrayList<>();
    private final byte[] lock_grating = new byte[0];
    private static volatile MapDataAdapterInterface mInstance;

    /**
     * Extension-attribute key under which a cluster carries its member list while calculatePoints
     * is building clusters.
     */
    private static final String Key_Map_Channel = "Key_Map_Channel";

    private String serverAddress;

    /**
     * Double-checked lazy init: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static MapDataAdapterInterface getInstance() {
        if (mInstance == null) {
            synchronized (MapDataAdapterInterface.class) {
                if (mInstance == null) {
                    mInstance = new MapDataAdapterImp();
                }
            }
        }
        return mInstance;
    }

    @Override
    public List<EMapPoint> queryRegionsPoints(EMapQueryEntity mapQueryEntity) throws BusinessException {
        try {
            // The query box corners are passed in Y-then-X order, taken straight from the entity.
            ExpressMapGetAllGisChannels.Response getAllGisChannelsResponse = CivilImpl.getInstance().expressMapGetAllGisChannels(URI_GET_ALL_GIS_CHANNELS, mapQueryEntity.orgType,
                    mapQueryEntity.minMapY, mapQueryEntity.minMapX, mapQueryEntity.maxMapY, mapQueryEntity.maxMapX,
                    mapQueryEntity.userId, String.valueOf(mapQueryEntity.counts), false, 1, mapQueryEntity.type,
                    "2", null);

            // The catch below turns any exception from the request or the conversion into a null
            // result, so no BusinessException leaves this method; a null response also gives null.
            if (getAllGisChannelsResponse != null) {
                List<EMapChannelPoint> channelPoints = new ArrayList<>();
                for (ExpressMapGetAllGisChannels.ResponseData.ResultElement element : getAllGisChannelsResponse.data.result) {
                    EMapChannelPoint channelPoint = new EMapChannelPoint();
                    channelPoint.setChannelId(element.channelId);
                    channelPoint.setGPSX(element.mapX);
                    channelPoint.setGPSY(element.mapY);
                    channelPoint.setDeviceCode(element.deviceCode);
                    // Only a state of 1 counts as online; any other value marks the point offline.
                    channelPoint.setOnline(element.state == 1);
                    channelPoint.setAssetCode(element.deviceCode);
                    channelPoint.setAssetCompany(element.manufacture);
                    channelPoint.setCameraType(element.deviceType);
                    channelPoint.setName(element.name);
                    channelPoint.setOrgCode(element.org);
                    channelPoints.add(channelPoint);
                }
                return calculatePoints(channelPoints, mapQueryEntity.zoom, mapQueryEntity.isCluster);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public EMapChannelPoint queryEMapChannel(String channelId, boolean isCluster) throws BusinessException {
        String id = channelId;

        // 去掉数字 $1 $2
        if(!TextUtils.isEmpty(channelId) && channelId.contains("$")){
            // Channel ids can carry "$"-separated suffixes, and the base id is everything before
            // the first "$": "abc$1$5" gives "abc".
            id = channelId.substring(0, channelId.indexOf("$"));
        }

        int mapId;

        // 获取 该摄像机所在的地图id
        if(!TextUtils.isEmpty(channelId) && channelId.contains("$")){
            // The map id is the text after the last "$", so "abc$1$5" gives 5. A non-numeric tail
            // makes Integer.valueOf throw NumberFormatException, and ids without "$" query map 0.
            mapId = Integer.valueOf(channelId.substring(channelId.lastIndexOf("$")+1));
        } else {
            mapId = 0;
        }


        ExpressMapGetGisChannel.Response rsp = CivilImpl.getInstance().expressMapGetGisChannel(URI_GET_GIS_CHANNEL, mapId, id, "2", null);
        if(rsp != null){

            // A point comes back when clustering is requested, or when it has a non-zero
            // coordinate or a positive map id; an unclustered request for a channel at 0,0 with no
            // map yields null.
            if (isCluster || rsp.data.result.mapX != 0 || rsp.data.result.mapY !=0 || rsp.data.result.mapId > 0) {

                EMapChannelPoint channel = new EMapChannelPoint();
                // The returned point keeps the full id the caller passed, suffixes included.
                channel.setChannelId(channelId);
                channel.setGPSX(rsp.data.result.mapX);
                channel.setGPSY(rsp.data.result.mapY);
                channel.setDeviceCode(rsp.data.result.deviceCode);
                channel.setOnline(rsp.data.result.state == 1);
                channel.setAssetCode(rsp.data.result.deviceCode);
                channel.setAssetCompany(rsp.data.result.manufacture);
                channel.setCameraType(rsp.data.result.deviceType);
                channel.setName(rsp.data.result.name);
                channel.setOrgCode(rsp.data.result.org);
                channel.setMapId(String.valueOf(rsp.data.result.mapId));
                return channel;

            }
        }

        return null;
    }

    @Override
    public int queryChannelCounts(EMapQueryEntity mapQueryEntity) throws BusinessException {
        // Apart from the box corners, every filter argument is fixed, so the entity's other fields
        // do not change the count; a null response gives 0.
        ExpressMapGetAllChannelsCount.Response response = CivilImpl.getInstance().expressMapGetAllChannelsCount(URI_GET_ALL_CHANNEL_COUNTS, "1",
                mapQueryEntity.minMapY, mapQueryEntity.minMapX, mapQueryEntity.maxMapY,
                mapQueryEntity.maxMapX, "1", "-1", false, 1, "0,1,2,3",
                "2", null);
        if(response != null){
            return response.data.result;
        }

        return 0;
    }

    @Override
    public EMapConfigInfo queryMapConfig() throws BusinessException {
        // The result depends only on the fixed local gisType, which selects the first branch, so
        // every call returns that mode with online flag "0". The later two branches would set no
        // online flag at all.
        EMapConfigInfo config = new EMapConfigInfo();

        String gisMode = null;
        String gisType = "google_offline";
        if (TextUtils.equals(gisType, "google_offline")) {
            gisMode = "google";
            config.setIsOnline("0");
        } else if (TextUtils.equals(gisType, "google_online")) {
            gisMode = "google";
            config.setIsOnline("1");
        } else if (TextUtils.equals(gisType, "baiduMap")) {
            gisMode = "baidu";
        } else if (TextUtils.equals(gisType, "Tianditu")) {
            gisMode = "tianditu";
        }
        config.setGisMode(gisMode);
        return config;
    }

    @Override
    public void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> channelPoints) {
        // Clearing and refilling under the same monitor that calculatePoints and the readers use
        // means no lookup sees the map half replaced.
        synchronized (this) {
            mChannelPointsMap.clear();
            mChannelPointsMap.putAll(channelPoints);
        }
    }

    @Override
    public List<EMapChannelPoint> queryClusterChannels(String geomBBOX) throws BusinessException {
        synchronized (this) {
            // Keys are the exact box strings built in calculatePoints, so the caller must pass a
            // cluster's geomBBOX unchanged; an unknown box gives null.
            return mChannelPointsMap.get(geomBBOX);
        }

    }

    @Override
    public Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap() {
        synchronized (this) {
            // Returns the live cache, not a copy; the monitor covers only the return, so the
            // caller's later reads and writes are not guarded by it.
            return mChannelPointsMap;
        }
    }

    @Override
    public String getMapServerAddress() {
        return serverAddress;
    }

    @Override
    public void setMapServerAddress(String address) {
        serverAddress = address;
    }

    @Override
    public List<GratingMap> queryGratingMaps(boolean remote) {
        // Local mode skips the network and returns the top-level maps from whatever the last
        // remote load left in the cache.
        if (!remote) {
            return filterBaseGratingMaps();
        }

        synchronized (lock_grating) {
            // The cache is emptied before the request, so if the request fails or returns null the
            // cache stays empty and an empty list comes back.
            mGratingMaps.clear();
        }

        List<GratingMap> maps = new ArrayList<>();
        try {
            ExpressMapGetBitMapInfos.Response rsp = CivilImpl.getInstance().expressMapGetBitMapInfos(URI_GET_GRATING_MAPS, "2", null);
            if (rsp != null) {
                synchronized (lock_grating){
                    for (ExpressMapGetBitMapInfos.ResponseData.ResultElement element : rsp.data.result) {
                        GratingMap map = new GratingMap();
                        try {
                            // An element whose coordinates do not parse as doubles is skipped
                            // entirely and never enters the cache or any child list.
                            map.setGPSX(Double.parseDouble(element.mapX));
                            map.setGPSY(Double.parseDouble(element.mapY));
                        } catch (Exception e) {
                            continue;
                        }
                        map.setId(element.id + "");
                        map.setName(element.name);
                        map.setPath(element.path);
                        map.setPid(element.pid + "");

                        // A map is attached only to a parent already in the list, so parents must
                        // come before their children in the response; a child that arrives first
                        // stays only in the flat list.
                        for(GratingMap pMap : mGratingMaps) {
                            if (TextUtils.equals(pMap.getId(), map.getPid())) {
                                pMap.getChilds().add(map);
                                break;
                            }
                        }

                        // Every map, nested or not, goes into the flat list, which is what lets
                        // queryGratingChildMaps and modifyGratingMap find nested maps by id.
                        mGratingMaps.add(map);
                        // Recomputed after each element, so the final value reflects all parsed
                        // maps; filterBaseGratingMaps takes lock_grating again, which works
                        // because Java monitors are reentrant.
                        maps = filterBaseGratingMaps();
                    }
                }
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
        return maps;
    }

    @Override
    public List<GratingMap> queryGratingChildMaps(String id) {
        synchronized (lock_grating) {
            // Because the flat list also holds nested maps, any loaded id is found here; the child
            // list returned is the live cached one.
            for (GratingMap map : mGratingMaps) {
                if (TextUtils.equals(map.getId(), id)) {
                    return map.getChilds();
                }
            }
        }

        return null;
    }

    @Override
    public List<EMapPoint> queryGratingChannels(String mapId) {
        List<EMapPoint> channelPoints = new ArrayList<>();

        try {
            ExpressMapGetBitChannels.Response response = CivilImpl.getInstance().expressMapGetBitChannels(URI_GET_BIT_CHANNELS, "1", "1",mapId, false, 1, "0,1,2,3", "2", null);
            if(response != null){

                // Drops results whose map id, as text, differs from the requested one: for mapId
                // "5", elements with mapId 5 stay and those with 12 go. The response list is
                // edited in place before conversion.
                for(Iterator<ExpressMapGetBitChannels.ResponseData.ResultElement> iterator = response.data.result.iterator(); iterator.hasNext(); ) {
                    ExpressMapGetBitChannels.ResponseData.ResultElement element = iterator.next();
                    if (!TextUtils.equals(element.mapId + "", mapId)) {
                        iterator.remove();
                    }
                }

                for (ExpressMapGetBitChannels.ResponseData.ResultElement element : response.data.result) {
                    EMapChannelPoint channelPoint = new EMapChannelPoint();
                    channelPoint.setChannelId(element.channelId);
                    channelPoint.setGPSX(element.mapX);
                    channelPoint.setGPSY(element.mapY);
                    channelPoint.setDeviceCode(element.deviceCode);
                    channelPoint.setOnline(element.state == 1);
                    channelPoint.setAssetCode(element.deviceCode);
                    channelPoint.setAssetCompany(element.manufacture);
                    channelPoint.setCameraType(element.deviceType);
                    channelPoint.setName(element.name);
                    channelPoint.setOrgCode(element.org);
                    channelPoint.setMapId(String.valueOf(element.mapId));
                    channelPoints.add(channelPoint);
                }
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }

        // A failed request or a null response yields an empty list, not null.
        return channelPoints;
    }

    @Override
    public void modifyGratingMap(int action, GratingMap map) {
        // Action 1 reloads everything from the server; 2 copies name, path and coordinates onto
        // the cached map with the same id; 3 removes the given map. Any other value does nothing.
        switch(action) {
            case 1:

                queryGratingMaps(true);
                break;
            case 2:

                synchronized (lock_grating) {
                    for (GratingMap gMap : mGratingMaps) {
                        if (TextUtils.equals(gMap.getId(), map.getId())) {
                            gMap.setName(map.getName());
                            gMap.setPath(map.getPath());
                            gMap.setGPSY(map.getGPSY());
                            gMap.setGPSX(map.getGPSX());
                            break;
                        }
                    }
                }
                break;
            case 3:

                synchronized (lock_grating) {
                    // This removal uses GratingMap's equals, whereas the edit branch matches by
                    // id.
                    mGratingMaps.remove(map);

                    if (TextUtils.isEmpty(map.getPid())) {
                        // This break leaves the switch and releases lock_grating, so a map with no
                        // parent id is never searched for in any child list.
                        break;
                    }

                    deleChildGratingMap(map, mGratingMaps);
                }
                break;
        }
    }


    /**
     * Walks the tree depth-first. At each level, the first map whose id equals the removed map's
     * parent id loses that child, and the search at that level stops; maps that do not match are
     * descended into. Since the flat list also holds nested maps, the parent is normally found at
     * the top level.
     */
    private void deleChildGratingMap(GratingMap map, List<GratingMap> maps) {
        for(GratingMap gMap : maps) {
            if (TextUtils.equals(map.getPid(), gMap.getId())) {
                if (gMap.getChilds() != null) {
                    gMap.getChilds().remove(map);
                }
                break;
            } else {
                deleChildGratingMap(map, gMap.getChilds());
            }
        }
    }

    /**
     * Top-level maps are those whose parent id is empty or "0".
     */
    private List<GratingMap> filterBaseGratingMaps() {
        List<GratingMap> baseMaps = new ArrayList<>();
        synchronized (lock_grating) {
            for (GratingMap map : mGratingMaps) {
                if (TextUtils.isEmpty(map.getPid()) || TextUtils.equals(map.getPid(), "0")) {
                    baseMaps.add(map);
                }
            }
        }

        return baseMaps;
    }

    /**
     * Clusters greedily in input order: each point joins the first existing cluster whose centre
     * lies within the zoom-based distance, or else starts a new cluster. With isCluster false,
     * every point forms its own cluster and comes back unchanged.
     */
    private List<EMapPoint> calculatePoints(List<EMapChannelPoint> srcData, int zoom, boolean isCluster){

        List<EMapClusterPoint> clusterPoints = new ArrayList<>();

        List<EMapPoint> result = new ArrayList<>();//返回的结果
        for (EMapChannelPoint channelPoint : srcData) {
            boolean hasCluster = false;

            if (isCluster) {

                for (EMapClusterPoint clusterPoint : clusterPoints) { //遍历点簇

                    double RealDistance = getCircleLength(
                            clusterPoint.getGPSX(),
                            clusterPoint.getGPSY(),
                            channelPoint.getGPSX(),
                            channelPoint.getGPSY()
                    );


                    // The radius in metres halves with each zoom step: zoom 19 gives 30, zoom 17
                    // gives 30*4 = 120, and zoom 20 gives 15.
                    double maxDis =  30 * Math.pow(2, 19 - zoom);

                    if (RealDistance <= maxDis) { //两点间距离小于指定距离，归为一簇


                        double tempMaxGPSY = clusterPoint.getMaxGPSY();
                        double tempMaxGPSX = clusterPoint.getMaxGPSX();
                        double tempMinGPSY = clusterPoint.getMinGPSY();
                        double tempMinGPSX = clusterPoint.getMinGPSX();

                        if (channelPoint.getGPSY() > tempMaxGPSY) {
                            tempMaxGPSY = channelPoint.getGPSY();
                        }

                        if (channelPoint.getGPSX() > tempMaxGPSX) {
                            tempMaxGPSX = channelPoint.getGPSX();
                        }

                        if (channelPoint.getGPSY() < tempMinGPSY) {
                            tempMinGPSY = channelPoint.getGPSY();
                        }

                        if (channelPoint.getGPSX() < tempMinGPSX) {
                            tempMinGPSX = channelPoint.getGPSX();
                        }


                        clusterPoint.setMaxGPSX(tempMaxGPSX);
                        clusterPoint.setMaxGPSY(tempMaxGPSY);
                        clusterPoint.setMinGPSX(tempMinGPSX);
                        clusterPoint.setMinGPSY(tempMinGPSY);

                        // The centre is the midpoint of the cluster's bounding box, not the mean
                        // of its points, so it shifts as the box grows; points at x 0, 0 and 2
                        // give a centre x of 1.
                        clusterPoint.setGPSX((tempMaxGPSX + tempMinGPSX) / 2);
                        clusterPoint.setGPSY((tempMaxGPSY + tempMinGPSY) / 2);

                        clusterPoint.setCount(clusterPoint.getCount() + 1);

                        List<EMapChannelPoint> channelPoints = (List<EMapChannelPoint>) clusterPoint.getExtandAttributeValue(Key_Map_Channel);
                        channelPoints.add(channelPoint);

                        hasCluster = true;
                        break;
                    }
                }
            }

            if (!hasCluster) {

                EMapClusterPoint newclusterPoint = new EMapClusterPoint();

                newclusterPoint.setGPSX(channelPoint.getGPSX());
                newclusterPoint.setGPSY(channelPoint.getGPSY());

                newclusterPoint.setMinGPSX(channelPoint.getGPSX());
                newclusterPoint.setMinGPSY(channelPoint.getGPSY());

                newclusterPoint.setMaxGPSX(channelPoint.getGPSX());
                newclusterPoint.setMaxGPSY(channelPoint.getGPSY());


                newclusterPoint.setCount(1);
                List<EMapChannelPoint> channelPoints = new ArrayList<>();
                channelPoints.add(channelPoint);
                newclusterPoint.setExtandAttributeValue(Key_Map_Channel, channelPoints);
                clusterPoints.add(newclusterPoint);
            }
        }

        // The cache is wiped only for clustered queries, so an unclustered query leaves the
        // previous clusters in place.
        if (isCluster) {
            synchronized (this) {
                mChannelPointsMap.clear();
            }
        }

        for(EMapClusterPoint clusterPoint : clusterPoints){
            if (clusterPoint.getCount() > 1) {

                List<EMapChannelPoint> childList=new ArrayList<>();
                List<EMapChannelPoint> channelPointList = (List<EMapChannelPoint>) clusterPoint.getExtandAttributeValue(Key_Map_Channel);
                for (EMapChannelPoint channelPoint : channelPointList) {
                    childList.add(channelPoint);
                }

                // The member list is detached from the cluster point before that point is
                // returned; its copy goes into the cache under the box string.
                clusterPoint.removeExtandAttributeValue(Key_Map_Channel);

                // A box from (1.0, 2.0) to (3.0, 4.0) yields the key "1.0,2.0,3.0,4.0", which is
                // the string queryClusterChannels expects.
                clusterPoint.setGeomBBOX(clusterPoint.getMinGPSX() + "," + clusterPoint.getMinGPSY()
                        + "," + clusterPoint.getMaxGPSX() + "," + clusterPoint.getMaxGPSY());

                result.add(clusterPoint);

                Map<String, List<EMapChannelPoint>> cachePoints = mChannelPointsMap;
                synchronized (this) {
                    cachePoints.put(clusterPoint.getGeomBBOX(), childList);
                }

            } else {
                // A one-point cluster is returned as its original channel point rather than as a
                // cluster, and it is not cached.
                List<EMapChannelPoint> channelPointList = (List<EMapChannelPoint>) clusterPoint.getExtandAttributeValue(Key_Map_Channel);
                //单个点
                result.add(channelPointList.get(0));
            }
        }

        return result;
    }

    private double getCircleLength(double lon1,double lat1,double lon2, double lat2){
        final float[] results = new float[3];
        // Location.distanceBetween takes latitude first, so Y is passed as latitude and X as
        // longitude; results[0] holds the distance in metres.
        Location.distanceBetween(lat1,lon1,lat2,lon2,results);
        return results[0];
    }


}
