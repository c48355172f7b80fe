// Stand-in for the Baidu Map search SDK's point of interest (the SDK is not served here). The stand-in searches
// (GeoCoder, PoiSearch, SuggestionSearch) answer from the places of the setting `stub.geocode` (Java system property):
// entries "name,lat,lng,address" (bd09ll) separated by ';'. Province, city and district are read off the address.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PoiInfo {

    private static final Pattern REGIONS = Pattern.compile("(.+?(?:省|自治区))?(.+?市)?(.+?[区县])?(.*)");

    public String name;
    public String address;
    public String province, city, area;
    public LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** Province, city, district and the rest of an address; a part that is not there is null. */
    public static String[] regions(String address) {
        Matcher m = REGIONS.matcher(address);
        m.matches();
        return new String[]{m.group(1), m.group(2), m.group(3), m.group(4)};
    }

    public static List<PoiInfo> places() {
        List<PoiInfo> places = new ArrayList<>();
        for (String entry : System.getProperty("stub.geocode", "").split(";")) {
            String[] p = entry.split(",", 4);
            if (p.length < 4) continue;
            PoiInfo poi = new PoiInfo();
            poi.name = p[0].trim();
            poi.location = new LatLng(Double.parseDouble(p[1].trim()), Double.parseDouble(p[2].trim()));
            poi.address = p[3].trim();
            String[] r = regions(poi.address);
            poi.province = r[0];
            poi.city = r[1];
            poi.area = r[2];
            places.add(poi);
        }
        return places;
    }

    /** Page pageNum (from 0) of the list, or null when that page is empty, as the SDK reports no result. */
    public static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = pageNum * pageSize;
        return from >= list.size() ? null : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }
}
