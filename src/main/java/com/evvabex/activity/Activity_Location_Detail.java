/*
 * Reads a location's name, address and coordinates from the launching intent, puts the name in the
 * header, and asks the map fragment for its map. When the map is ready, onMapReady drops one
 * marker at the parsed coordinates and centres the camera there at zoom 15. The fields filled in
 * init are read later by onMapReady, so init must run before the map callback.
 */
package com.evvabex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvabex.R;
import com.evvabex.application.PianoApplication;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * One location on a map: a marker at the "latitude" and "longitude" extras, titled with "name",
 * with "address" as its snippet.
 */
public class Activity_Location_Detail extends AppCompatActivity implements OnMapReadyCallback {

    private PianoApplication application;
    private LinearLayout linearLayout_back, linearLayout_next;
    private TextView textView_header_name;
    /**
     * All four come straight from intent extras; latitude and longitude stay text until the map is
     * ready.
     */
    private String name, address, latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_detail);
        init();
    }

    private void init() {
        application = (PianoApplication) getApplicationContext();
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");

        linearLayout_back = (LinearLayout) findViewById(R.id.linearLayout_back);
        linearLayout_next = (LinearLayout) findViewById(R.id.linearLayout_next);

        textView_header_name = (TextView) findViewById(R.id.textView_header_name);
        textView_header_name.setText(name);
        application.setTypemajalla(textView_header_name);

        linearLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, after init has filled every field that
        // callback reads.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Both extras must be decimal text such as "12.5". Double.parseDouble throws
        // NumberFormatException on other text and NullPointerException on a missing extra, which
        // ends the callback before any marker is added.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // The same LatLng object positions the marker and the camera, so both point at one spot.
        googleMap.addMarker(new MarkerOptions().position(latLng).title(name).snippet(address));
        // Zoom 15 is closer than the zoom 10 that the explore map uses for its first location.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }
}
