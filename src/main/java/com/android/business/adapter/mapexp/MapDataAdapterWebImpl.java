/*
 * Implements the same map interface as a mostly empty variant. The server queries return null or
 * 0, while the cluster cache and the raster-map cache keep the same locking and tree-editing logic
 * as MapDataAdapterImp. mChannelPointsMap is filled only through setChannelPointsMapOutSide and
 * read through queryClusterChannels and getCacheChannelPointsMap. mGratingMaps is read and edited
 * under lock_grating, but no method here adds entries to it.
 */
package com.android.business.adapter.mapexp;

import android.location.Location;
import android.text.TextUtils;

import com.android.business.entity.emap.EMapChannelPoint;
import com.android.business.entity.emap.EMapConfigInfo;
import com.android.business.entity.emap.EMapPoint;
import com.android.business.entity.emap.EMapQueryEntity;
import com.android.business.entity.emap.GratingMap;
import com.android.business.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MapDataAdapterWebImpl implements MapDataAdapterInterface {


    private Map<String, List<EMapChannelPoint>> mChannelPointsMap = new ConcurrentHashMap<>();
    private List<GratingMap> mGratingMaps = new ArrayList<>();
    private final byte[] lock_grating = new byte[0];
    /**
     * Lazily created singleton, separate from MapDataAdapterImp's own instance; both guard
     * creation with the MapDataAdapterInterface class monitor, so the two are never created at the
     * same time.
     */
    private static volatile MapDataAdapterInterface mInstance;

    private String serverAddress;

    public static MapDataAdapterInterface getInstance() {
        if (mInstance == null) {
            synchronized (MapDataAdapterInterface.class) {
                if (mInstance == null) {
                    mInstance = new MapDataAdapterWebImpl();
                }
            }
        }
        return mInstance;
    }

    @Override
    public List<EMapPoint> queryRegionsPoints(EMapQueryEntity mapQueryEntity) throws BusinessException {
        // Returns null, so callers get no points and this class never rebuilds the cluster cache.
        return null;
    }

    @Override
    public EMapChannelPoint queryEMapChannel(String channelId, boolean isCluster) throws BusinessException {
        return null;
    }

    @Override
    public int queryChannelCounts(EMapQueryEntity mapQueryEntity) throws BusinessException {
        return 0;
    }

    @Override
    public EMapConfigInfo queryMapConfig() throws BusinessException {
        return null;
    }

    @Override
    public void setChannelPointsMapOutSide(Map<String, List<EMapChannelPoint>> channelPoints) {
        // Replaces the whole cluster cache under the instance monitor; this is the only way
        // entries reach it in this class.
        synchronized (this) {
            mChannelPointsMap.clear();
            mChannelPointsMap.putAll(channelPoints);
        }
    }

    @Override
    public List<EMapChannelPoint> queryClusterChannels(String geomBBOX) throws BusinessException {
        synchronized (this) {
            // Keys must match the box strings the caller stored; an unknown box gives null.
            return mChannelPointsMap.get(geomBBOX);
        }

    }

    @Override
    public Map<String, List<EMapChannelPoint>> getCacheChannelPointsMap() {
        synchronized (this) {
            // Returns the live map, not a copy, so the caller's later changes are not guarded by
            // this monitor.
            return mChannelPointsMap;
        }
    }

    @Override
    public String getMapServerAddress() {
        // serverAddress is never assigned in this class, so this returns null; setMapServerAddress
        // ignores its argument.
        return serverAddress;
    }

    @Override
    public void setMapServerAddress(String address) {
    }

    @Override
    public List<GratingMap> queryGratingMaps(boolean remote) {
        return null;
    }

    @Override
    public List<GratingMap> queryGratingChildMaps(String id) {
        // Searches only the flat list, which holds nested maps as well; the returned child list is
        // the live cached one.
        synchronized (lock_grating) {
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
        return null;
    }

    @Override
    public void modifyGratingMap(int action, GratingMap map) {
        switch(action) {
            case 1:

                // queryGratingMaps here returns null and loads nothing, so action 1 leaves the
                // cache as it was.
                queryGratingMaps(true);
                break;
            case 2:

                // Action 2 matches by id and copies name, path and coordinates onto the cached
                // map.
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
                    // Action 3 removes by equals from the flat list, then walks the tree to detach
                    // a map that has a parent id from its parent's child list.
                    mGratingMaps.remove(map);

                    if (TextUtils.isEmpty(map.getPid())) {
                        // This break exits the switch and releases lock_grating.
                        break;
                    }

                    deleChildGratingMap(map, mGratingMaps);
                }
                break;
        }
    }


    /**
     * Depth-first search for the parent: the first map at a level whose id matches the parent id
     * loses the child and ends the search at that level, while non-matching maps are descended
     * into.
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

    private List<GratingMap> filterBaseGratingMaps() {
        List<GratingMap> baseMaps = new ArrayList<>();
        synchronized (lock_grating) {
            for (GratingMap map : mGratingMaps) {
                // A parent id that is empty or "0" marks a top-level map.
                if (TextUtils.isEmpty(map.getPid()) || TextUtils.equals(map.getPid(), "0")) {
                    baseMaps.add(map);
                }
            }
        }

        return baseMaps;
    }

    private double getCircleLength(double lon1,double lat1,double lon2, double lat2){
        final float[] results = new float[3];
        // Arguments are reordered to latitude first for Location.distanceBetween; results[0] is in
        // metres.
        Location.distanceBetween(lat1,lon1,lat2,lon2,results);
        return results[0];
    }


}
