/*
 * Displays an HTML page passed in the arguments inside a WebView, with a share button for an
 * attached file. The HTML is a format template filled with four margins. When present, the
 * attachment is renamed to a resource string plus .pdf, saved with AttachmentUtils, and the share
 * button gets a ClickDispatcher built with this fragment and another resource string. Without
 * arguments nothing is loaded and sharing is disabled.
 */
package app.attestation2;

import app.base.BaseScreenFragment;
import app.enummap.Navigator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import fr.ixneria.it.R;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.tools.AttachmentUtils;

import messagerie.ui.ClickDispatcher;

public class FileViewerFragment extends BaseScreenFragment {
    public WebView webView;
    public FichierAttacheTO attachment;
    public Navigator loader;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = (RelativeLayout) layoutInflater.inflate(2131558446, viewGroup, false);
        this.loader = Navigator.getInstance();
        if (getArguments() != null) {
            // Each margin is a dimension in pixels divided by the screen density and truncated to
            // whole dp; for example, 25 px at density 2.0 gives 12.
            int firstMarginDp = (int) (getResources().getDimension(2131165476) / getResources().getDisplayMetrics().density);
            int secondMarginDp = (int) (getResources().getDimension(2131165475) / getResources().getDisplayMetrics().density);
            int thirdMarginDp = (int) (getResources().getDimension(2131165478) / getResources().getDisplayMetrics().density);
            int fourthMarginDp = (int) (getResources().getDimension(2131165477) / getResources().getDisplayMetrics().density);
            this.webView = (WebView) viewInflate.findViewById(R.id.web);
            this.webView.setBackgroundColor(getResources().getColor(2131100560));
            this.webView.getSettings().setJavaScriptEnabled(true);
            // String.format fills the template's placeholders in order with the four margins; a
            // template that asks for more than four arguments throws
            // MissingFormatArgumentException.
            this.webView.loadData(String.format(getArguments().getString("HTML_PARAMETER"), Integer.valueOf(firstMarginDp), Integer.valueOf(secondMarginDp), Integer.valueOf(thirdMarginDp), Integer.valueOf(fourthMarginDp)), "text/html; charset=utf-8", java.nio.charset.StandardCharsets.UTF_8.name());
            this.attachment = (FichierAttacheTO) getArguments().getSerializable("FILE_PARAMETER");
        }
        ImageButton imageButton = (ImageButton) viewInflate.findViewById(R.id.shareButton);
        // Null when there were no arguments or FILE_PARAMETER was absent.
        if (this.attachment != null) {
            // The name is set before saving, so the saved file gets it.
            this.attachment.setNom(getResources().getString(2131953467) + ".pdf");
            AttachmentUtils.saveAttachmentToFile(requireActivity(), this.attachment, this.attachment.getNom());
            String string = getResources().getString(2131953466);
            imageButton.setOnClickListener(new ClickDispatcher(5, this, string));
        } else {
            imageButton.setEnabled(false);
        }
        return viewInflate;
    }

    @Override
    public final void onDestroyView() {
        if (this.webView != null) {
            // Hidden before the base class tears the view down.
            this.webView.setVisibility(View.GONE);
        }
        super.onDestroyView();
    }
}
