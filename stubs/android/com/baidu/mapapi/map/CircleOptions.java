// Stand-in for the Baidu Map SDK (not served here): describes a circle; colours are accepted and not kept, as
// nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class CircleOptions extends OverlayOptions {

    private LatLng center;
    private int radius;

    public CircleOptions center(LatLng center) { this.center = center; return this; }
    public CircleOptions radius(int radius) { this.radius = radius; return this; }
    public CircleOptions fillColor(int fillColor) { return this; }
    public CircleOptions stroke(Stroke stroke) { return this; }

    @Override
    Overlay create() {
        return new Circle(center, radius);
    }
}
