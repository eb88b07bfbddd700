/*
 * Shows the donation page inside a WebView under a styled header, with a progress dialog until a
 * page finishes loading. init sets the header, wires back, enables JavaScript and keeps link
 * navigation inside the view before loading the fixed donate address; back reopens MainActivity.
 */
package com.evvabex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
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
 * Silences the lint warning raised by the setJavaScriptEnabled call in init.
 */
@SuppressLint("SetJavaScriptEnabled")
public class Act_Donate extends AppCompatActivity{

    private Act_Donate activity;
    private PianoApplication application;

    private LinearLayout linearLayout_back,linearLayout_next;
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
        textView_header_name.setText(getString(R.string.nav_item_donate));
        application.setTypemajalla(textView_header_name);

        linearLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webview = (WebView)findViewById(R.id.webView);
        WebSettings webSettings=webview.getSettings();
        webSettings.setBuiltInZoomControls(false);
        // Bypassing the cache makes each open fetch the page fresh from the server.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webview.setWebViewClient(new WebViewClient() {

            // The dialog shows as soon as this client is constructed, before loadUrl runs, and is
            // dismissed only from onPageFinished.
            private ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Please wait...");

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true stops the system from
                // opening it in an outside browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Guarded because onPageFinished may run again on later pages or redirects after
                // the dialog is already gone.
                if(progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }
        });

        webview.loadUrl("https://charity-site.example/donate/");
    }

    /**
     * super ends this screen, then a fresh MainActivity is started with a slide-right transition.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
        finish();
    }
}
