package com.evvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvabex.activity.Act_About;
import com.evvabex.activity.Act_Donate;
import com.evvabex.activity.Act_Social;
import com.evvabex.activity.Activity_Social_WebView;
import com.evvabex.activity.MainActivity;
import com.evvabex.fragment.Fragment_Donate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static void assertPage(Activity screen, int webView, String header, String url) {
        assertEquals(header, ((TextView) screen.findViewById(R.id.textView_header_name)).getText().toString());
        assertEquals(url, shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl());
    }

    @Test
    public void aboutLoadsTheAboutPage() {
        Act_About about = Robolectric.buildActivity(Act_About.class).setup().get();
        assertPage(about, R.id.webView_about, about.getString(R.string.nav_item_about), "https://charity-site.example/app/api/about-us.html");
    }

    @Test
    public void donateLoadsTheDonatePage() {
        Act_Donate donate = Robolectric.buildActivity(Act_Donate.class).setup().get();
        assertPage(donate, R.id.webView, donate.getString(R.string.nav_item_donate), "https://charity-site.example/donate/");

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment_Donate fragment = new Fragment_Donate();
        home.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("https://evvabex.org/donate/", shadowOf((WebView) fragment.getView().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Opens the page that a tap on the view starts; back closes it and goes back to its opener. */
    private static void assertOpensPage(Activity opener, int link, String label, String url) {
        opener.findViewById(link).performClick();
        Intent intent = shadowOf(opener).getNextStartedActivity();
        Activity_Social_WebView page = Robolectric.buildActivity(Activity_Social_WebView.class, intent).setup().get();
        assertPage(page, R.id.webView, label, url);
        page.findViewById(R.id.linearLayout_back).performClick();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void socialLinksAndStoreOpenTheirPages() {
        Act_Social social = Robolectric.buildActivity(Act_Social.class).setup().get();
        assertOpensPage(social, R.id.textView_facebook, "Facebook", "https://www.facebook.com/ExampleCharity");
        assertOpensPage(social, R.id.textView_twitter, "Twitter", "https://twitter.com/ExampleCharity");
        assertOpensPage(social, R.id.textView_intagram, "Intagram", "https://www.instagram.com/examplecharity/");
        assertOpensPage(social, R.id.textView_web, "Web", "http://charity-site.example/");

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOpensPage(home, R.id.imageView_option_home, "Store", "https://www.zazzle.com/store/evvabex/products");
    }
}
