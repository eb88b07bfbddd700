/*
 * Checks that two detail screens show whatever object was stored in PianoApplication before they
 * start, with no intent extras. Each test fills a value object, stores it with the matching
 * setter, builds the activity and reads its views by id.
 */
package com.evvabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.evvabex.activity.Consert_Detail;
import com.evvabex.activity.Meet_The_Artist_Activity;
import com.evvabex.application.PianoApplication;
import com.evvabex.vo.ConsertVo;
import com.evvabex.vo.ExploreVo;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Test
    public void meetTheArtistShowsTheHeldLocationsArtist() {
        ExploreVo location = new ExploreVo();
        location.setArtist_name("Maya Ortiz");
        location.setBiography("Paints pianos.");
        location.setArtist_image("http://evvabex.org/app/images/none.png");
        // Stored before the activity is built, since the screen reads the selection while it is
        // set up.
        PianoApplication.getInstance().setSelectedExploreVo(location);

        Meet_The_Artist_Activity artist = Robolectric.buildActivity(Meet_The_Artist_Activity.class).setup().get();
        assertEquals("Maya Ortiz", TestSupport.text(artist, R.id.textView_name));
        assertEquals("Paints pianos.", TestSupport.text(artist, R.id.textView_bio));
        ImageView image = (ImageView) artist.findViewById(R.id.imageView_artistmeet);
        // The picture arrives after setup, so the test waits for a drawable. It then expects the
        // one created from ic_back_meet_detail rather than a downloaded image.
        TestSupport.idleUntil(() -> image.getDrawable() != null);
        assertEquals(R.drawable.ic_back_meet_detail, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void concertDetailShowsTheHeldConcert() {
        // Fixes the default locale so weekday, month and AM/PM come out in English, matching the
        // expected strings.
        Locale.setDefault(Locale.US);
        ConsertVo concert = new ConsertVo();
        concert.setAuthor_name("Leo Brooks Trio");
        concert.setEvent_title("Jazz on the Water");
        concert.setAdd_address("100 Riverside Dr");
        concert.setDescription("Standards.");
        // A 24-hour date-time text. The screen splits it into a weekday, month and day line ending
        // in " | " and a separate 12-hour time line.
        concert.setDate("2015-11-26 12:48:00");
        concert.setImage("");
        PianoApplication.getInstance().setSelectedConsertVo(concert);

        Consert_Detail detail = Robolectric.buildActivity(Consert_Detail.class).setup().get();
        assertEquals("Leo Brooks Trio", TestSupport.text(detail, R.id.textView_authorname));
        assertEquals("Jazz on the Water", TestSupport.text(detail, R.id.textView_name));
        assertEquals("100 Riverside Dr", TestSupport.text(detail, R.id.textView_address));
        assertEquals("Standards.", TestSupport.text(detail, R.id.textView_descripyion));
        assertEquals("Thursday, November 26 | ", TestSupport.text(detail, R.id.textView_date));
        assertEquals("12:48 PM", TestSupport.text(detail, R.id.textView_time));
    }
}
