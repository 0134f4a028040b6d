/*
 * Controls page loading in a WebPageFragment's WebView. The webContainer overlay is shown when a
 * non-network URL starts, and hidden when a page finishes or an error arrives. Resources whose URL
 * contains ".pdf" are handed to Navigator. When the fragment's arguments hold "simulij", the
 * client sets the history flag, acts on exit and cas query parameters, and shows an alert on
 * errors. shouldOverrideUrlLoading maps account web pages to app screens through a configured map,
 * or otherwise opens links externally unless a REDIRECT_URL argument keeps them in the WebView.
 */
package app.base;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.PageRoute;
import fr.ixneria.it.tools.Screen;

import app.capture.DialogHelper;
import app.di.factory.AlertHolder;
import app.enummap.Navigator;
import app.enummap.SimulIjState;

import java.util.Map;

public final class CustomWebViewClient extends WebViewClient {
    public final WebPageFragment fragment;

    public CustomWebViewClient(WebPageFragment webPageFragment) {
        super();
        this.fragment = webPageFragment;
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
        // Every loaded resource is checked, subresources included. A match is opened through
        // Navigator while the page goes on loading.
        if (url.contains(".pdf") && URLUtil.isValidUrl(url)) {
            Navigator navigator = Navigator.getInstance();
            Uri uri = Uri.parse(url);
            navigator.getClass();
            Navigator.openUri(uri);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.fragment.webContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        boolean simulij = true;
        // Only non-http(s) URLs show the overlay here; network URLs leave it as it is.
        if (!URLUtil.isNetworkUrl(url)) {
            this.fragment.webContainer.setVisibility(View.VISIBLE);
        }

        // simulij mode depends only on the key being present, not on its value.
        if (fragment.getArguments() == null || !fragment.getArguments().containsKey("simulij")) {
            simulij = false;
        }

        if (simulij) {
            // Any page URL without "simulij" sets historyEnabled, and nothing here clears it.
            if (!url.contains("simulij")) {
                this.fragment.historyEnabled = true;
            }

            Uri uri = Uri.parse(url);
            String exit = uri.getQueryParameter("exit");
            String cas = uri.getQueryParameter("cas");
            // Example: "…?exit=true&cas=abc" calls handleCasUsage("abc", false, fragment). With
            // exit missing, parseBoolean(null) is false and nothing happens.
            if (cas != null && Boolean.parseBoolean(exit)) {
                AppUtils2.handleCasUsage(cas, false, fragment);
            }
        }
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        this.fragment.webContainer.setVisibility(View.GONE);
        if (fragment.getArguments() != null && fragment.getArguments().containsKey("simulij")) {
            // The simulation is cleared only when a SimulIjState is stored, but the alert is shown
            // in simulij mode either way.
            if (((SimulIjState)fragment.getArguments().getSerializable("simulij")) != null) {
                Navigator.getInstance().clearSimulation();
            }
            DialogHelper dialogHelper = AlertHolder.instance;
            DialogType dialogType = DialogType.ALERTE;
            String message = this.fragment.getString(2131954210);
            dialogHelper.getClass();
            DialogHelper.showDialog(dialogType, message, null, null);
        }
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        boolean bl = true;
        if (this.fragment.needsHistory()) {
            DataManager dataManager = DataManager.INSTANCE;
            String ecran;
            // correspondance entre les pages du compte web et les écrans de l'application
            synchronized (dataManager) {
                ecran = "";
                // The mapping is parsed from configuration JSON on first use and cached; a null
                // result is parsed again on the next call.
                if (dataManager.mappingCompteSmartphone == null) {
                    dataManager.mappingCompteSmartphone = (Map) ServiceUtils.fromJson(Map.class,
                            dataManager.getConfigValue(ConfigKey.mapping_compte_smartphone));
                }
                if (dataManager.mappingCompteSmartphone != null) {
                    // For account-site URLs the page query parameter is looked up in the mapping
                    // first. If it is unmapped, it is used directly when it is already a known
                    // screen value. For other URLs the whole URL is the key.
                    if (url.contains(DataManager.INSTANCE.getConfigValue(ConfigKey.compte_root_url))) {
                        String page = Uri.parse(url)
                                .getQueryParameter(DataManager.INSTANCE.getConfigValue(ConfigKey.compte_param_page));
                        if (!TextUtils.isEmpty(page) && dataManager.mappingCompteSmartphone.containsKey(page)) {
                            ecran = (String) dataManager.mappingCompteSmartphone.get(page);
                        } else if (!TextUtils.isEmpty(page)
                                && PageRoute.getEcranFromValue(page) != Screen.ECR_AUCUN) {
                            ecran = page;
                        }
                    } else if (dataManager.mappingCompteSmartphone.containsKey(url)) {
                        ecran = (String) dataManager.mappingCompteSmartphone.get(url);
                    }
                }
            }
            Screen screen = PageRoute.getEcranFromValue(ecran);
            // A resolved screen is opened in the app and the web page is dismissed. Otherwise the
            // URL is opened externally, and dialogHidden records which branch ran.
            if (screen != Screen.ECR_AUCUN) {
                this.fragment.dialogHidden = false;
                Navigator.getInstance().showScreen(screen);
                this.fragment.goBackOrDismiss();
            } else {
                this.fragment.dialogHidden = true;
                Navigator navigator = Navigator.getInstance();
                Uri uri = Uri.parse(url);
                navigator.getClass();
                Navigator.openUri(uri);
            }
        } else if (this.fragment.getArguments().getString("REDIRECT_URL", null) == null) {
            Navigator navigator = Navigator.getInstance();
            navigator.getClass();
            Navigator.openUrl(url, url);
        } else {
            bl = false;
        }
        return bl;
    }
}
