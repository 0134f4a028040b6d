/*
 * Specialises the response handler for replies that carry a file attachment shown as a PDF.
 * getRedirectScreen turns an absent redirection into the PDF screen whenever the attachment has
 * content. buildBundle then names and saves that attachment, puts its name, subtitle and
 * description in the bundle and calls onAttachmentShown, or calls onAttachmentMissing when the
 * content is absent. Subclasses supply the file name, subtitle and description.
 */
package app.ui.message;

import app.base.FloatingFooterFragment;

import android.os.Bundle;
import android.text.TextUtils;

import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.response.FichierAttacheResponse;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.Screen;

/**
 * abstract class for all handler of web service which handle pdf response
 */

public abstract class PdfAttachmentResponseHandler extends WsResponseHandler {

	public void onAttachmentShown(ReponseWSResponse reponse) {

	}

	public abstract String getFileName(ReponseWSResponse reponse);

	/**
	 * Hook run when a PDF screen is targeted but the attachment or its content is absent; empty by
	 * default.
	 */
	public void onAttachmentMissing(ReponseWSResponse reponse) {

	}

	public abstract String getSubtitle();

	public abstract String getDescription();

	public PdfAttachmentResponseHandler(Class errorActivity, Class responseClass) {
		super(errorActivity, responseClass);
	}

	public PdfAttachmentResponseHandler(Class errorActivity,
										Class responseClass,
										FloatingFooterFragment callback) {
		super(errorActivity, responseClass,callback);
	}

	@Override
	public Bundle buildBundle(ReponseWSResponse reponse) {
		Bundle bundle = new Bundle();

		if (reponse instanceof FichierAttacheResponse) {
			// Only the two PDF screens get a filled bundle; any other screen, or a response of
			// another type, yields an empty one.
			if (getRedirectScreen(reponse) == Screen.ECR_PDF || getRedirectScreen(reponse) == Screen.ECR_PDF_LRE) {
				if (reponse == null || ((FichierAttacheResponse) reponse).getFichierAttache() == null || TextUtils.isEmpty(((FichierAttacheResponse) reponse).getFichierAttache().getContenu())) {
					onAttachmentMissing(reponse);
				} else {
					String fileName = getFileName(reponse);

					// A non-empty name from the subclass replaces the attachment's own name, so
					// the saved file and the bundle share it; otherwise the existing name is used
					// for both.
					if (AppUtils.isNotEmpty(fileName)) {
						((FichierAttacheResponse) reponse).getFichierAttache().setNom(fileName);
					} else {
						fileName = ((FichierAttacheResponse) reponse).getFichierAttache().getNom();
					}

					bundle.putString(DataManager.instance.currentActivity.getString(2131952132), fileName);

					// A null subtitle or description leaves its key out of the bundle.
					if (getSubtitle() != null) {
						bundle.putString(DataManager.instance.currentActivity.getString(2131952133), getSubtitle());
					}

					if (getDescription() != null) {
						bundle.putString(DataManager.instance.currentActivity.getString(2131952134), getDescription());
					}

					AttachmentUtils.saveAttachmentToFile(DataManager.instance.currentActivity, ((FichierAttacheResponse) reponse).getFichierAttache(),
							((FichierAttacheResponse) reponse).getFichierAttache().getNom());

					this.onAttachmentShown(reponse);
				}
			}
		}

		return bundle;
	}

	@Override
	public Screen getRedirectScreen(ReponseWSResponse reponse) {
		Screen screen = super.getRedirectScreen(reponse);

		// Casts without a type check, so a response reaching here must be a FichierAttacheResponse
		// or null. Example: no redirection gives ECR_AUCUN from the parent, content is present, so
		// ECR_PDF is returned; an explicit screen is kept.
		if (reponse != null && ((FichierAttacheResponse) reponse).getFichierAttache() != null && !TextUtils.isEmpty(((FichierAttacheResponse) reponse).getFichierAttache().getContenu())) {
			if (screen == Screen.ECR_AUCUN) {
				return Screen.ECR_PDF;
			}
		}

		return screen;
	}
}
