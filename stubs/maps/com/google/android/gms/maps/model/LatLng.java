/*
 * Stand-in for Google's map SDK (com.google.android.gms:play-services-maps), which no registry
 * reached here serves and which needs Google Play services on a phone. It draws no map: it keeps
 * what a screen puts on it, so that it can be read back.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
