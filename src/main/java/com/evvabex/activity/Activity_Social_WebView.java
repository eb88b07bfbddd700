/*
 * Loads the address from the "url" intent extra into a WebView, with JavaScript on and caching
 * off, and keeps every followed link inside the same view. A progress dialog opens as soon as the
 * page client is created and closes when a page finishes loading. Load errors reach an empty
 * handler, so nothing beyond what the WebView itself displays marks a failed page.
 */
package com.evvabex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvabex.R;
import com.evvabex.application.PianoApplication;

/**
 * Shows the page of the "url" extra under the shared header, which reads the "social" extra.
 * Back returns to the screen that opened it.
 */
@SuppressLint("SetJavaScriptEnabled")
public class Activity_Social_WebView extends AppCompatActivity {

    private Activity_Social_WebView activity;
    private PianoApplication application;

    private LinearLayout linearLayout_back, linearLayout_next;
    private TextView textView_header_name;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web_view);
        init();
    }

    private void init() {
        activity = this;
        application = (PianoApplication) getApplicationContext();

        linearLayout_back = (LinearLayout) findViewById(R.id.linearLayout_back);
        linearLayout_next = (LinearLayout) findViewById(R.id.linearLayout_next);

        textView_header_name = (TextView) findViewById(R.id.textView_header_name);
        textView_header_name.setText(getIntent().getStringExtra("social"));
        application.setTypemajalla(textView_header_name);

        linearLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webview = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(false);
        // LOAD_NO_CACHE fetches each page from the network rather than from stored copies, so
        // every visit shows current content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webview.setWebViewClient(new WebViewClient() {

            // Created together with the client, so the dialog is already showing before loadUrl
            // runs and covers the first load. It belongs to this one client instance.
            private ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Please wait...");

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside this
                // screen instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished runs for each page, including later links. The isShowing check
                // makes every call after the first do nothing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }
        });

        // Runs after the client is set, so the onPageFinished of this first load dismisses the
        // dialog.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }
}
