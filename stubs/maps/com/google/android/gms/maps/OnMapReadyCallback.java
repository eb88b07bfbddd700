/*
 * Stand-in for Google's map SDK (com.google.android.gms:play-services-maps), which no registry
 * reached here serves and which needs Google Play services on a phone. It draws no map: it keeps
 * what a screen puts on it, so that it can be read back.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
