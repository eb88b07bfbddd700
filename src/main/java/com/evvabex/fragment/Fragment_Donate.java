/*
 * Shows the donation page in a WebView using the fragment_web_view layout. It follows the same
 * steps as the about screen: settings with no cache and JavaScript on, then a client whose
 * progress dialog appears on construction and closes when a page finishes. Links load in the same
 * view.
 */
package com.evvabex.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvabex.R;
import com.evvabex.activity.MainActivity;
import com.evvabex.application.PianoApplication;

/**
 * Silences the lint warning raised by the setJavaScriptEnabled(true) call below.
 */
@SuppressLint("SetJavaScriptEnabled")
public class Fragment_Donate extends Fragment {

    private MainActivity activity;
    private WebView webview;
    private PianoApplication application;

    public Fragment_Donate() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web_view, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        // activity must be assigned before the client is created, because the client's dialog
        // field is built with it.
        activity = (MainActivity) getActivity();
        application = (PianoApplication) getActivity().getApplicationContext();


        webview = (WebView) rootView.findViewById(R.id.webView);
        final WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open new windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webview.setWebViewClient(new WebViewClient() {
            // Shown as soon as the client object is created, before loadUrl runs.
            ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Please wait...");
            // These methods match WebViewClient's signatures, so they override it even without
            // @Override.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                // The isShowing check keeps later page finishes from dismissing the dialog again.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        webview.loadUrl("https://evvabex.org/donate/");
    }
}
