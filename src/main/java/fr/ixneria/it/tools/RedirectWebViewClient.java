/*
 * Takes every link out of the WebView: redirection URLs open an app screen, and any other URL goes
 * to Navigator.openUrl.
 */
package fr.ixneria.it.tools;

import app.enummap.Navigator;

public final class RedirectWebViewClient extends android.webkit.WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        if (url.contains("/PortailAS/redirection/")) {
            // Keeps the text after the last slash, so ".../PortailAS/redirection/MENU" gives
            // "MENU".
            String destinationValue = url.substring(url.lastIndexOf("/"));
            destinationValue = destinationValue.substring(1);

            Screen page = PageRoute.getEcranFromValue(destinationValue);
            Navigator.getInstance().showScreen(page);
        } else {
            Navigator.getInstance().openUrl(url,url);
        }

        // True means the WebView never loads any URL itself.
        return true;
    }
}
