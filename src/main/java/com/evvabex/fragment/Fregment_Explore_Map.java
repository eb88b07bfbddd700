/*
 * Inflates a layout holding a nested map fragment and asks that fragment for its map. onMapReady
 * places one marker per entry of Constants.exploreVoList, tags each marker with its ExploreVo, and
 * centres the camera on the first entry. Tapping a marker's info window stores that entry in
 * PianoApplication and starts Explore_Sub_Activity. The list must be filled before the map is
 * ready, since the map reads it only once.
 */
package com.evvabex.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvabex.R;
import com.evvabex.activity.Act_Explore;
import com.evvabex.activity.Explore_Sub_Activity;
import com.evvabex.application.PianoApplication;
import com.evvabex.utility.Constants;
import com.evvabex.vo.ExploreVo;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The locations that Fragment_Explore loaded, as markers on a map. A tap on a marker's info
 * window opens that location, as a tap on the grid does.
 */
public class Fregment_Explore_Map extends Fragment implements OnMapReadyCallback {
    /**
     * Set in onCreateView and used for the intent and the transition when an info window is
     * tapped; the cast assumes the fragment sits in Act_Explore.
     */
    private Act_Explore activity;

    public Fregment_Explore_Map() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_explore_map, container, false);
        activity = (Act_Explore) getActivity();
        // getChildFragmentManager is needed because the map fragment is nested inside this
        // fragment's layout, not added to the activity.
        MapFragment mapFragment = (MapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        for (ExploreVo exploreVo : Constants.exploreVoList) {
            // Latitude and longitude arrive as text. An entry that doesn't parse throws out of the
            // loop, and every later entry gets no marker.
            LatLng latLng = new LatLng(Double.parseDouble(exploreVo.getLatitude()), Double.parseDouble(exploreVo.getLongitude()));
            Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng).title(exploreVo.getName()).snippet(exploreVo.getAddress()));
            // The tag carries the ExploreVo itself, so the info-window listener needs no lookup by
            // title or position.
            marker.setTag(exploreVo);
            // This is a reference comparison with the first element. With entries A and B the
            // camera moves once, on A, at zoom 10. An empty list skips the loop and never calls
            // get(0), so the camera keeps its default position.
            if (exploreVo == Constants.exploreVoList.get(0)) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
            }
        }

        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // The selection is stored before the activity starts, so the opened screen finds
                // it when it reads the application.
                PianoApplication.getInstance().setSelectedExploreVo((ExploreVo) marker.getTag());
                Intent intent = new Intent(activity, Explore_Sub_Activity.class);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                startActivity(intent);
            }
        });
    }
}
