// Stand-in for the Baidu Map search SDK (not served here): a forward geocoding result (the app asks for none).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
