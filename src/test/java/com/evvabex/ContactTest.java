/*
 * Drives the contact form through Robolectric, once as its own activity and once as a fragment
 * added over the home screen. One test walks the checks in order and expects each one to show its
 * dialog without sending a request. The others fill the form, post it to a local ApiServer loaded
 * from a stub file, and check the posted fields, the cleared inputs and the thank-you toast.
 */
package com.evvabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.evvabex.activity.Act_Contact;
import com.evvabex.activity.MainActivity;
import com.evvabex.fragment.Fragment_Contact;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Built at construction, so each test gets a fresh screen; the home-screen test replaces it
     * before touching any view.
     */
    private Activity contact = Robolectric.buildActivity(Act_Contact.class).setup().get();

    /**
     * Sets the text directly on the view found by id, skipping key events, which is enough for
     * checks that read getText.
     */
    private void type(int id, String text) {
        ((TextView) contact.findViewById(id)).setText(text);
    }

    /** Each check's message, in a dialog; a request would show "Please wait..." instead. */
    private String sendAndReadDialog() {
        contact.findViewById(R.id.button_send).performClick();
        // Reads whichever alert dialog was shown last, so each call must trigger a new dialog or
        // it returns the previous message again.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void checksRunInOrderAndSendNothing() {
        // With every field empty the name check fires first. Each later step fills one field, so
        // the next check becomes the first to fail.
        assertEquals("Please enter name", sendAndReadDialog());
        type(R.id.editText_name, "Ann");
        // Text without an @ is not empty but fails the email pattern, giving the email message
        // rather than an empty-field one.
        type(R.id.editText_email, "ann at example");
        assertEquals("Please enter valide email", sendAndReadDialog());
        type(R.id.editText_email, "ann@example.org");
        assertEquals("Please enter feedback", sendAndReadDialog());
        type(R.id.editText_Feedback, "Lovely pianos");
        ConnectivityManager connectivity = (ConnectivityManager) contact.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes isConnectInternet return false, so the last check
        // fires even with every field filled.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(contact.getString(R.string.no_internet_connection), sendAndReadDialog());
    }

    @Test
    public void filledFormPostsAndClears() throws Exception {
        assertFormPostsAndClears();
    }

    @Test
    public void formOnTheHomeScreenPostsAndClears() throws Exception {
        contact = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found on the activity right
        // away.
        contact.getFragmentManager().beginTransaction().add(android.R.id.content, new Fragment_Contact()).commitNow();
        assertFormPostsAndClears();
    }

    private void assertFormPostsAndClears() throws Exception {
        // Started inside the helper and stopped in finally, so a failed assertion still frees the
        // server for the next test.
        ApiServer server = ApiServer.start("stubs/api/data.txt");
        try {
            type(R.id.editText_name, "Ann");
            type(R.id.editText_email, "ann@example.org");
            type(R.id.editText_Feedback, "Lovely pianos");
            contact.findViewById(R.id.button_send).performClick();
            TextView name = (TextView) contact.findViewById(R.id.editText_name);
            // The cleared name field marks the end of the request, so the later assertions run
            // only after the round trip.
            TestSupport.idleUntil(() -> name.getText().length() == 0);
            assertEquals("", ((TextView) contact.findViewById(R.id.editText_Feedback)).getText().toString());
            assertEquals(1, server.contacts().size());
            Map<String, String> message = server.contacts().get(0);
            assertEquals("Ann", message.get("name"));
            assertEquals("ann@example.org", message.get("email"));
            assertEquals("Lovely pianos", message.get("feedback"));
            // The server records the scheme of each request, showing that the form posts over
            // https.
            assertEquals("https", message.get("scheme"));
            assertEquals("Thank you for contacting us", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
