/*
 * Shows one explored location: its name, address and description, a swipeable pager of its
 * pictures, and links to a map detail, an artist screen and the location's concert list. The
 * ExploreVo comes from the PianoApplication singleton, and its image field is split into one pager
 * page per URL. The concert link passes the location id and address as extras to
 * All_Concerts_Activity. That screen uses the id for its request and copies the address into each
 * concert.
 */
package com.evvabex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.evvabex.R;
import com.evvabex.application.PianoApplication;
import com.evvabex.vo.ExploreVo;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class Explore_Sub_Activity extends AppCompatActivity {
    private Explore_Sub_Activity activity;
    private boolean grid, map;
    private PianoApplication application;
    private LinearLayout linearLayout_back, linearLayout_next;
    private TextView textView_header_name, textView_name, textView_loaction, textView_display_address, textView_meet_artist, textView_all_conc, textView_descripyion;
    private static final int REQUEST_CALL_PHONE = 112;
    /**
     * This is static, so it is shared by every instance of this activity.
     */
    private static int currentPage;
    private ViewPager mPager;
    private ImagePagerAdapter adapter;
    /**
     * Filled once in init and read by ImagePagerAdapter for both the page count and each page's
     * URL.
     */
    private ArrayList<String> arrayList = new ArrayList<String>();
    private ExploreVo selectedExploreVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exp_sub);
        init();
    }

    private void init() {

        Log.e("Explore_Sub_Activity", "#############");

        activity = this;
        application = (PianoApplication) getApplicationContext();

        // Taken from the shared selection set before this screen opens; the text fields and links
        // below all read from it.
        selectedExploreVo=PianoApplication.getInstance().getSelectedExploreVo();
        Log.e("selectedExploreVo===>",""+selectedExploreVo);

        linearLayout_back = (LinearLayout) findViewById(R.id.linearLayout_back);
        linearLayout_next = (LinearLayout) findViewById(R.id.linearLayout_next);
        linearLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textView_name = (TextView) findViewById(R.id.textView_name);
        textView_loaction = (TextView) findViewById(R.id.textView_loaction);
        textView_display_address = (TextView) findViewById(R.id.textView_display_address);
        textView_meet_artist = (TextView) findViewById(R.id.textView_meet_artist);
        textView_all_conc = (TextView) findViewById(R.id.textView_all_conc);
        textView_descripyion = (TextView) findViewById(R.id.textView_descripyion);
        adapter = new ImagePagerAdapter();
        mPager = (ViewPager) findViewById(R.id.pager);

        application.setTypemajalla(textView_name);
        application.setTypemajalla(textView_display_address);

        textView_name.setText(selectedExploreVo.getName());
        textView_display_address.setText(selectedExploreVo.getAddress());
        textView_descripyion.setText(selectedExploreVo.getDescription());

        textView_loaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The map screen gets name, address and coordinates as intent extras rather than
                // from the shared selection.
                Intent dIntent = new Intent(activity, Activity_Location_Detail.class);
                dIntent.putExtra("name", selectedExploreVo.getName());
                dIntent.putExtra("address", selectedExploreVo.getAddress());
                dIntent.putExtra("latitude", selectedExploreVo.getLatitude());
                dIntent.putExtra("longitude", selectedExploreVo.getLongitude());
                startActivity(dIntent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        });

        // Image URLs arrive as one comma-separated string
        String images = selectedExploreVo.getImage();
        Log.e( "Images","==>"+images);
        // split drops trailing empty parts, so "a.jpg,b.jpg," makes two pages and a value with no
        // comma makes a single page; spaces after commas stay in the URLs.
        String[] imageUrls = images.split(",");

        for (String imageUrl : imageUrls) {
            Log.e("array", "==>" + imageUrl);

            arrayList.add(imageUrl);
        }


        // Attached only after the list is filled, so getCount reports every URL from the first
        // layout.
        mPager.setAdapter(adapter);
        // A single picture gets no indicator; with two or more, the dots follow the pager.
        if (arrayList.size() > 1) {
            CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
            indicator.setViewPager(mPager);
            final float density = getResources().getDisplayMetrics().density;
            // The radius is in pixels, so 4 is scaled by screen density: at density 2.0 the dots
            // get an 8 pixel radius.
            indicator.setRadius(4 * density);
            // The listener is set on the indicator, which forwards the pager's page events to it
            // once attached.
            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int pos) {
                }

                @Override
                public void onPageScrolled(int pos, float arg1, int arg2) {

                }

                @Override
                public void onPageSelected(int pos) {
                    currentPage = pos;
                }
            });

        }


        textView_meet_artist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Meet_The_Artist_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
            }
        });


        textView_all_conc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All_Concerts_Activity reads exactly these two keys: location_id for its request
                // and address for each concert it lists.
                Intent i = new Intent(activity, All_Concerts_Activity.class);
                i.putExtra("location_id",selectedExploreVo.getLocation_id());
                i.putExtra("address",selectedExploreVo.getAddress());
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        });
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }

    /**
     * Builds one ImageView per URL in arrayList when the pager asks for a page, and removes it
     * when the pager drops that page.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        public ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // FIT_XY stretches each picture to fill the page, ignoring its aspect ratio.
            ImageView imgView = new ImageView(Explore_Sub_Activity.this);
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);

            AQuery aQuery = new AQuery((Context) Explore_Sub_Activity.this);
            // Uses both memory and file caching. The callback shows the bitmap, or the bundled
            // drawable when none arrives.
            aQuery.id(imgView).image(arrayList.get(position),true,true,0, 0,new BitmapAjaxCallback() {
                @Override
                protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    if(bm !=null){
                        iv.setImageBitmap(bm);
                    } else{
                        iv.setImageResource(R.drawable.ic_back_exp);
                    }
                }
            });

            // The view has to be in the container before it is returned, or the pager has nothing
            // to show for this position.
            container.addView(imgView, 0);
            return imgView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned for this position.
            container.removeView((ImageView) object);
        }

    }
}
