/*
 * Holds attendance state (a date, an address, a time window, two flags, spot entries and map
 * coordinates) in one shared instance that getInstance creates lazily.
 */
package com.solravio.jtg.app.helper;

import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.mggz.entity.AttendSpotListResponse;

import java.util.List;

public class AttendanceCache {

    private String date;
    private String address;
    private String startTime;
    private String endTime;
    private boolean checked;
    private boolean enabled;
    private List<AttendSpotListResponse.DataBean> spots;
    private List<LatLng> latLngs;

    private static AttendanceCache instance;

    private AttendanceCache() {

    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static AttendanceCache getInstance() {
        if (instance == null) {
            synchronized (AttendanceCache.class) {
                if (instance == null) {
                    instance = new AttendanceCache();
                }
            }
        }
        return instance;
    }
}
