/*
 * Wraps one AQuery bound to the Context given at construction and sends requests through it,
 * showing a progress dialog while each one runs. A returned body goes to the caller's ICallBack. A
 * failure with no body becomes a dialog built from the AjaxStatus code and message instead.
 */
package com.evvabex.utility;

import android.app.ProgressDialog;
import android.content.Context;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.evvabex.application.PianoApplication;
import com.evvabex.listener.ICallBack;

import java.util.Map;

/**
 * Posts form parameters to the web API through AQuery, with a progress dialog while it runs.
 */
public class AQueryResponse {

    private AQuery aQuery;

    public AQueryResponse(Context context) {
        aQuery = new AQuery(context);
    }

    /**
     * Hands the body to the callback when one came back; otherwise shows the failure in a dialog
     * and calls no callback.
     */
    public void getPostResponse(final Context context, Map<String, ?> params, String url, final ICallBack callBack) {
        // A new dialog is made for each request; AQuery's progress hook shows it while the call
        // runs.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        // Passing a Map as params makes AQuery send a POST with the entries as form fields;
        // String.class asks for the raw body.
        aQuery.progress(progressDialog).ajax(url, params, String.class, new AjaxCallback<String>() {
            @Override
            public void callback(String url, String result, AjaxStatus status) {
                if (result != null) {
                    callBack.onCallBackResult(result);
                } else {
                    // For a failure with no body, such as an unreachable server, the dialog shows
                    // the status code and the message separated by a space.
                    PianoApplication.getInstance().setShowDialog(context, "", status.getCode() + " " + status.getMessage());
                }
            }
        });
    }
}
