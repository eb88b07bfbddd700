/*
 * Shows the about page by loading one fixed remote page into a WebView under a styled header, with
 * a progress dialog until the page finishes. onCreate inflates the layout, then init looks up
 * views, wires the back control and configures the WebView before starting the load. The header
 * back control and the system back key both go through onBackPressed, which reopens MainActivity.
 */
package com.evvabex.activity;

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

public class Act_About extends AppCompatActivity{

    /**
     * Holds this instance so the anonymous listener and WebViewClient below can pass it where a
     * Context or Activity is needed.
     */
    private Act_About activity;
    private PianoApplication application;

    private LinearLayout linearLayout_back,linearLayout_next;
    private TextView textView_header_name;
    private WebView webView_about;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about_us);
        init();
    }

    private void init() {
        activity = this;
        // The cast only succeeds when the application class is PianoApplication; otherwise it
        // throws ClassCastException.
        application = (PianoApplication) getApplicationContext();
        webView_about = (WebView)findViewById(R.id.webView_about);

        linearLayout_back = (LinearLayout) findViewById(R.id.linearLayout_back);
        linearLayout_next = (LinearLayout) findViewById(R.id.linearLayout_next);

        textView_header_name = (TextView) findViewById(R.id.textView_header_name);
        textView_header_name.setText(getString(R.string.nav_item_about));

        application.setTypemajalla(textView_header_name);

        linearLayout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSettings=webView_about.getSettings();
        webSettings.setBuiltInZoomControls(false);
        // No cache means every visit fetches the page from the network, so server edits show up at
        // once.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView_about.setWebViewClient(new WebViewClient() {

            // Created together with the client, so the dialog appears before loadUrl is called and
            // stays until a page finishes.
            private ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Please wait...");

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps followed links inside this
                // WebView instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, for example through redirects, so the
                // check avoids dismissing an already closed dialog.
                if(progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }
        });

        webView_about.loadUrl("https://charity-site.example/app/api/about-us.html");
    }

    /**
     * super ends this screen by default; MainActivity is then started with a slide-right
     * transition, so back lands on the main screen.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
        finish();
    }
}
