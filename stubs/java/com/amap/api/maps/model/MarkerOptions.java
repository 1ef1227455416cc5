// Stand-in for the AMap map SDK's marker description: where the marker stands and whether it can
// be dragged.
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
