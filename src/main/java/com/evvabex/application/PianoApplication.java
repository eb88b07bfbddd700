/*
 * Holds one process-wide instance set in onCreate, two typefaces loaded once from assets, and two
 * selection slots. A list screen calls a setter before starting a detail screen, as the explore
 * map does before opening a location, so the object travels without being put in an intent.
 * Screens also use it for OK-only alert dialogs, email checks and network checks.
 */
package com.evvabex.application;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.widget.TextView;

import com.evvabex.vo.ConsertVo;
import com.evvabex.vo.ExploreVo;

/**
 * The application class named in the manifest: fonts, dialogs, checks and the item that a list
 * screen hands to its detail screen.
 */
public class PianoApplication extends Application {

    /**
     * Assigned in onCreate, which runs before any activity, so getInstance returns null only
     * before the application has been created.
     */
    private static PianoApplication instance;

    private Typeface majalla, majallab;
    private ExploreVo selectedExploreVo;
    private ConsertVo selectedConsertVo;

    public static PianoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Both fonts load once here and are shared by every TextView they are applied to.
        majalla = Typeface.createFromAsset(getAssets(), "majalla.ttf");
        majallab = Typeface.createFromAsset(getAssets(), "majallab.ttf");
    }

    public void setTypemajalla(TextView textView) {
        textView.setTypeface(majalla);
    }

    public void setTypemajallab(TextView textView) {
        textView.setTypeface(majallab);
    }

    /**
     * The single OK button has a null listener, so it only dismisses the dialog. context must be
     * an activity rather than this application for the dialog to show.
     */
    public void setShowDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Answers true when the text is an email address.
     */
    public boolean isEmailValid(String email) {
        // The whole text must match the pattern, so text without an @ and a domain fails, for
        // example an address with "at" spelled out. Text with extra words or spaces around a valid
        // address also fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isConnectInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network that exists but is still
        // connecting also counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public ExploreVo getSelectedExploreVo() {
        return selectedExploreVo;
    }

    public void setSelectedExploreVo(ExploreVo selectedExploreVo) {
        this.selectedExploreVo = selectedExploreVo;
    }

    public ConsertVo getSelectedConsertVo() {
        return selectedConsertVo;
    }

    public void setSelectedConsertVo(ConsertVo selectedConsertVo) {
        this.selectedConsertVo = selectedConsertVo;
    }
}
