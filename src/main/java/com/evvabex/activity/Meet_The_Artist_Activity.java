/*
 * Shows a detail screen for the artist of the location held as the selected ExploreVo in the
 * application singleton. init reads that item once and fills the name and biography text. It then
 * loads the artist image asynchronously, using a fixed drawable when the load fails. A selected
 * item must already be set before onCreate runs, because its getters are called on it directly.
 * Closing, whether from the back label or the system back key, goes through onBackPressed so it
 * always uses the slide-down animation.
 */
package com.evvabex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.evvabex.R;
import com.evvabex.application.PianoApplication;
import com.evvabex.vo.ExploreVo;

public class Meet_The_Artist_Activity  extends AppCompatActivity{

    private Meet_The_Artist_Activity activity;
    private PianoApplication application;
    private AQuery aQuery;
    private TextView txt_back,textView_name,textView_bio;
    private ImageView imageView_artistmeet;
    private ExploreVo selectedExploreVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_the_artist);
        // init must run after setContentView, or findViewById would find none of the layout's
        // views.
        init();


    }

    private void init() {
        activity = this;
        application = (PianoApplication) getApplicationContext();
        // Read only once, so changing the selection while this screen is open does not update it.
        selectedExploreVo = PianoApplication.getInstance().getSelectedExploreVo();
        Log.e("selectedExploreVo===>",""+selectedExploreVo);
        aQuery = new AQuery(activity);

        txt_back = (TextView)findViewById(R.id.txt_back);
        textView_name= (TextView) findViewById(R.id.textView_name);
        textView_bio= (TextView) findViewById(R.id.textView_bio);
        imageView_artistmeet= (ImageView) findViewById(R.id.imageView_artistmeet);

        application.setTypemajalla(textView_name);
        application.setTypemajalla(textView_bio);

        textView_name.setText(selectedExploreVo.getArtist_name());
        textView_bio.setText(selectedExploreVo.getBiography());

        try {
            // Memory and file caching are both on, and target width and fallback are 0, so the
            // callback alone decides what a failed load shows.
            aQuery.id(imageView_artistmeet).image(selectedExploreVo.getArtist_image(), true, true, 0, 0, new BitmapAjaxCallback() {

                @Override
                protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    // A null bitmap means the image could not be fetched or decoded, so the fixed
                    // drawable is shown instead.
                    if (bm != null) {
                        iv.setImageBitmap(bm);
                    } else {

                        iv.setImageResource(R.drawable.ic_back_meet_detail);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }




        txt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the back label through onBackPressed so it gets the same exit animation as
                // the system back key.
                onBackPressed();

            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide-out-bottom animation applies to this
        // closing transition.
        Meet_The_Artist_Activity.this.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        finish();
    }

}
