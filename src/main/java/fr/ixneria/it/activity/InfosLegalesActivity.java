/*
 * Shows the legal information layout and loads the bundled infos_legales.html page into its
 * WebView with JavaScript turned on.
 */
package fr.ixneria.it.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import fr.ixneria.it.activity.actionbar.ActionBarActivity;

/**
 * Permet d'afficher les informations legales
 * 
 *
 */
@SuppressLint("SetJavaScriptEnabled") 
public class InfosLegalesActivity extends ActionBarActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infos_legales);
		WebView mWebView = (WebView) findViewById(R.id.info_legales_web);
		mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("file:///android_asset/infos_legales.html");
    }
}
