/*
 * WebView client that watches navigations for the redirect URI. On a match it puts the query's
 * code and state, plus the stored nonce and redirect URI, into a result intent and finishes the
 * activity.
 */
package app.briritra;

import android.app.Activity;
import android.content.Intent;
import android.net.UrlQuerySanitizer;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class BririTraWebViewClient extends WebViewClient {
    /*
      Catches the redirect URI and hands the BririTra code, state and nonce back
      to the calling activity
    */
    public String redirectUri;
    public String nonce;
    public Activity activity;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        Log.d("BririTraWebViewCli", "shouldOverrideUrlLoading \n URL recieved = " + url);
        // redirectUri, nonce and activity must be set before the first load. A null redirectUri
        // makes startsWith throw. The match is a plain prefix test.
        if (url.startsWith(redirectUri)) {
            // extract fcCode + fcState
            UrlQuerySanitizer query = new UrlQuerySanitizer(url);

            Intent result = new Intent();
            result.putExtra("fcCode", query.getValue("code"));
            result.putExtra("fcState", query.getValue("state"));
            result.putExtra("fcNonce", nonce);
            result.putExtra("redirectUri", redirectUri);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
            // Returning false lets the WebView go on with the load while the activity is already
            // finishing.
            return false;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
