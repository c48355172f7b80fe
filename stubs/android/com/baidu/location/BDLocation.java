// Stand-in for the Baidu Location SDK (not served here): one location result. A failed fix has locType set to a
// failure type and both coordinates at Double.MIN_VALUE, as the SDK reports it.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeOffLineLocationNetworkFail = 68;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;
    public static final int TypeServerCheckKeyError = 505;

    private double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE;
    private Address addr = new Address();
    int locType;
    String time;

    public void setLatitude(double latitude) { this.latitude = latitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setAddr(Address addr) { this.addr = addr; }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getAddrStr() { return addr.address; }
    public String getProvince() { return addr.province; }
    public String getCity() { return addr.city; }
    public String getDistrict() { return addr.district; }
    public String getTown() { return addr.town; }
    public String getStreet() { return addr.street; }
    public String getStreetNumber() { return addr.streetNumber; }
    public String getAdCode() { return addr.adcode; }
    public int getLocType() { return locType; }
    public String getTime() { return time; }

    // The stand-in device measures no accuracy, GPS quality or mock-GPS risk and issues no location id.
    public float getRadius() { return 0f; }
    public String getLocationID() { return null; }
    public int getGpsAccuracyStatus() { return 0; }
    public int getMockGpsProbability() { return 0; }
    public int getMockGpsStrategy() { return 0; }
    public BDLocation getReallLocation() { return null; }
}
