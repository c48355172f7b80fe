// Stand-in for the Baidu Map SDK (not served here): a polygon overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polygon extends Overlay {

    final List<LatLng> points;

    Polygon(List<LatLng> points) {
        this.points = points;
    }
}
