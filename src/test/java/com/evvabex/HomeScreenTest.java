package com.evvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.evvabex.activity.Act_About;
import com.evvabex.activity.Act_Contact;
import com.evvabex.activity.Act_Donate;
import com.evvabex.activity.Act_Explore;
import com.evvabex.activity.Act_Social;
import com.evvabex.activity.Activity_Social_WebView;
import com.evvabex.activity.MainActivity;
import com.evvabex.application.PianoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private MainActivity startLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof PianoApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void homeShowsSixOptionsAndEachOpensItsScreen() {
        MainActivity home = startLauncher();
        int[] options = {R.id.imageView_option_home, R.id.imageView_option_explore, R.id.imageView_option_social,
                R.id.imageView_option_about, R.id.imageView_option_contact, R.id.imageView_option_donate};
        for (int option : options) {
            assertEquals(View.VISIBLE, home.findViewById(option).getVisibility());
        }
        assertEquals(home.getString(R.string.copyright),
                ((TextView) home.findViewById(R.id.textView_copyright)).getText().toString());

        Class<?>[] screens = {Act_Explore.class, Act_Social.class, Act_About.class, Act_Contact.class, Act_Donate.class};
        for (int i = 0; i < screens.length; i++) {
            MainActivity fresh = startLauncher();
            fresh.findViewById(options[i + 1]).performClick();
            assertEquals(screens[i].getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
            assertTrue(fresh.isFinishing());
        }

        home.findViewById(R.id.imageView_option_home).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Social_WebView.class.getName(), store.getComponent().getClassName());
        assertEquals("Store", store.getStringExtra("social"));
        assertEquals("https://www.zazzle.com/store/evvabex/products", store.getStringExtra("url"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void backFromEachSectionOpensHome() {
        Class<?>[] screens = {Act_Explore.class, Act_Social.class, Act_About.class, Act_Contact.class, Act_Donate.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity section = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            section.findViewById(R.id.linearLayout_back).performClick();
            assertEquals(MainActivity.class.getName(), shadowOf(section).getNextStartedActivity().getComponent().getClassName());
            assertTrue(section.isFinishing());
        }
    }
}
