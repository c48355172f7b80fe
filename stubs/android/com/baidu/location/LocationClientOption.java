// Stand-in for the Baidu Location SDK (not served here): the options a LocationClient is given; they are kept as set.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    public LocationMode locationMode;
    public String coorType;
    public int scanSpan;
    public boolean openGps, isNeedAddress, isNeedLocationDescribe, isNeedLocationPoiList, isNeedAltitude,
            needDeviceDirect, locationNotify, ignoreKillProcess, ignoreCacheException, enableSimulateGps;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public void setCoorType(String type) { coorType = type; }
    public void setScanSpan(int span) { scanSpan = span; }
    public void setOpenGps(boolean b) { openGps = b; }
    public void setIsNeedAddress(boolean b) { isNeedAddress = b; }
    public void setIsNeedLocationDescribe(boolean b) { isNeedLocationDescribe = b; }
    public void setIsNeedLocationPoiList(boolean b) { isNeedLocationPoiList = b; }
    public void setIsNeedAltitude(boolean b) { isNeedAltitude = b; }
    public void setNeedDeviceDirect(boolean b) { needDeviceDirect = b; }
    public void setLocationNotify(boolean b) { locationNotify = b; }
    public void setIgnoreKillProcess(boolean b) { ignoreKillProcess = b; }
    public void SetIgnoreCacheException(boolean b) { ignoreCacheException = b; }
    public void setEnableSimulateGps(boolean b) { enableSimulateGps = b; }

    /**
     * Only minTimeInterval is kept, as the scanSpan; minDistance and sensitivity are ignored,
     * unlike the SDK, where they also decide when a new result is sent.
     */
    public void setOpenAutoNotifyMode(int minTimeInterval, int minDistance, int sensitivity) {
        scanSpan = minTimeInterval;
    }
}
