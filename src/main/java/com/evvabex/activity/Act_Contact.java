/*
 * Lets the user send a contact message: name, email and feedback are checked locally and then
 * posted as form fields to a contact endpoint through AQueryResponse. init wires the views and the
 * send button; each tap runs getContactApi, which validates, checks connectivity and posts. The
 * reply is parsed as JSON whose data object carries Success and Message; success clears the form
 * and shows a toast, anything else shows Message in a dialog. Back reopens MainActivity.
 */
package com.evvabex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

public class Act_Contact extends AppCompatActivity{

    private Act_Contact activity;
    private PianoApplication application;
    /**
     * Built in init with this activity and used for the POST below; it hands the reply back as a
     * string to an ICallBack.
     */
    private AQueryResponse aQueryResponse;

    private LinearLayout linearLayout_back,linearLayout_next;
    private TextView textView_header_name,textView;

    private EditText editText_name,editText_email,editText_Feedback;
    private Button button_send;
    private TextInputLayout input_layout_name,input_layout_email,input_layout_feedback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_contact);
        init();

    }

    private void init() {
        activity = this;
        application = (PianoApplication) getApplicationContext();
        aQueryResponse = new AQueryResponse(activity);
        linearLayout_back = (LinearLayout) findViewById(R.id.linearLayout_back);
        linearLayout_next = (LinearLayout) findViewById(R.id.linearLayout_next);

        textView_header_name = (TextView) findViewById(R.id.textView_header_name);
        textView_header_name.setText(getString(R.string.nav_item_contact));

        application.setTypemajalla(textView_header_name);

        linearLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        editText_name = (EditText)findViewById(R.id.editText_name);
        editText_email = (EditText)findViewById(R.id.editText_email);
        editText_Feedback = (EditText)findViewById(R.id.editText_Feedback);
        textView = (TextView)findViewById(R.id.textView);
        input_layout_name = (TextInputLayout)findViewById(R.id.input_layout_name);
        input_layout_email = (TextInputLayout)findViewById(R.id.input_layout_email);
        input_layout_feedback = (TextInputLayout)findViewById(R.id.input_layout_feedback);

        application.setTypemajalla(textView);

        button_send = (Button)findViewById(R.id.button_send);
        button_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContactApi();
            }
        });
    }

    /**
     * Checks stop at the first failure, in the order name, email, feedback. Name and email are
     * trimmed first but feedback is not, so a feedback of three spaces has length 3 and passes,
     * while a name of spaces has length 0 and is refused.
     */
    private void getContactApi() {
        if (editText_name.getText().toString().trim().length() == 0) {
            application.setShowDialog(activity, "", "Please enter name");
        } else if (!application.isEmailValid(editText_email.getText().toString().trim())) {
            application.setShowDialog(activity, "", "Please enter valide email");
        } else if (editText_Feedback.getText().toString().length() == 0) {
            application.setShowDialog(activity, "", "Please enter feedback");
        } else{
            // Nothing is sent while offline; the user gets the no-connection string in the same
            // dialog used for validation errors.
            if (!PianoApplication.getInstance().isConnectInternet()) {
                PianoApplication.getInstance().setShowDialog(activity,"",getString(R.string.no_internet_connection));
            } else {
                Map<String,String> params = new HashMap<>();
                // Values go out as typed, untrimmed, so an email validated as trimmed text is
                // still sent with any surrounding spaces.
                params.put("name", editText_name.getText().toString());
                params.put("email", editText_email.getText().toString());
                params.put("feedback", editText_Feedback.getText().toString());
                Log.e("parms","==>" + params);
                aQueryResponse.getPostResponse(activity, params, "https://charity-site.example/app/api/contact.php", new ICallBack() {
                    @Override
                    public void onCallBackResult(String result) {
                        try {
                            // Expected reply shape is {"data":{"Success":...,"Message":...}}; a
                            // missing key or non-JSON reply throws JSONException, which is only
                            // logged, so the user sees no response.
                            JSONObject json = new JSONObject(result);
                            Log.e("json","==>" + json);
                            JSONObject json_data = json.getJSONObject("data");
                            String Success = json_data.getString("Success");
                            String Message = json_data.getString("Message");
                            // Only a Success of "1" counts as success; for example "0" routes
                            // Message to a dialog and leaves the fields filled so the user can
                            // retry.
                            if (Success.equalsIgnoreCase("1")){
                                editText_name.setText("");
                                editText_email.setText("");
                                editText_Feedback.setText("");
                                // Focus returns to the first field so a new message can be typed
                                // straight away after the fields are cleared.
                                editText_name.requestFocus();
                                Toast.makeText(activity, Message, Toast.LENGTH_SHORT).show();
                            }else {
                                application.setShowDialog(activity,"",Message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Same exit as the other screens: super ends this one, then MainActivity is started with a
     * slide-right transition.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
        finish();
    }
}
