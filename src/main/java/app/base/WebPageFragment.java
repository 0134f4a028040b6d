/*
 * Shows HTML passed in the arguments, or a redirect URL, in a WebView, either embedded or as a
 * dialog. onCreateView sets up the WebView, the title, the back button and an optional action
 * button, then picks the content source. The action button starts disabled, and a scroll listener
 * enables it once the page is scrolled near its end. The lifecycle methods forward pause and
 * resume to the WebView, size and style the dialog, and tear the WebView down in onDestroyView and
 * onDestroy. When NEED_HISTORIQUE is set the dialog is a HelpDialog, and closing only hides it so
 * it can be shown again.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.nio.charset.StandardCharsets;

import actions.SerializableClickListener;
import app.ui.BaseActivity;
import fr.ixneria.it.R;
import fr.ixneria.it.tools.AppUtils;
import app.tasks.DelayedTask;

/**
 * Fragment that displays web content in a WebView.
 */
public class WebPageFragment extends BaseScreenFragment {

    private static final String TAG = "WebPageFragment";

    /**
     * Set to null by onDestroyView or onDestroy; onPause, onResume, onDestroyView and onDestroy
     * check for null before using it.
     */
    public WebView webView;

    /**
     * When true, onStart stretches the dialog window to fill the screen; onCreateView sets it to
     * true.
     */
    public boolean fullScreen = false;

    public ViewGroup titleBar;
    public ViewGroup topContainer;
    public FrameLayout contentFrame;
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public Button actionButton;

    public ViewGroup webContainer;

    /**
     * Kept in a field so the same instance can be removed in onDestroyView, since a new method
     * reference would not match the registered one.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::enableButtonNearBottom;

    /**
     * Static, so it is shared by every instance and holds only the value from the latest
     * onCreateView.
     */
    public static Context appContext;

    /**
     * Read in onResume: when true, the dialog is shown again and the flag is cleared.
     */
    public boolean dialogHidden;
    /**
     * When true, refresh first steps back in the WebView history before falling back to the
     * default refresh.
     */
    public boolean historyEnabled;


    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(2131558437, container, false);

        WebView webView = rootView.findViewById(R.id.webview);
        this.webView = webView;
        webContainer = rootView.findViewById(R.id.webview_container);

        // Static field holding the context; it is cleared in onDestroy so it does not outlive the view.
        appContext = getContext();
        // Set before the content is chosen; the redirect branch sets it again.
        fullScreen = true;

        webView.setBackgroundColor(getResources().getColor(2131100560));
        webView.setWebChromeClient(new CustomWebChromeClient(this));

        getContext();
        webView.setWebViewClient(new CustomWebViewClient(this));

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        // Header variables
        titleBar = rootView.findViewById(R.id.top_bar);
        topContainer = rootView.findViewById(R.id.containerTop);
        TextView titleView = rootView.findViewById(R.id.titre_webview);

        // Handle title from arguments or parent
        String title = null;
        // A title argument wins; the parent ChildHostFragment is only looked up when no title is
        // given.
        if (getArguments() != null && getArguments().containsKey("titre_bandeau")) {
            title = getArguments().getString("titre_bandeau");
        }
        if (title == null && titleView != null) {
            Fragment parentFragment = requireActivity().getSupportFragmentManager().findFragmentByTag(requireActivity().getString(2131953782));
            if (parentFragment != null && parentFragment instanceof ChildHostFragment) {
                ChildHostFragment childHost = (ChildHostFragment) parentFragment;
                if (childHost.titleView != null) {
                    childHost.titleView.setText(title);
                }
            }
        }

        // Display title
        if (titleView != null && title != null) {
            titleView.setText(title);
        }

        // Setup close button
        ImageButton closeButton = rootView.findViewById(R.id.webview_close_button);
        if (closeButton != null) {
            // INVISIBLE hides the close button but keeps its space in the layout.
            closeButton.setVisibility(View.INVISIBLE);
        }

