// Stand-in for the Baidu Map SDK (not served here): describes a marker; drag, perspective and z-order are
// accepted and not kept, as nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions draggable(boolean draggable) { return this; }
    public MarkerOptions perspective(boolean perspective) { return this; }
    public MarkerOptions zIndex(int zIndex) { return this; }

    @Override
    Overlay create() {
        return new Marker(position, icon);
    }
}
