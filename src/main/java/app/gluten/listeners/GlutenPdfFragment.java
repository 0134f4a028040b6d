/*
 * Screen that shows an HTML document in a WebView and offers a save button for an attached file.
 * Both come from fragment arguments: "HTML_PARAMETER" is a format string filled with four margins,
 * and "FILE_PARAMETER" is a serialized FichierAttacheTO. When an attachment is present, it is
 * renamed and saved at once, and the button gets a ClickDispatcher; otherwise the button is
 * disabled.
 */
package app.gluten.listeners;

import app.base.BaseScreenFragment;

import app.enummap.Navigator;

import app.ui.BaseActivity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import fr.ixneria.it.R;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.tools.AttachmentUtils;

import messagerie.ui.ClickDispatcher;

public class GlutenPdfFragment extends BaseScreenFragment
{
	/**
	 * Assigned only when the fragment has arguments.
	 */
	public WebView webView;
	public FichierAttacheTO attachment;

	public Navigator session;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
	{
		View view = (RelativeLayout) inflater.inflate(R.layout.gluten_pdf, container, false);

		((BaseActivity) requireActivity()).appBarLayout.setExpanded(false, false);

		session = Navigator.getInstance();

		if (getArguments() != null)
		{
			Resources resources = getResources();
			float density = resources.getDisplayMetrics().density;
			// Each dimension is divided by screen density to turn pixels into density-independent
			// units; for example, 32 px at density 2.0 gives 16.
			int leftMargin = (int) (resources.getDimension(2131165476) / density);
			int topMargin = (int) (resources.getDimension(2131165475) / density);
			int rightMargin = (int) (resources.getDimension(2131165478) / density);
			int bottomMargin = (int) (resources.getDimension(2131165477) / density);

			// The HTML argument must contain four integer placeholders, filled in left, top,
			// right, bottom order; String.format throws if they don't match.
			String dataString = String.format(getArguments().getString("HTML_PARAMETER"), leftMargin, topMargin, rightMargin, bottomMargin);
			webView = (WebView) view.findViewById(R.id.webView);
			webView.setBackgroundColor(getResources().getColor(R.color.WHITE));
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webView.loadData(dataString, "text/html; charset=utf-8", java.nio.charset.StandardCharsets.UTF_8.name());
			attachment = (FichierAttacheTO) getArguments().getSerializable("FILE_PARAMETER");
		}

		ImageButton saveFileButton = (ImageButton) view.findViewById(R.id.pdfSaveButton);
		if (attachment != null)
		{
			// The attachment's name is replaced by the string resource plus ".pdf" before saving,
			// so the saved file and the save button use that name.
			attachment.setNom(getResources().getString(R.string.pdf_simulationBK_fileName) + ".pdf");
			AttachmentUtils.saveAttachmentToFile(requireActivity(), attachment, attachment.getNom());
			saveFileButton.setOnClickListener(new ClickDispatcher(7, this, getResources().getString(R.string.pdf_simulationBK_intent_title)));
		}
		else
		{
			saveFileButton.setEnabled(false);
		}
		return view;
	}

	@Override
	public final void refresh()
	{
		// The WebView is hidden before the base class refresh runs.
		webView.setVisibility(View.GONE);
		super.refresh();
	}
}