        // Setup back button
        Button backButton = rootView.findViewById(R.id.webview_back_btn);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new ActionClickListener(this, 0));
        }

        // Layout listener on the root view and the back button
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
            new GlobalLayoutListener(this, rootView, backButton)
        );

        // Setup action button
        Button actionBtn = rootView.findViewById(R.id.actionButton);
        actionButton = actionBtn;

        // getArguments is dereferenced without a null check from here on. A missing key gives null
        // or false.
        SerializableClickListener actionListener = (SerializableClickListener) getArguments().getSerializable(
            "action_bouton"
        );
        String buttonLabel = getArguments().getString("label_bouton");
        String buttonContentDescription = getArguments().getString("label_accessible_bouton");

        boolean showButton = getArguments().getBoolean("Afficher_btn_view_aide");
        if (showButton) {
            if (AppUtils.isNotEmpty(buttonLabel)) {
                actionBtn.setText(buttonLabel);
                if (AppUtils.isNotEmpty(buttonContentDescription)) {
                    actionBtn.setContentDescription(buttonContentDescription);
                }
            }

            actionBtn.setVisibility(View.VISIBLE);

            if (actionListener != null) {
                actionBtn.setOnClickListener(actionListener);
            } else {
                actionBtn.setOnClickListener(new ActionClickListener(this, 1));
            }

            // Starts disabled even with a custom listener; enableButtonNearBottom turns it on once
            // the page is scrolled near its end.
            actionBtn.setEnabled(false);
        }

        // WebView content frame
        contentFrame = rootView.findViewById(R.id.frameLayout_webview);

        // Calculate margins
        Resources r = getResources();
        DisplayMetrics d = r.getDisplayMetrics();

        // Dimensions are converted from pixels back to density-independent units for the HTML,
        // e.g. 32 px at density 2.0 gives 16.
        int marginStart = (int) (r.getDimension(2131165476)
                / d.density);
        int marginEnd = (int) (r.getDimension(2131165475)
                / d.density);
        int marginTop = (int) (r.getDimension(2131165478)
                / d.density);
        int marginBottom = (int) (r.getDimension(2131165477)
                / d.density);

        try {
            String contentFile = getArguments().getString(
                "ARG_CONTENT_FILE",
                null
            );

            if (AppUtils.isNotEmpty(contentFile)) {
                // Load HTML content
                boolean noFormat = getArguments().getBoolean("ARG_NO_FORMAT_CONTENT", false);
                // Unless ARG_NO_FORMAT_CONTENT is true, the HTML is a String.format pattern fed
                // the four margins in the order start, end, top, bottom, so '%1$dpx' becomes e.g.
                // '16px'.
                contentFile = noFormat
                    ? contentFile
                    : String.format(
                        contentFile,
                        marginStart,
                        marginEnd,
                        marginTop,
                        marginBottom
                    );

                // The asset base URL lets relative links in the HTML resolve against the app's
                // assets folder.
                webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    contentFile,
                    "text/html",
                    StandardCharsets.UTF_8.name(),
                    null
                );
            } else {
                // Try redirect URL
                String redirectUrl = getArguments().getString(
                    "REDIRECT_URL",
                    null
                );
                // With neither HTML nor a redirect URL, the WebView stays blank.
                if (redirectUrl != null) {
                    webView.loadUrl(redirectUrl);
                    fullScreen = true;
                }
            }
        } catch (NullPointerException e) {
            // Only a NullPointerException in this block falls back to the error page taken from a
            // string resource.
            Log.e(TAG, e.getMessage(), e);
            webView.loadData(
                getString(2131951631),
                "text/html; charset=utf-8",
                StandardCharsets.UTF_8.name()
            );
        }

        // Enable the action button once the WebView is scrolled near the bottom
        webView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        // Post a delayed task for this fragment after 500 ms
        Handler handler = new Handler();
        // The handler is bound to the thread running onCreateView, so the task runs there;
        // DelayedTask also receives the handler.
        handler.postDelayed(new DelayedTask(12, this, handler, false), 500L);

        return rootView;
    }

    /**
     * Enables the action button when the WebView scrolls near the bottom.
     */
    public final void enableButtonNearBottom() {
        if (webView != null) {
            float contentHeight = webView.getContentHeight();
            float scale = webView.getScale();
            // Content height is in CSS pixels, so multiplying by the scale gives screen pixels.
            // For example, 1000 at scale 2.0 is 2000, and with an 800 px tall view maxScrollY is
            // 1200.
            int webViewHeight = (int) (contentHeight * scale);
            int maxScrollY = webViewHeight - webView.getHeight();

            // There is a 10 px tolerance, so in that example any scrollY from 1190 enables the
            // button. A page shorter than the view gives a negative maximum and enables the button
            // on the first scroll.
            if (webView.getScrollY() >= maxScrollY - 10) {
                // Only a visible button is enabled, so while the button is hidden this listener
                // changes nothing.
                if (actionButton != null && actionButton.getVisibility() == View.VISIBLE) {
                    actionButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The transparent background lets only the content layout show; inline use has no dialog
        // and skips this.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.getAttributes();
            window.setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT)
            );
        }
    }

    @Override
    public void onDestroy() {
        appContext = null;
        super.onDestroy();

        // After onDestroyView has run, this field is already null and the block is skipped.
        WebView webView = this.webView;
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.removeAllViews();
            webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        WebView webView = this.webView;
        if (webView != null) {
            // The view is already detached here; the listener was merged into the window's observer.
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            webView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            // clearCache(true) also deletes disk cache files, and the WebView cache is shared by
            // the whole application.
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            // The field is cleared so the later onDestroy step does not destroy the same WebView twice.
            webView = null;
            this.webView = webView;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        WebView webView = this.webView;
        if (webView != null) {
            // Pausing stops the WebView's extra processing while the fragment is not in the
            // foreground.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        WebView webView = this.webView;
        if (webView != null) {
            webView.onResume();
        }

        // Shows the dialog again once after dialogHidden was set, and clears the flag so later
        // resumes leave it alone.
        if (dialogHidden) {
            dialogHidden = false;
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && fullScreen) {
            dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            );
        }

        // As a dialog, the fragment's own title bar is shown; embedded, it is hidden and the
        // activity toolbar shows the title.
        if (dialog != null) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
            FragmentActivity activity = getActivity();
            if ((activity instanceof BaseActivity) && (getArguments() != null && getArguments().containsKey("titre_bandeau"))) {
                ((BaseActivity) activity).setToolbarTitle(getArguments().getString("titre_bandeau"));
            }
        }
    }

    @Override
    public void refresh() {
        // With history enabled, each refresh steps one page back; when no history is left it runs
        // the default refresh.
        if (historyEnabled && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.refresh();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        // needsHistory picks the dialog class: a HelpDialog hides on back instead of closing,
        // which keeps the page and its history.
        if (needsHistory()) {
            dialog = new HelpDialog(this, requireActivity(), getTheme());
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }
        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations =
            2132017155;
        return dialog;
    }

    /**
     * Hides the dialog when history is needed, otherwise dismisses it or goes back.
     */
    public final void goBackOrDismiss() {
        boolean needsHistory = needsHistory();

        if (needsHistory) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // Hidden, not dismissed, so the fragment and its WebView state remain for a later
                // show.
                dialog.hide();
            }
        } else if (isAdded() && getContext() != null) {
            if (getDialog() != null) {
                dismiss();
            } else {
                requireActivity().onBackPressed();
            }
        }
    }

    public final boolean needsHistory() {
        Bundle args = getArguments();
        // False without arguments or without the key; otherwise the stored boolean.
        return args != null && args.containsKey("NEED_HISTORIQUE") && getArguments().getBoolean("NEED_HISTORIQUE", false);
    }
}
