/*
 * Lists four social and web links; tapping one opens Activity_Social_WebView with the target
 * address in the url extra and a label in the social extra. init styles the header, wires back and
 * sets one click listener per link, each built the same way. This screen is not finished when a
 * link opens, so it stays under the web view, while back from here reopens MainActivity.
 */
package com.evvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvabex.R;
import com.evvabex.application.PianoApplication;

public class Act_Social extends AppCompatActivity {

    private Act_Social activity;
    private PianoApplication application;

    private LinearLayout linearLayout_back,linearLayout_next;
    private TextView textView_header_name,textView_facebook,textView_twitter,textView_intagram,textView_web;

    /**
     * Labels passed unchanged as the social extra, so the receiving screen gets these exact
     * spellings, including Intagram.
     */
    private String Facebook = "Facebook",
                    Twitter = "Twitter",
                    Intagram = "Intagram",
                    Web = "Web";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_social);
        init();

    }

    private void init() {
        activity = this;
        application = (PianoApplication) getApplicationContext();

        textView_facebook = (TextView) findViewById(R.id.textView_facebook);
        textView_twitter = (TextView) findViewById(R.id.textView_twitter);
        textView_intagram = (TextView) findViewById(R.id.textView_intagram);
        textView_web = (TextView) findViewById(R.id.textView_web);

        linearLayout_back = (LinearLayout) findViewById(R.id.linearLayout_back);
        linearLayout_next = (LinearLayout) findViewById(R.id.linearLayout_next);

        textView_header_name = (TextView) findViewById(R.id.textView_header_name);
        textView_header_name.setText(getString(R.string.nav_item_social));

        application.setTypemajalla(textView_header_name);

        // The header back control reuses onBackPressed so both ways out behave identically.
        linearLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textView_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extra keys url and social must match the names the receiving activity reads;
                // getStringExtra on any other key yields null.
                Intent intent = new Intent(activity,Activity_Social_WebView.class);
                intent.putExtra("url","https://www.facebook.com/ExampleCharity");
                intent.putExtra("social",Facebook);
                startActivity(intent);
                // Slide-left marks going forward, mirroring the slide-right used when leaving
                // through back; closing the web view returns here.
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        });

        textView_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,Activity_Social_WebView.class);
                // Same pattern as the Facebook row, differing only in the address and label.
                intent.putExtra("url","https://twitter.com/ExampleCharity");
                intent.putExtra("social",Twitter);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });

        textView_intagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,Activity_Social_WebView.class);
                intent.putExtra("url","https://www.instagram.com/examplecharity/");
                intent.putExtra("social",Intagram);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        });

        textView_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,Activity_Social_WebView.class);
                intent.putExtra("url","http://charity-site.example/");
                intent.putExtra("social",Web);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        });
    }

    /**
     * super ends this screen, then MainActivity is started with a slide-right transition, so back
     * lands on a MainActivity started here.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
        finish();
    }
}
