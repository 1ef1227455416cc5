// Stand-in for the AMap map SDK's map controls. No map is drawn here; the settings are kept.
package com.amap.api.maps;

public class UiSettings {
    private boolean allGesturesEnabled = true;
    private boolean zoomControlsEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
