/*
 * Runs the explore flow end to end against a local ApiServer, loaded from a stub file before each
 * test and stopped after it. It covers the location grid, the location screen, the map, the
 * location map link, the concert list and adding a concert. Helpers chain screens as a user does,
 * taking the intent one activity started and building the next activity from it. Expected counts
 * follow from the stub: two locations, three concerts for the first and none for the second.
 */
package com.evvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvabex.activity.Act_Explore;
import com.evvabex.activity.Activity_Add_Concert;
import com.evvabex.activity.Activity_Location_Detail;
import com.evvabex.activity.All_Concerts_Activity;
import com.evvabex.activity.Consert_Detail;
import com.evvabex.activity.Explore_Sub_Activity;
import com.evvabex.application.PianoApplication;
import com.evvabex.fragment.Fragment_Explore;
import com.evvabex.fragment.Fregment_Explore_Map;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start("stubs/api/data.txt");
        // A fixed locale keeps the weekday, month and AM/PM text of the concert rows in English.
        Locale.setDefault(Locale.US);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Set by loadedGrid and read by openLocation and the map test, so those call loadedGrid first.
     */
    private Act_Explore explore;

    private GridView loadedGrid() {
        explore = Robolectric.buildActivity(Act_Explore.class).setup().get();
        GridView grid = (GridView) explore.findViewById(R.id.gridView);
        // The grid gets its adapter only when the location request answers, so waiting for the
        // adapter waits for the data.
        TestSupport.idleUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    /** Taps a grid cell as the user does and opens the location screen it starts. */
    private Explore_Sub_Activity openLocation(int position) {
        GridView grid = loadedGrid();
        // performItemClick with a null view still runs the grid's item click listener, which
        // starts the location screen.
        grid.performItemClick(null, position, position);
        // getNextStartedActivity returns the intent the tap started and removes it, so a second
        // call gets the next one.
        Intent intent = shadowOf(explore).getNextStartedActivity();
        return Robolectric.buildActivity(Explore_Sub_Activity.class, intent).setup().get();
    }

    @Test
    public void gridShowsEachLocation() {
        GridView grid = loadedGrid();
        // The stub holds two locations; index 1 is the second one.
        assertEquals(2, grid.getAdapter().getCount());
        TextView name = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.textView_name);
        assertEquals("Main Street Station Piano", name.getText().toString());
    }

    @Test
    public void serverFailureMessageShowsInDialog() throws Exception {
        server.stop();
        // An empty stub file leaves the server with no locations, so it answers with its failure
        // message instead of refusing the connection.
        File empty = File.createTempFile("no-locations", ".txt");
        empty.deleteOnExit();
        server = ApiServer.start(empty.getPath());
        Robolectric.buildActivity(Act_Explore.class).setup();
        // The dialog appears only after the request completes, hence the wait.
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No location found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void unreachableServerShowsTheFailureAndCallsNothing() throws Exception {
        // With the server stopped the request gets no body, so AQueryResponse shows its status
        // dialog and never calls back.
        server.stop();
        Act_Explore screen = Robolectric.buildActivity(Act_Explore.class).setup().get();
        // The progress dialog counts as an alert dialog too, so the wait lasts until the latest
        // one is something other than a ProgressDialog, which is the failure dialog.
        TestSupport.idleUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().length() > 0);
        // No callback ran, so the grid never got an adapter.
        assertNull(((GridView) screen.findViewById(R.id.gridView)).getAdapter());
        // Restarted so the @After method has a running server to stop.
        server = ApiServer.start("stubs/api/data.txt");
    }

    @Test
    public void locationScreenShowsItsPagesAndDots() {
        Explore_Sub_Activity first = openLocation(0);
        assertEquals("Riverside Piano", TestSupport.text(first, R.id.textView_name));
        assertEquals("100 Riverside Dr, Evansville, IN 47708", TestSupport.text(first, R.id.textView_display_address));
        assertTrue(TestSupport.text(first, R.id.textView_descripyion).startsWith("A painted upright piano"));
        // The first location has two pictures, giving two pages; moving the indicator moves the
        // pager with it.
        assertEquals(2, ((ViewPager) first.findViewById(R.id.pager)).getAdapter().getCount());
        ((CirclePageIndicator) first.findViewById(R.id.indicator)).setCurrentItem(1);
        assertEquals(1, ((ViewPager) first.findViewById(R.id.pager)).getCurrentItem());

        Explore_Sub_Activity second = openLocation(1);
        assertEquals(1, ((ViewPager) second.findViewById(R.id.pager)).getAdapter().getCount());
        // With one picture the indicator rejects setCurrentItem with IllegalStateException, which
        // the test expects.
        try {
            ((CirclePageIndicator) second.findViewById(R.id.indicator)).setCurrentItem(0);
            fail("one picture shows no dots");
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Returns the map only because the test shadows run the callback before getMapAsync returns;
     * with a later callback it would return null.
     */
    private static GoogleMap mapIn(MapFragment mapFragment) {
        GoogleMap[] map = new GoogleMap[1];
        mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        return map[0];
    }

    @Test
    public void mapShowsEachLocationAndOpensIt() {
        loadedGrid();
        // The map icon swaps the grid for the map fragment in frame_container; idling the main
        // looper lets that transaction and the marker setup run.
        explore.findViewById(R.id.imageView_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fregment_Explore_Map mapScreen = (Fregment_Explore_Map) explore.getFragmentManager().findFragmentById(R.id.frame_container);
        GoogleMap map = mapIn((MapFragment) mapScreen.getChildFragmentManager().findFragmentById(R.id.map));
        List<Marker> markers = map.getMarkers();
        // Markers keep the list order, so marker 1 is the second location.
        assertEquals(2, markers.size());
        assertEquals("Main Street Station Piano", markers.get(1).getTitle());
        // Compared with a tolerance of 1e-9 because the coordinates pass through
        // Double.parseDouble.
        assertEquals(37.9749, markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(-87.5694, markers.get(1).getPosition().longitude, 1e-9);
        // The camera sits on the first marker because onMapReady moves it only for the first list
        // entry.
        assertEquals(markers.get(0).getPosition(), map.getCameraTarget());

        // The info-window tap must both start the location screen and leave the tapped location
        // selected in the application.
        map.clickInfoWindow(markers.get(1));
        assertEquals(Explore_Sub_Activity.class.getName(), shadowOf(explore).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Main Street Station Piano", PianoApplication.getInstance().getSelectedExploreVo().getName());

        // The grid icon swaps the map fragment back out for the grid fragment.
        explore.findViewById(R.id.imageView_grideview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(explore.getFragmentManager().findFragmentById(R.id.frame_container) instanceof Fragment_Explore);
    }

    @Test
    public void locationLinkShowsTheLocationOnAMap() {
        Explore_Sub_Activity location = openLocation(0);
        // textView_loaction is the location screen's map link; the intent it starts carries the
        // extras that Activity_Location_Detail reads.
        location.findViewById(R.id.textView_loaction).performClick();
        Intent intent = shadowOf(location).getNextStartedActivity();
        Activity_Location_Detail detail = Robolectric.buildActivity(Activity_Location_Detail.class, intent).setup().get();
        GoogleMap map = mapIn((MapFragment) detail.getFragmentManager().findFragmentById(R.id.map));
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals("Riverside Piano", marker.getTitle());
        assertEquals(37.9716, marker.getPosition().latitude, 1e-9);
        assertEquals(-87.5711, marker.getPosition().longitude, 1e-9);
        // assertSame holds because onMapReady passes one LatLng object to both the marker and the
        // camera.
        assertSame(marker.getPosition(), map.getCameraTarget());
    }

    /**
     * Returns the controller, not the activity, so tests can pause and resume the list screen to
     * make it reload.
     */
    private ActivityController<All_Concerts_Activity> openConcerts(int location) {
        Explore_Sub_Activity screen = openLocation(location);
        screen.findViewById(R.id.textView_all_conc).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ActivityController<All_Concerts_Activity> concerts = Robolectric.buildActivity(All_Concerts_Activity.class, intent).setup();
        ListView list = (ListView) concerts.get().findViewById(R.id.conserlistView);
        // Waits for the adapter, which appears when the concert request answers.
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        return concerts;
    }

    @Test
    public void concertsOfALocationListAndOpen() {
        ActivityController<All_Concerts_Activity> controller = openConcerts(0);
        All_Concerts_Activity concerts = controller.get();
        ListView list = (ListView) concerts.findViewById(R.id.conserlistView);
        // The first location has three concerts in the stub.
        assertEquals(3, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Maya Ortiz", ((TextView) row.findViewById(R.id.textView_name)).getText().toString());
        assertEquals("Summer Evening Recital", ((TextView) row.findViewById(R.id.textView_event_title)).getText().toString());
        assertEquals("Friday, June 14", ((TextView) row.findViewById(R.id.textView_date)).getText().toString());
        // Times show as two-digit 12-hour values with AM/PM; the third row's midday time reads
        // 12:30 PM.
        assertEquals("06:30 PM", ((TextView) row.findViewById(R.id.textView_time)).getText().toString());
        assertEquals("12:30 PM", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.textView_time)).getText().toString());
        assertEquals("100 Riverside Dr, Evansville, IN 47708", ((TextView) row.findViewById(R.id.textView_address)).getText().toString());

        // Tapping the third row stores that concert in the application before starting the detail
        // screen.
        list.performItemClick(row, 2, 2);
        assertEquals(Consert_Detail.class.getName(), shadowOf(concerts).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Young Pianists Showcase", PianoApplication.getInstance().getSelectedConsertVo().getEvent_title());

        // Back on the screen, a row tapped while the list reloads opens the row that shows.
        controller.pause().resume();
        list.performItemClick(row, 0, 0);
        assertEquals("Summer Evening Recital", PianoApplication.getInstance().getSelectedConsertVo().getEvent_title());

        // The second location has no concerts, yet its list still gets an adapter, with a count of
        // zero.
        assertEquals(0, ((ListView) openConcerts(1).get().findViewById(R.id.conserlistView)).getAdapter().getCount());
    }

    @Test
    public void addedConcertShowsOnReturn() {
        ActivityController<All_Concerts_Activity> concerts = openConcerts(1);
        concerts.get().findViewById(R.id.textView_add).performClick();
        Intent intent = shadowOf(concerts.get()).getNextStartedActivity();
        // The add link passes the location's id, which is "2" for the second location in the stub.
        assertEquals("2", intent.getStringExtra("location_id"));
        Activity_Add_Concert add = Robolectric.buildActivity(Activity_Add_Concert.class, intent).setup().get();

        add.findViewById(R.id.button_send).performClick();
        // An empty form stops at the first check, so no request is sent.
        assertEquals("Please enter event title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ((TextView) add.findViewById(R.id.editText_event_title)).setText("Station Sing-Along");
        ((TextView) add.findViewById(R.id.editText_author_name)).setText("Daniel Reyes");
        ((TextView) add.findViewById(R.id.editText_date)).setText("2025-03-01 05:15:00");
        ((TextView) add.findViewById(R.id.editText_description)).setText("Songs for everyone.");
        add.findViewById(R.id.button_send).performClick();
        // On success the screen shows the server's Message as a toast and finishes, so isFinishing
        // marks the end of the round trip.
        TestSupport.idleUntil(add::isFinishing);
        assertEquals("Concert added successfully", ShadowToast.getTextOfLatestToast());

        // The pause and resume make the list fetch its concerts again, now including the new one.
        concerts.pause().resume();
        ListView list = (ListView) concerts.get().findViewById(R.id.conserlistView);
        // This location started with no concerts, so a count of 1 means the reload picked up the
        // added one.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("Station Sing-Along", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.textView_event_title)).getText().toString());
    }
}
