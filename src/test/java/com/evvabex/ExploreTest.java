package com.evvabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.evvabex.activity.Act_Explore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start("stubs/api/data.txt");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private GridView loadedGrid(Act_Explore explore) {
        GridView grid = (GridView) explore.findViewById(R.id.gridView);
        TestSupport.idleUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    @Test
    public void gridShowsEachLocation() {
        Act_Explore explore = Robolectric.buildActivity(Act_Explore.class).setup().get();
        GridView grid = loadedGrid(explore);
        assertEquals(2, grid.getAdapter().getCount());
        TextView name = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.textView_name);
        assertEquals("Main Street Station Piano", name.getText().toString());
    }
}
