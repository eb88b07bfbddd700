/*
 * Shows the about page in a WebView. init sets the view to skip the cache and run JavaScript, then
 * installs a client and starts the load. The client shows a progress dialog as soon as it is
 * constructed and dismisses it when a page finishes loading. Links are followed inside the same
 * view.
 */
package com.evvabex.fragment;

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

public class Fragment_About extends Fragment {
    private MainActivity activity;
    private PianoApplication application;

    private WebView webView_about;

    public Fragment_About() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        application = (PianoApplication) getActivity().getApplicationContext();
        activity = (MainActivity) getActivity();

        webView_about = (WebView) rootView.findViewById(R.id.webView_about);
        final WebSettings webSettings = webView_about.getSettings();
        webSettings.setBuiltInZoomControls(false);
        // LOAD_NO_CACHE makes every load fetch from the network, so the page is always current.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView_about.setWebViewClient(new WebViewClient() {
            // The dialog is created when this anonymous client is built, so it appears before
            // loadUrl is called. It needs activity, which is already assigned above.
            ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Please wait...");

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this fragment instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire for each page load, so the isShowing check makes the
                // dismiss happen only once.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        webView_about.loadUrl("http://evvabex.org/app/api/about-us.html");

    }
}
