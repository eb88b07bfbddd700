/*
 * Stand-in for Google's map SDK (com.google.android.gms:play-services-maps), which no registry
 * reached here serves and which needs Google Play services on a phone. It draws no map: it keeps
 * what a screen puts on it, so that it can be read back.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
