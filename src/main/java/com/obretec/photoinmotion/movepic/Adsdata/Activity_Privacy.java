/*
 * Shows the privacy policy page from AdConfig.privacyPolicyUrl in a full-screen WebView with
 * JavaScript enabled. A progress dialog goes up before the load and is closed by the WebViewClient
 * when a page finishes. Load errors are reported through a single alert dialog that is reused for
 * every error. Link taps load inside the same WebView. Back presses go to the inherited
 * dispatcher, and onDestroy closes the progress dialog.
 */
package com.obretec.photoinmotion.movepic.Adsdata;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obretec.photoinmotion.movepic.R;

import unnamed.AdConfig;
import unnamed.BaseActivity;

public class Activity_Privacy extends BaseActivity {
    /**
     * Shared by onCreate, the WebViewClient callbacks and onDestroy, so it must be assigned before
     * the first page can finish.
     */
    public ProgressDialog progressDialog;

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android refuses window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        this.webView =(WebView) findViewById(R.id.webview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Created once and reused: each error overwrites its title and message and shows it again.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The dialog stays up until the first page finishes or the screen is destroyed;
        // onPageFinished only dismisses it if it is still showing.
        this.progressDialog = ProgressDialog.show(Activity_Privacy.this, "Please Wait...", "Loading...");
        this.webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                Log.i("Main", "Finished loading URL: " + url);
                if (Activity_Privacy.this.progressDialog.isShowing()) {
                    Activity_Privacy.this.progressDialog.dismiss();
                }
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                Log.e("Main", "Error: " + description);
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The listener is empty, so tapping OK only closes the dialog.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            }


            // Returning true after loading the URL here keeps link navigation inside this WebView
            // instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Main", "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }
        });
        this.webView.loadUrl(AdConfig.privacyPolicyUrl);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so what Back does is decided by the dispatcher from
        // BaseActivity.
        backPressedDispatcher.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps its window from outliving the activity.
        progressDialog.dismiss();
        super.onDestroy();
    }

}
