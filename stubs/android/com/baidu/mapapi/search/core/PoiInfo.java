package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu Map search SDK's point of interest (the SDK is not served here).
 */
public class PoiInfo {

    public String name;
    public String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
