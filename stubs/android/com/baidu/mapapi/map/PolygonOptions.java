// Stand-in for the Baidu Map SDK (not served here): describes a polygon; colours are accepted and not kept, as
// nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {

    private List<LatLng> points;

    public PolygonOptions points(List<LatLng> points) { this.points = points; return this; }
    public PolygonOptions stroke(Stroke stroke) { return this; }
    public PolygonOptions fillColor(int fillColor) { return this; }

    @Override
    Overlay create() {
        return new Polygon(points);
    }
}
