// Stand-in for the Baidu Map search SDK (not served here): a result type of a search the app does not make.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
