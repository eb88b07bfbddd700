/*
 * Shows the details of the concert chosen on the list screen. It takes the ConsertVo that
 * All_Concerts_Activity stored in the PianoApplication singleton and fills the text fields from
 * it. It splits the concert's date-time string into a day line and a time line. It then loads the
 * concert image with AQuery, falling back to a bundled drawable. Because the data comes from
 * shared state, a concert must be selected before this screen starts.
 */
package com.evvabex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.evvabex.R;
import com.evvabex.application.PianoApplication;
import com.evvabex.vo.ConsertVo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Consert_Detail extends AppCompatActivity {
    private Consert_Detail activity;
    private PianoApplication application;
    private ConsertVo selectedConsertVo;
    private TextView textView_date, textView_time, textView_name, textView_address, textView_descripyion, textView_header_name,textView_authorname;
    private LinearLayout linearLayout_back, linearLayout_next;
    private ImageView imageView_artist;
    private AQuery aQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consert_list_detailse);
        init();
    }

    private void init() {
        activity = this;
        application = ((PianoApplication) getApplicationContext());
        aQuery = new AQuery(activity);

        linearLayout_back = (LinearLayout) findViewById(R.id.linearLayout_back);
        linearLayout_next = (LinearLayout) findViewById(R.id.linearLayout_next);

        linearLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Reads the shared selection rather than intent extras; every field set below depends on
        // it.
        selectedConsertVo = PianoApplication.getInstance().getSelectedConsertVo();
        Log.e("selectedConsertVo===>", "" + selectedConsertVo);
        imageView_artist = (ImageView) findViewById(R.id.imageView_artist);
        textView_authorname = (TextView) findViewById(R.id.textView_authorname);
        textView_name = (TextView) findViewById(R.id.textView_name);
        textView_date = (TextView) findViewById(R.id.textView_date);
        textView_time = (TextView) findViewById(R.id.textView_time);
        textView_address = (TextView) findViewById(R.id.textView_address);
        textView_descripyion = (TextView) findViewById(R.id.textView_descripyion);

        application.setTypemajalla(textView_name);
        application.setTypemajalla(textView_date);
        application.setTypemajalla(textView_time);
        application.setTypemajalla(textView_address);
        application.setTypemajalla(textView_descripyion);

        textView_authorname.setText(selectedConsertVo.getAuthor_name());
        textView_name.setText(selectedConsertVo.getEvent_title());
        // This is the location address that the list screen copied into every concert, not a value
        // from the concert reply.
        textView_address.setText(selectedConsertVo.getAdd_address());
        textView_descripyion.setText(selectedConsertVo.getDescription());

        Date d;
        try {

            // The stored date must match yyyy-MM-dd HH:mm:ss. For example, 2016-03-05 18:30:00
            // gives "Saturday, March 05 | " and "06:30 PM" under an English default locale. Any
            // other format throws and leaves both fields as the layout set them.
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(selectedConsertVo.getDate());
            String feedDay = new SimpleDateFormat("EEEE, MMMM dd").format(d);//Thursday, November 26
            String feedTime = new SimpleDateFormat("hh:mm a").format(d);// 06:48 AM

            textView_date.setText(feedDay+" | ");
            textView_time.setText(feedTime);

        } catch (Exception e) {
            e.printStackTrace();
        }


        //Download The Image
        try {
            // Loads with file caching but no memory caching, no target width and no fallback id.
            // The callback then shows the bitmap, or the bundled drawable when the download yields
            // none.
            aQuery.id(imageView_artist).image(selectedConsertVo.getImage(), false, true, 0, 0, new BitmapAjaxCallback() {
                @Override
                protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    if (bm != null) {
                        iv.setImageBitmap(bm);
                    } else {
                        iv.setImageResource(R.drawable.ic_back_exp);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }
}
