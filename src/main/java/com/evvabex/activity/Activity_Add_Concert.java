/*
 * Collects a concert's title, author, date and description, checks them, and posts them with the
 * location id to the web API. init wires the back button and the send button. getAddConcertApi
 * validates the form, then hands it to AQueryResponse, whose callback reads the answer's data
 * object. A success toast and closing the screen follow only when Success is "1"; every other
 * outcome leaves the form as typed.
 */
package com.evvabex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvabex.R;
import com.evvabex.application.PianoApplication;
import com.evvabex.listener.ICallBack;
import com.evvabex.utility.AQueryResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a concert to the location of the "location_id" extra. All_Concerts_Activity refetches its
 * list on resume, so the new concert shows when this screen finishes.
 */
public class Activity_Add_Concert extends AppCompatActivity {

    /**
     * Kept as the Context for dialogs, toasts and the request, because inside the anonymous
     * listeners this refers to the listener, not the activity.
     */
    private Activity_Add_Concert activity;
    private PianoApplication application;
    private AQueryResponse aQueryResponse;

    private LinearLayout linearLayout_back, linearLayout_next;
    private TextView textView_header_name;
    private EditText editText_event_title, editText_author_name, editText_date, editText_description;
    private Button button_send;
    /**
     * Taken from the launching intent and posted unchanged; getStringExtra gives null when the
     * extra is absent.
     */
    private String location_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_concert);
        init();
    }

    private void init() {
        activity = this;
        application = (PianoApplication) getApplicationContext();
        aQueryResponse = new AQueryResponse(activity);
        location_id = getIntent().getStringExtra("location_id");

        linearLayout_back = (LinearLayout) findViewById(R.id.linearLayout_back);
        linearLayout_next = (LinearLayout) findViewById(R.id.linearLayout_next);

        textView_header_name = (TextView) findViewById(R.id.textView_header_name);
        // The header text is fixed for this screen, unlike the screens that put an intent extra in
        // the header.
        textView_header_name.setText(getString(R.string.add_concert));
        application.setTypemajalla(textView_header_name);

        linearLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        editText_event_title = (EditText) findViewById(R.id.editText_event_title);
        editText_author_name = (EditText) findViewById(R.id.editText_author_name);
        editText_date = (EditText) findViewById(R.id.editText_date);
        editText_description = (EditText) findViewById(R.id.editText_description);

        button_send = (Button) findViewById(R.id.button_send);
        button_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddConcertApi();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, as the contact form's do.
     */
    private void getAddConcertApi() {
        // Each check trims before measuring, so a field holding only spaces counts as empty. The
        // dialog names the first empty field in top-down order, so a blank title is reported
        // before a blank date.
        if (editText_event_title.getText().toString().trim().length() == 0) {
            application.setShowDialog(activity, "", "Please enter event title");
        } else if (editText_author_name.getText().toString().trim().length() == 0) {
            application.setShowDialog(activity, "", "Please enter author name");
        } else if (editText_date.getText().toString().trim().length() == 0) {
            application.setShowDialog(activity, "", "Please enter date");
        } else if (editText_description.getText().toString().trim().length() == 0) {
            application.setShowDialog(activity, "", "Please enter description");
        } else if (!PianoApplication.getInstance().isConnectInternet()) {
            PianoApplication.getInstance().setShowDialog(activity, "", getString(R.string.no_internet_connection));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("location_id", location_id);
            // Only the date is trimmed before sending; title, author and description go as typed,
            // surrounding spaces included.
            params.put("event_title", editText_event_title.getText().toString());
            params.put("author_name", editText_author_name.getText().toString());
            params.put("date", editText_date.getText().toString().trim());
            params.put("description", editText_description.getText().toString());
            aQueryResponse.getPostResponse(activity, params, "https://evvabex.org/app/api/add_consert.php", new ICallBack() {
                @Override
                public void onCallBackResult(String result) {
                    try {
                        // The body must be an object holding a data object with string Success and
                        // Message keys. A missing key or a non-JSON body throws JSONException,
                        // which is only printed, so the screen stays open with no message.
                        JSONObject json_data = new JSONObject(result).getJSONObject("data");
                        String Success = json_data.getString("Success");
                        String Message = json_data.getString("Message");
                        // Any Success value other than "1" (compared ignoring case) is treated as
                        // a refusal. Its Message is shown in a dialog, leaving the form filled for
                        // another try.
                        if (Success.equalsIgnoreCase("1")) {
                            Toast.makeText(activity, Message, Toast.LENGTH_SHORT).show();
                            // The toast is shown first, then the screen closes with the same slide
                            // animation as the back button.
                            onBackPressed();
                        } else {
                            application.setShowDialog(activity, "", Message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition takes effect only when called right after the activity starts
        // finishing, which super.onBackPressed has just done.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }
}
