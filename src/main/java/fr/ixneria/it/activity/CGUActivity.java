/*
 * Shows the terms-of-use layout and loads the bundled cgu.html page into its WebView with
 * JavaScript turned on.
 */
package fr.ixneria.it.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import fr.ixneria.it.activity.actionbar.ActionBarActivity;

/**
 * Permet d'afficher et la CGU
 * 
 *
 */
@SuppressLint("SetJavaScriptEnabled") 
public class CGUActivity extends ActionBarActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cgu);
		WebView mWebView = (WebView) findViewById(R.id.cgu_web);
		mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("file:///android_asset/cgu.html");
    }
}
