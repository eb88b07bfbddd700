/*
 * Runs a contact form that checks its fields, then posts them. The button calls getContactApi,
 * which checks the name, email and feedback in that order; the first failure shows a dialog and
 * stops. Connectivity is checked only after all fields pass. The fields are then posted through
 * AQueryResponse. The callback reads data.Success and data.Message. On success it clears the form
 * and shows the message as a toast; otherwise it shows the message in a dialog.
 */
package com.evvabex.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evvabex.R;
import com.evvabex.activity.MainActivity;
import com.evvabex.application.PianoApplication;
import com.evvabex.listener.ICallBack;
import com.evvabex.utility.AQueryResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Contact extends Fragment {

    private MainActivity activity;
    private PianoApplication application;
    private AQueryResponse aQueryResponse;

    private EditText editText_name, editText_email, editText_Feedback;
    private Button button_send;
    private TextInputLayout input_layout_name, input_layout_email, input_layout_feedback;
    private TextView textView;

    public Fragment_Contact() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        application = (PianoApplication) getActivity().getApplicationContext();
        activity = (MainActivity) getActivity();

        // Built with the host activity, which must be MainActivity, as the cast above requires.
        aQueryResponse = new AQueryResponse(activity);

        editText_name = (EditText) rootView.findViewById(R.id.editText_name);
        editText_email = (EditText) rootView.findViewById(R.id.editText_email);
        editText_Feedback = (EditText) rootView.findViewById(R.id.editText_Feedback);
        textView = (TextView) rootView.findViewById(R.id.textView);
        input_layout_name = (TextInputLayout) rootView.findViewById(R.id.input_layout_name);
        input_layout_email = (TextInputLayout) rootView.findViewById(R.id.input_layout_email);
        input_layout_feedback = (TextInputLayout) rootView.findViewById(R.id.input_layout_feedback);
        application.setTypemajalla(textView);

        button_send = (Button) rootView.findViewById(R.id.button_send);
        button_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getContactApi();


            }
        });
    }

    private void getContactApi() {
        // The name is trimmed first, so input of only spaces counts as empty.
        if (editText_name.getText().toString().trim().length() == 0) {
            application.setShowDialog(activity,"","Please enter name");
        } else if (!application.isEmailValid(editText_email.getText().toString().trim())) {
            application.setShowDialog(activity,"","Please enter valide email");
        } else if (editText_Feedback.getText().toString().length() == 0) {
            application.setShowDialog(activity,"","Please enter feedback");

        } else {
            // Reached only when all three fields pass, so a user without a connection sees field
            // errors first.
            if (!PianoApplication.getInstance().isConnectInternet()) {
                PianoApplication.getInstance().setShowDialog(activity,"",getString(R.string.no_internet_connection));
            } else {

                Map<String,Object> params = new HashMap<>();
                // Values are sent as typed, including any surrounding spaces the checks trimmed
                // away.
                params.put("name", editText_name.getText().toString());
                params.put("email", editText_email.getText().toString());
                params.put("feedback", editText_Feedback.getText().toString());
                Log.e("parms","==>"+params);

                // The result string arrives through ICallBack, and everything after the post
                // happens in onCallBackResult.
                aQueryResponse.getPostResponse(getActivity(), params, "https://evvabex.org/app/api/contact.php", new ICallBack() {
                    @Override
                    public void onCallBackResult(String result) {
                        try {
                            // Expects an object with a "data" object holding string keys "Success"
                            // and "Message". A missing key throws JSONException, which is only
                            // logged, so the user sees nothing.
                            JSONObject jObject = new JSONObject(result);
                            Log.e("----json", "==>" + jObject);

                            JSONObject jsonObjectData = jObject.getJSONObject("data");
                            String Success = jsonObjectData.getString("Success");
                            String Message = jsonObjectData.getString("Message");

                            Log.e("Success", "==>" + Success);

                            // Only "1" counts as success. The form is cleared first so the same
                            // feedback is not resent by accident.
                            if (Success.equalsIgnoreCase("1")) {
                                editText_name.setText("");
                                editText_email.setText("");
                                editText_Feedback.setText("");

                                Toast.makeText(activity, Message, Toast.LENGTH_SHORT).show();

                            } else {
                                // Any other Success value shows the server's Message in a dialog
                                // and leaves the fields filled in.
                                application.setShowDialog(getActivity(), "", Message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

    }
}
