/*
 * A Dialog whose only content is a WebView with JavaScript on; the page starts loading as soon as
 * the dialog is built, before it is shown.
 */
package dialogue

import android.app.Dialog
import android.content.Context
import android.webkit.WebView

/** Window showing the chat assistant's web page. */
class ChatbotDialog(context: Context, val url: String) : Dialog(context) {
    val webView = WebView(context)

    init {
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        webView.loadUrl(url)
    }

    /** Shows the window again, on the page where the user left it. */
    fun rafraichir() {
        if (!isShowing) {
            show()
        }
    }
}
