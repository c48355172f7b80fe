// Stand-in for the Baidu Map SDK (not served here): something drawn on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) map.overlays.remove(this);
    }
}
