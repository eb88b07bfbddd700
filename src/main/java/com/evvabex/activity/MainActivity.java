/*
 * Acts as the home menu: six image buttons, all handled by this activity's onClick, each open a
 * different screen. The store button opens Activity_Social_WebView with a page address and a title
 * and keeps this menu on the back stack. Each of the other five starts its screen and then
 * finishes this one, so back from there does not return to the menu. The drawer, dialog and header
 * fields are declared but never set up here.
 */
package com.evvabex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.evvabex.R;
import com.evvabex.adapter.NavDrawerListAdapter;
import com.evvabex.application.PianoApplication;
import com.evvabex.vo.NavDrawerItem;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private MainActivity activity;
    private static DrawerLayout mDrawerLayout;
    private ActionBar actionBar;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private TypedArray navMenuIcons;
    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    private String[] navMenuTitles;
    private Dialog dialog;
    private AQuery aQuery;
    ImageView imageView_option_home, imageView_option_explore, imageView_option_social, imageView_option_about, imageView_option_contact, imageView_option_donate;
    private SharedPreferences preferences;
    private PianoApplication application;

    private TextView textView_header_name;
    private TextView txt_header_name;
    private TextView textView_setimg;
    private RelativeLayout topbar;
    private TextView txt_add;
    private TextView txt_edit;
    private TextView textView_grideview;
    private TextView textView_copyright;
    private TextView textView_map;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        textView_copyright = (TextView) findViewById(R.id.textView_copyright);
        PianoApplication.getInstance().setTypemajallab(textView_copyright);

        imageView_option_home = (ImageView) findViewById(R.id.imageView_option_home);
        imageView_option_explore = (ImageView) findViewById(R.id.imageView_option_explore);
        imageView_option_social = (ImageView) findViewById(R.id.imageView_option_social);
        imageView_option_about = (ImageView) findViewById(R.id.imageView_option_about);
        imageView_option_contact = (ImageView) findViewById(R.id.imageView_option_contact);
        imageView_option_donate = (ImageView) findViewById(R.id.imageView_option_donate);


        // All six share this activity as the listener, so onClick tells them apart by view id.
        imageView_option_home.setOnClickListener(activity);
        imageView_option_explore.setOnClickListener(activity);
        imageView_option_social.setOnClickListener(activity);
        imageView_option_about.setOnClickListener(activity);
        imageView_option_contact.setOnClickListener(activity);
        imageView_option_donate.setOnClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Each case sets the slide-left transition right after startActivity, where it must be
        // called to apply to that launch. Ids not listed fall through the switch and do nothing.
        switch (v.getId()) {

            // Opens the store in a web view and keeps this screen
            case R.id.imageView_option_home: {
                // Sends the page address under url and the screen title under social; this case
                // does not finish, so back returns to the menu.
                Intent intent5 = new Intent(activity, Activity_Social_WebView.class);
                intent5.putExtra("url", "https://www.zazzle.com/store/evvabex/products");
                intent5.putExtra("social", "Store");
                startActivity(intent5);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
            break;

            case R.id.imageView_option_explore: {
                Intent intent = new Intent(activity, Act_Explore.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                // Called after the transition, so this menu leaves the back stack once the explore
                // screen opens; the social, about, contact and donate cases end the same way.
                finish();
            }
            break;
            case R.id.imageView_option_social: {
                Intent intent5 = new Intent(activity, Act_Social.class);
                startActivity(intent5);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                finish();
            }
            break;
            case R.id.imageView_option_about: {
                Intent intent5 = new Intent(activity, Act_About.class);
                startActivity(intent5);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                finish();
            }
            break;
            case R.id.imageView_option_contact: {
                Intent intent5 = new Intent(activity, Act_Contact.class);
                startActivity(intent5);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                finish();
            }
            break;
            case R.id.imageView_option_donate: {
                Intent intent5 = new Intent(activity, Act_Donate.class);
                startActivity(intent5);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                finish();
            }
            break;
        }
    }
}
