/*
 * Lets a WebPageFragment show a web page's full-screen custom view and answer JavaScript confirm()
 * with a native dialog. onShowCustomView hides webView and topContainer, hides the status bar,
 * adds the view to contentFrame and keeps the view and callback in the fragment. onHideCustomView
 * undoes those steps. fragment.customView marks whether a custom view is showing, and the show and
 * hide calls rely on it.
 */
package app.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class CustomWebChromeClient extends WebChromeClient {
    public final WebPageFragment fragment;

    public CustomWebChromeClient(WebPageFragment webPageFragment) {
        super();
        this.fragment = webPageFragment;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        // With no custom view showing there is nothing to undo.
        if (fragment.customView == null) {
            return;
        }
        fragment.webView.setVisibility(View.VISIBLE);
        fragment.topContainer.setVisibility(View.VISIBLE);
        fragment.requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        fragment.contentFrame.setVisibility(View.GONE);
        fragment.customView.setVisibility(View.GONE);
        fragment.contentFrame.removeView(fragment.customView);
        // The callback is told only after the view is removed. customView is cleared last so the
        // next show request is accepted.
        fragment.customViewCallback.onCustomViewHidden();
        fragment.customView = null;
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        AlertDialog alertDialog = new AlertDialog.Builder(webView.getContext()).create();
        // Feature 1 is Window.FEATURE_NO_TITLE; it is requested before show().
        alertDialog.requestWindowFeature(1);
        alertDialog.setMessage((CharSequence) message);
        // Button -1 (BUTTON_POSITIVE) confirms and -2 (BUTTON_NEGATIVE) cancels. The dialog is not
        // cancelable, so the JsResult is always answered by one of them. Returning true tells the
        // WebView the dialog is handled.
        alertDialog.setButton(-1, (CharSequence) this.fragment.getString(2131953854), (DialogInterface.OnClickListener) new JsResultClickListener(jsResult, 0));
        alertDialog.setButton(-2, (CharSequence) this.fragment.getString(2131951778), (DialogInterface.OnClickListener) new JsResultClickListener(jsResult, 1));
        alertDialog.setCancelable(false);
        alertDialog.show();
        return true;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, applied even when the request below is refused.
        this.fragment.requireActivity().setRequestedOrientation(-1);
        // A second request while one view is shown is refused at once through its own callback.
        if (this.fragment.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        this.fragment.customView = view;
        this.fragment.webView.setVisibility(View.GONE);
        this.fragment.topContainer.setVisibility(View.GONE);
        // Flag 4 is SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar while the custom view is
        // shown.
        this.fragment.requireActivity().getWindow().getDecorView().setSystemUiVisibility(4);
        this.fragment.contentFrame.setVisibility(View.VISIBLE);
        this.fragment.contentFrame.addView(view);
        this.fragment.customViewCallback = customViewCallback;
    }
}
