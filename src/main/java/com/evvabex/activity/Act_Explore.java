/*
 * Hosts an explore screen that switches one frame between a grid fragment and a map fragment. init
 * styles the header, shows the right header slot, loads the grid first and wires two icons, of
 * which only one is visible at a time: the map icon while the grid shows, the grid icon while the
 * map shows. Each switch replaces the frame content with a new fragment instance. Back reopens
 * MainActivity.
 */
package com.evvabex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvabex.R;
import com.evvabex.adapter.Adapter_Explora;
import com.evvabex.application.PianoApplication;
import com.evvabex.fragment.Fragment_Explore;
import com.evvabex.fragment.Fregment_Explore_Map;
import com.evvabex.utility.AQueryResponse;
import com.evvabex.vo.ExploreVo;

import java.util.ArrayList;
import java.util.List;

public class Act_Explore extends AppCompatActivity {

    private Act_Explore activity;
    private PianoApplication application;
    private AQueryResponse aQueryResponse;

    private LinearLayout linearLayout_back, linearLayout_next;
    private TextView textView_header_name;
    private FrameLayout frame_container;
    private Adapter_Explora adp;
    private int intimage = 0;

    private List<ExploreVo> exploreVoList;
    private ProgressDialog progressDialog;
    private ArrayList<String> arrayimages;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_explore);
        init();

    }

    private void init() {
        activity = this;
        application = (PianoApplication) getApplicationContext();
        aQueryResponse = new AQueryResponse(activity);
        arrayimages = new ArrayList<>();
        aQueryResponse = new AQueryResponse(activity);

        frame_container = (FrameLayout)findViewById(R.id.frame_container);
        linearLayout_back = (LinearLayout) findViewById(R.id.linearLayout_back);
        linearLayout_next = (LinearLayout) findViewById(R.id.linearLayout_next);
        // Kept as locals because only the click listeners below use them; the listeners capture
        // these views, which works since the variables are never reassigned.
        ImageView imageView_map = (ImageView)findViewById(R.id.imageView_map);
        ImageView imageView_grideview = (ImageView)findViewById(R.id.imageView_grideview);

        linearLayout_next = (LinearLayout) findViewById(R.id.linearLayout_next);
        // Unlike the other screens, the right header slot is made visible here.
        linearLayout_next.setVisibility(View.VISIBLE);

        textView_header_name = (TextView) findViewById(R.id.textView_header_name);
        textView_header_name.setText(getString(R.string.nav_item_explore));

        application.setTypemajalla(textView_header_name);

        linearLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Starting state matches the grid loaded below: map icon visible, grid icon hidden.
        imageView_map.setVisibility(View.VISIBLE);
        imageView_grideview.setVisibility(View.GONE);

        Fragment_Explore fragment_explore = new Fragment_Explore();
        // getFragmentManager is the framework manager, so Fragment_Explore has to be an
        // android.app.Fragment rather than a support one.
        getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment_explore).commit();

        imageView_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fragment each time means the replaced one is torn down and any state it
                // held is lost; with no addToBackStack, back skips these swaps and goes straight
                // to onBackPressed.
                Fregment_Explore_Map fregment_explore_map = new Fregment_Explore_Map();
                getFragmentManager().beginTransaction().replace(R.id.frame_container, fregment_explore_map).commit();
                // Swaps the icons so the visible one always leads to the view not currently shown.
                imageView_map.setVisibility(View.GONE);
                imageView_grideview.setVisibility(View.VISIBLE);
            }
        });

        imageView_grideview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Explore fragment_explore = new Fragment_Explore();
                getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment_explore).commit();
                imageView_map.setVisibility(View.VISIBLE);
                imageView_grideview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * super ends this screen; MainActivity is then started with a slide-right transition.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
        finish();
    }
}
