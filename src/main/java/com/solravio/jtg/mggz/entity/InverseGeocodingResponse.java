/*
 * Wraps one Baidu map PoiInfo with a checked flag, so a list of places can mark the chosen one.
 */
package com.solravio.jtg.mggz.entity;

import com.baidu.mapapi.search.core.PoiInfo;

public class InverseGeocodingResponse {

    private PoiInfo poiInfo;
    private boolean checked;

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
