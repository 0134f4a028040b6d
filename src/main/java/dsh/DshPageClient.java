/*
 * Makes the document fragment's consent checkbox visible each time its WebView reports a finished
 * page load, which follows the fragment loading the DSH summary HTML.
 */
package dsh;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DshPageClient extends WebViewClient {
    public final DshDocumentFragment fragment;

    public DshPageClient(final DshDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        this.fragment.consentBox.setVisibility(View.VISIBLE);
    }
}
